/*
 * Shows a pull-to-refresh list of experts for one product type taken from the TABDATA argument.
 * setupViews and onActivityCreated run the same setup: read the tab, build an
 * ExpertRecommendAdapter, configure SpringView, and call loadExperts. loadExperts shows a loading
 * dialog, requests the product list for the current member and product type, and on a good
 * response replaces the adapter's contents. onFinish stops the refresh animation and dismisses the
 * dialog.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class BasketballNewFM extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.springView)
    SpringView springview;
    private List<ExpertListData> expertList = new ArrayList<>();
    /**
     * Replaced on each setup pass; loadExperts fills whichever instance is current.
     */
    private ExpertRecommendAdapter adapter;
    /**
     * Created only in setupViews and used by loadExperts to show and dismiss around each request.
     */
    LoadingDialog2 loadingDialog;

    private TabsModel.DataEntity tabData;
    /**
     * Set from the tab's type and sent as the productType query parameter.
     */
    private  int productType;
    public  BasketballNewFM() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_baskballnew_list, container, false);
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        loadingDialog=new LoadingDialog2(getActivity());

        // getArguments must be non-null; without a TABDATA entry the method returns before any
        // adapter or request exists.
        tabData = (TabsModel.DataEntity) getArguments().getSerializable("TABDATA");
        if (tabData == null) {
            return;
        }
        LogUtil.logMessage("aaaa", "item>>>>" + tabData.getType());
        productType = tabData.getType();

        adapter = new ExpertRecommendAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(adapter);

        // Only pull-to-refresh is enabled; onLoadmore below is left empty.
        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);
        springview.setFooter(new SpringViewFooter(getActivity()));
        springview.setHeader(new SpringViewHeader(getActivity()));//指定下拉刷新样式
        springview.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadExperts();
            }

            @Override
            public void onLoadmore() {

            }
        });
        loadExperts();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repeats the setupViews work; when both run, the later pass replaces the adapter and
        // listener and sends a second request.
        tabData = (TabsModel.DataEntity) getArguments().getSerializable("TABDATA");
        if (tabData == null) {
            return;
        }
        LogUtil.logMessage("aaaa", "item>>>>" + tabData.getType());
        productType = tabData.getType();

        adapter = new ExpertRecommendAdapter(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(adapter);

        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);
        springview.setFooter(new SpringViewFooter(getActivity()));
        springview.setHeader(new SpringViewHeader(getActivity()));//指定下拉刷新样式
        springview.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadExperts();
            }

            @Override
            public void onLoadmore() {

            }
        });
        loadExperts();
    }

    private void loadExperts() {
        // Skips the request when the host activity is finishing, so no dialog is shown over a
        // closing screen.
        if (getActivity().isFinishing()) return;
        loadingDialog.show();
        // memberId is read from UserSession at call time, so a refresh after login or logout uses
        // the new id.
        String getProductListUrl = ApiUrls.ApiProductFindProductListV5Url + "?memberId=" + UserSession.getUserId() + "&productType=" + productType;
        LogUtil.logMessage("aaa", "篮球》》》》" + getProductListUrl);

        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(getProductListUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                // The refresh animation is stopped here and again in onFinish.
                springview.onFinishRefresh();
                ExpertListModle m = JsonHelper.parseObjectQuietly(s, ExpertListModle.class);
                if (m != null) {
                    if (m.getStatus() == 1) {
                        ExpertListModle.DataEntity d = m.getData();
                        if (d != null) {
                            // A status of 1 with a non-empty list replaces the adapter's items; an
                            // empty list keeps the previously shown items.
                            if (d.getListProuct().size() > 0) {
                                adapter.clear();
                                adapter.addAll(d.getListProuct());
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        ToastUtil.makeText(getActivity(), m.getMsg(), Toast.LENGTH_SHORT);
                        // A status of -1 also clears UserSession.currentUser, after the server
                        // message is passed to ToastUtil.
                        if (m.getStatus() == -1) {
                            UserSession.currentUser = null;
                        }
                    }
                } else {
                    // A body that does not parse uses the fixed referral_fail_tip1 string instead
                    // of a server message.
                    ToastUtil.makeTextRes(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);

                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            // Stops the refresh and dismisses the dialog shown by loadExperts; failure has no
            // other handling.
            @Override
            public void onFinish() {
                super.onFinish();
                springview.onFinishRefresh();
                loadingDialog.dismiss();

            }
        });
    }
}
