/*
 * A fragment that, when its lazy-load hook fires, requests a list of experts and shows it in a
 * vertical RecyclerView. The GET query carries the member id, node id, the current user's
 * credential (or an empty one) and the type value set through setType. onCreateView inflates the
 * layout and binds recyclerView, and the response callback depends on that field. A status of 1
 * fills the adapter; any other status shows the server's message, and -1 also drops the signed-in
 * user. A body that cannot be parsed shows a fixed failure text.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.List;

public class AttentionFM extends BaseFragment {

    private ExpertRecommendAdapter expertAdapter;
    /**
     * Starts at -1 and is sent in the query unchanged unless setType is called before the request.
     */
    private int type = -1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private void requestAttentionList() {
        String cer = "";
        // With no signed-in user, or a user without a credential, cer stays empty, so the query
        // still ends up with "&cer=&type=...".
        if(null!= UserSession.currentUser&&null!= UserSession.currentUser.getCryptoCer()) {
            cer= UserSession.currentUser.getCryptoCer();
        } else {
            cer="";
        }
        String url = ApiUrls.ApiProductGetInitProductInfoUrl + "?memberId=" + UserSession.getMemberId() + "&nodeId=" + AppConfig.getNodeId() + "&cer=" + cer + "&type=" + getType() +"&isGet=1";
        // keep the user's credential out of the log
        String logUrl = cer.isEmpty() ? url : url.replace("&cer=" + cer, "&cer=***");
        // When cer is empty there is nothing to mask, so the URL is logged as built.
        Log.i("aaa", "订阅"+logUrl);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statu, String content) {
                ExpertFmModle modle = JsonHelper.parseObjectQuietly(content, ExpertFmModle.class);
                if (null != modle) {
                    if (modle.getStatus() == 1) {
                        List<ExpertListData> list = modle.getData();
                        // The adapter is created on the first successful response and reused
                        // afterwards, so a reload only swaps its data.
                        if (expertAdapter == null) {
                            expertAdapter = new ExpertRecommendAdapter(getActivity());
                        }
                        expertAdapter.setData(list);

                        // The layout manager and adapter are set again on every successful load,
                        // not once at view creation.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(expertAdapter);
                    } else {
                        ToastUtil.makeToast(getActivity(), modle.getMsg(), Toast.LENGTH_SHORT);
                        // Clearing the session user on -1 means the next request sends an empty
                        // cer.
                        if (modle.getStatus() == -1) {
                            UserSession.currentUser=null;
                        }
                    }
                } else {
                    // A null model means the body could not be parsed, so a fixed string resource
                    // is shown instead of a server message.
                    ToastUtil.makeToastRes(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Each time the base class fires the lazy-load hook, a fresh request is made.
        requestAttentionList();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

}
