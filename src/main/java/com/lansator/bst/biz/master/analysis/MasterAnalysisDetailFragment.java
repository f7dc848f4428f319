/*
 * Shows one master analysis: author header, title and match info, and either a purchase prompt or
 * the purchased odds and analysis text, plus a list of related analyses. The id arrives through
 * fragment arguments. It is handed to the presenter, which reports back through showDetail and
 * showRelation. Pull to refresh, the retry button of the load-state wrapper, and a completed
 * payment all trigger a reload. The most recent detail is kept so the click handlers can open the
 * author's page or start payment with its product and price.
 */
package com.lansator.bst.biz.master.analysis;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.master.MasterAnalysisListItemDelegate;
import com.lansator.bst.biz.master.item.MasterUserHolder;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MasterAnalysisDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , MasterAnalysisDetailContract.MasterAnalysisDetailView, RefreshLayout.OnRefreshListener, PayManager.PaySuccessListener {

    public static final int SPAN_COUNT = 3;

    /**
     * The same key is used by newInstance to store the id and by onCreate to read it back.
     */
    public static final String ARG_KEY = "";

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.match_tv)
    TextView mMatchTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.buy_ll)
    LinearLayout mBuyLl;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.tj_info_tv)
    TextView mTjInfoTv;
    @BindView(R.id.analysis_ll)
    LinearLayout mAnalysisLl;
    @BindView(R.id.content_fl)
    FrameLayout mContentFl;
    @BindView(R.id.relation_title_fl)
    FrameLayout mRelationTitleFl;
    @BindView(R.id.relation_rv)
    RecyclerView mRelationRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private MasterUserHolder userHolder;

    private LoadStatusView pageStateHelper;

    private LoadMoreDelegationAdapter matchAdapter;
    private LoadMoreDelegationAdapter relationAdapter;

    private String analysisId;

    /**
     * Last successfully loaded detail. It stays null until the first successful showDetail, which
     * is why both click branches check it before use.
     */
    private MasterAnalysisDetailInfo detailInfo;

    private MasterAnalysisDetailContract.MasterAnalysisDetailPresenter presenter;

    private PayManager buyHelper;

    /**
     * The presenter and pay manager are created here, before any view exists. If no arguments were
     * set, the presenter receives a null id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageStateHelper = new LoadStatusView.Builder(getContext())
                .build();
        pageStateHelper.setOnRetryListener(this);

        if (getArguments() != null) {
            analysisId = getArguments().getString(ARG_KEY);
        }

        presenter = new MasterAnalysisPresenterImpl(analysisId, this);
        buyHelper = new PayManager(getContext());
        buyHelper.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated inside the load-state wrapper so it can switch between content
        // and error states. Binding runs on the returned view, whose hierarchy contains the
        // layout's ids.
        View v = pageStateHelper.setContentById(R.layout.fragment_master_analysis_detail);
        userHolder = new MasterUserHolder(v,getChildFragmentManager());
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    /**
     * The adapters and listeners are set up before presenter.start at the end, so the first
     * results always find adapters ready to take items.
     */
    @Override
    public void initView() {
        super.initView();
        mRefreshLayout.setOnRefreshListener(this);

        matchAdapter = new LoadMoreDelegationAdapter(false, null);
        matchAdapter.delegatesManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so this list does not scroll on its own inside the
        // enclosing scrolling layout.
        mMatchRv.setNestedScrollingEnabled(false);
        if (getActivity() != null) {
            // A color of 0 is fully transparent in ARGB, so this decoration only adds 16dp of
            // empty space between match items.
            mMatchRv.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getActivity())
                            .size(AbViewUtil.dip2px(getActivity(), 16.0f))
                            .color(0)
                            .build());
        }
        mMatchRv.setAdapter(matchAdapter);

        mRelationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRelationRv.addItemDecoration(DividerUtil.createDivider(this.getContext()));
        relationAdapter = new LoadMoreDelegationAdapter(false, null);
        relationAdapter.delegatesManager.addDelegate(new MasterAnalysisListItemDelegate());
        mRelationRv.setAdapter(relationAdapter);

        presenter.start();

    }

    @OnClick({R.id.buy_tv, R.id.user_ll})
    public void onViewClick(View v) {
        // The author header opens the profile only once the detail and its expert data have
        // loaded. Earlier taps do nothing.
        switch (v.getId()){
            case R.id.user_ll:
                if(detailInfo != null && detailInfo.getExpert() != null){
                    MasterAnalysisUserInfo info = detailInfo.getExpert();
                    startActivity(MasterUserActivity.createIntent(getContext(),info.getId()));
                }
                break;
            case R.id.buy_tv:
                if (detailInfo != null) {
                    MasterAnalysisDetailInfo.BuyInfoEntity be = detailInfo.getBuyInfo();
                    MasterAnalysisDetailInfo.TjEntity tj = detailInfo.getTj();
                    // Payment needs both the recommendation (for the product id) and the buy info
                    // (for the price). If either is missing, the tap is ignored.
                    if (tj == null || be == null) {
                        return;
                    }

                    // The pay manager is configured with the product id before payment starts. A
                    // successful payment is reported back through onPaySuccess.
                    buyHelper.setUrlType(2).setProductId(tj.getProductId());
                    buyHelper.payWithManager("1", tj.getProductId(), analysisId, "", be.getPrice(), getChildFragmentManager());
                }
            default:
        }
    }

    /**
     * After payment the whole detail is loaded again, so the server's updated buy state switches
     * the view from the price prompt to the analysis.
     */
    @Override
    public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
        presenter.start();
    }

    /**
     * The presenter is created directly in onCreate, so the one passed in here is not stored.
     */
    @Override
    public void setPresenter(MasterAnalysisDetailContract.MasterAnalysisDetailPresenter presenter) {

    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * The refresh spinner is stopped on both success and error. The error state replaces the
     * content, while a success stores the data and redraws.
     */
    @Override
    public void showDetail(ApiResponse<MasterAnalysisDetailInfo> response) {
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            pageStateHelper.showError();
        } else {
            pageStateHelper.showContent();

            detailInfo = response.getData();

            updateView();
        }
    }

    /**
     * The view shows one of three states. Without buy info, the whole content block is hidden.
     * Once bought, the odds list and analysis text are shown. Otherwise the price prompt is shown.
     */
    private void updateView() {
        userHolder.bind(detailInfo.getExpert());

        mTitleTv.setText(detailInfo.getTitle());
        mTimeTv.setText(detailInfo.getMatchTime());
        mMatchTv.setText(detailInfo.getMatch());
        MasterAnalysisDetailInfo.BuyInfoEntity be = detailInfo.getBuyInfo();

        if (be != null) {
            // 有购买信息
            mContentFl.setVisibility(View.VISIBLE);
            if (be.isBuy()) {
                mBuyLl.setVisibility(View.GONE);
                mAnalysisLl.setVisibility(View.VISIBLE);

                // An empty odds list hides the match list instead of showing an empty one.
                if (detailInfo.getMatchOdds().isEmpty()) {
                    mMatchRv.setVisibility(View.GONE);
                } else {
                    mMatchRv.setVisibility(View.VISIBLE);
                    matchAdapter.setItems(detailInfo.getMatchOdds());
                }

                // Even after purchase, a missing recommendation hides the analysis block,
                // overriding the visibility set just above.
                MasterAnalysisDetailInfo.TjEntity tj = detailInfo.getTj();
                if (tj == null) {
                    mAnalysisLl.setVisibility(View.GONE);
                } else {
                    mAnalysisLl.setVisibility(View.VISIBLE);
                    mContentTv.setText(tj.getContent());
                    mTjInfoTv.setText(tj.getTjInfo());
                }
            } else {
                mBuyLl.setVisibility(View.VISIBLE);
                mAnalysisLl.setVisibility(View.GONE);

                // The price is placed inside brackets in the prompt, so a price of 10 gives
                // 文章价值[10V]，立即购买查看. SpanUtil.colorBrackets then turns that bracketed part into
                // styled text.
                Spanned spanned = SpanUtil.colorBrackets(String.format("文章价值[%sV]，立即购买查看", be.getPrice()), new String[]{""});
                mPriceTv.setText(spanned);
            }
        } else {
            mContentFl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRelation(ApiResponse<List<MasterAnalysisListItem>> response) {
        // The empty check runs only when there is no error, because of short-circuiting. Either
        // way, an error or an empty list hides both the section title and the list.
        if (response.hasError() || response.getData().isEmpty()) {
            mRelationTitleFl.setVisibility(View.GONE);
            mRelationRv.setVisibility(View.GONE);
        } else {
            mRelationTitleFl.setVisibility(View.VISIBLE);
            mRelationRv.setVisibility(View.VISIBLE);
            relationAdapter.setItems(response.getData());
        }
    }

    /**
     * This factory stores the id under ARG_KEY so onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static MasterAnalysisDetailFragment newInstance(String analysisId) {

        Bundle args = new Bundle();
        args.putString(ARG_KEY,analysisId);
        MasterAnalysisDetailFragment fragment = new MasterAnalysisDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A pull-to-refresh goes through the presenter's refresh, and the spinner is cleared when
     * showDetail next runs.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
