/*
 * Shows a scrolling list of record rows for one live session, fetched from the server and
 * refreshed on demand. The live id arrives through the arguments set by newInstance. onCreateView
 * binds the views first, because onActivityCreated then uses them: it registers with EventBus,
 * attaches the adapter to a shared list, reads the id and starts the first load. Each load sends a
 * GET with the member id and live id. A successful reply replaces the list contents and shows
 * content or the empty state, while a failure shows the error state. Later loads come from
 * RedDataEvbus events or from the retry click.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dkLive.RedRecordAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.dklive.RedRecordModel;
import com.lansator.sportsapp.model.evbus.RedDataEvbus;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedRecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes and onActivityCreated reads back.
     */
    public static final String LIVE_ID_KEY = "liveId";

    @BindView(R.id.red_recyclerview)
    RecyclerView mRedRecyclerview;
    @BindView(R.id.red_record_statusview)
    MultipleStatusView mMultipleStatusView;


    /**
     * Created in onActivityCreated over dataList; loadRedRecords fills that same list in place and
     * then calls notifyDataSetChanged on this adapter.
     */
    RedRecordAdapter adapter;
    ArrayList<RedRecordModel.DataBean> dataList;
    /**
     * Stays null until onActivityCreated reads the arguments, and also when the key is absent from
     * them.
     */
    String liveId;

    public RedRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the id in the arguments rather than a field, so the fragment can read it again in
     * onActivityCreated.
     */
    public static RedRecordFragment newInstance(String liveId) {
        Bundle args = new Bundle();
        args.putString(LIVE_ID_KEY,liveId);
        RedRecordFragment fragment = new RedRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //刷新赠送记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDataEvent(RedDataEvbus redDataEvbus) {
        // Events that arrive before the arguments are read, or when no id was given, are ignored
        // instead of sending a request without a live id.
        if (null == liveId) {
            return;
        }
        loadRedRecords();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so this check guards against
        // onActivityCreated running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new RedRecordAdapter(getActivity(), R.layout.item_redrecord, dataList);
        mRedRecyclerview.setLayoutManager(linearLayoutManager);
        mRedRecyclerview.setAdapter(adapter);

        // With no arguments, no request is made, no retry listener is set and the status view is
        // left as it is.
        Bundle args = getArguments();
        if (args != null) {
            liveId = args.getString(LIVE_ID_KEY);
            mMultipleStatusView.setOnRetryClickListener(this);
            mMultipleStatusView.showLoading();
            loadRedRecords();
        }
    }

    /**
     * Both the first load and every reload go through here, and the callbacks switch the status
     * view between content, empty and error.
     */
    private void loadRedRecords() {
        String url = ApiUrls.ApiActivityGetGuessPrizeLogUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        params.put("liveId", liveId);
        // A finishing activity gets no request, so the callbacks below never touch views that are
        // being torn down.
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RedRecordModel redRecordModel = JsonHelper.parseObjectQuietly(content, RedRecordModel.class);
                // Only a parsed reply with status 1 and a non-null list changes the screen. Any
                // other reply leaves the status view unchanged, for example still in the loading
                // state.
                if (null != redRecordModel && redRecordModel.getStatus() == 1 && redRecordModel.getData() != null) {
                    // For example, three records clear the old rows and show three new ones. Zero
                    // records show the empty state and leave dataList as it was.
                    if (redRecordModel.getData().size() > 0) {
                        mMultipleStatusView.showContent();
                        dataList.clear();
                        dataList.addAll(redRecordModel.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        mMultipleStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Shows the error view, whose retry text leads back to onClick.
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onActivityCreated, which dereferences the two bound views.
        View view = inflater.inflate(R.layout.fragment_red_record, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the error view's text id is handled; the loading state is shown first so the list
        // is not visible while the new request runs.
        switch (v.getId()) {
            case R.id.default_load_error_text://重新加载
                mMultipleStatusView.showLoading();
                loadRedRecords();
                break;
        }

    }


}
