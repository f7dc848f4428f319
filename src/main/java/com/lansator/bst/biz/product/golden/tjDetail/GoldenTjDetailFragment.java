/*
 * Shows the detail of one recommendation and handles taps on it. onCreate reads the id argument
 * and builds the status wrapper and a DetailPresenterImpl. onCreateView binds views inside that
 * wrapper, and initView sets up the match list and calls presenter.start(). The presenter answers
 * through showDetail, which switches the status view and, on success, stores the data in
 * detailInfo and redraws via refreshViews. Retry, pull-to-refresh and the first load all call the
 * same presenter.start(), and onDestroyView detaches the presenter.
 */
package com.lansator.bst.biz.product.golden.tjDetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.DetailPresenterImpl;
import com.lansator.bst.biz.product.analysis.detail.TjDetailContract;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Function:金顶推荐详情
 */

public class GoldenTjDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        TjDetailContract.DetailView,
        View.OnClickListener,
        ImageClickSpan.SpanImageClickListener,
        RefreshLayout.OnRefreshListener {

    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;

    private LinearLayout productLayout;
    private ImageView headImage;
    private TextView descText;
    private TextView descDetailText;


    private LinearLayout contentLayout;
    private RecyclerView matchList;
    private NormalAudioPlayButton audioButton;
    private TextView contentText;
    private TextView tjInfoText;

    private LinearLayout reviewLayout;
    private TextView reviewText;

    private LoadMoreDelegationAdapter adapter;

    private TjDetailContract.DetailPresenter presenter;

    /**
     * Holds the data of the last response without error; it is null until then, which is why
     * onClick checks it.
     */
    private TjDetailInfo detailInfo;
    private String productId;

    /**
     * Stores the id under "id", the key onCreate reads back into productId.
     */
    public static GoldenTjDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        GoldenTjDetailFragment fragment = new GoldenTjDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses refreshLayout and matchList bound in onCreateView and the presenter made in onCreate,
     * so it must run after both.
     */
    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisDetailMatchItemDelegate matchItemDelegate = new AnalysisDetailMatchItemDelegate();
        adapter.delegatesManager.addDelegate(matchItemDelegate);

        matchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the RecyclerView takes no part in nested scroll dispatch, so
        // an enclosing scrolling parent handles the drag.
        matchList.setNestedScrollingEnabled(false);

        // 添加分割线
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getActivity()).
                size(AbViewUtil.dip2px(getActivity(), 16))
                .color(0)
                .build();
        // The divider built above uses color 0, which is fully transparent, so it acts only as a
        // 16dp gap between match items.
        matchList.addItemDecoration(divider);
        matchList.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * Redraws from detailInfo in parts. The product header shows only when a product is present.
     * The purchased content shows only when getBuyInfo().isBuy() is true; otherwise the page
     * switches to the error state. Inside the purchased branch, the audio button appears only for
     * a non-empty audio URL, and a null tj hides the content text, match list and info text
     * together.
     */
    private void refreshViews() {
        final ProductListItem product = detailInfo.getProduct();
        if (product == null) {
            productLayout.setVisibility(View.GONE);
        } else {
            productLayout.setVisibility(View.VISIBLE);
            ImageLoader.display2(product.getHeadUrl(), headImage);
            descText.setText(product.getProductDesc());
        }
        if (detailInfo.getBuyInfo().isBuy()) {
            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                audioButton.setVisibility(View.GONE);
            } else {
                audioButton.setVisibility(View.VISIBLE);
                audioButton.setMediaUrl(detailInfo.getAudioUrl());
            }
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (tj == null) {
                contentText.setVisibility(View.GONE);
                matchList.setVisibility(View.GONE);
                tjInfoText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                matchList.setVisibility(View.VISIBLE);
                tjInfoText.setVisibility(View.VISIBLE);

                // The HTML content is rendered with this fragment as the image click listener, so
                // taps on embedded images reach onImageClick.
                ImageHtmlHelper.setHtmlText(contentText, tj.getContent(), this);
                tjInfoText.setText(tj.getTjInfo());
                refreshMatches();

                // The review section needs both the show flag and non-empty review text; if either
                // fails, it is hidden.
                if (tj.isShowReview()
                        && !TextUtils.isEmpty(tj.getReview())) {
                    reviewLayout.setVisibility(View.VISIBLE);
                    ImageHtmlHelper.setHtmlText(reviewText, tj.getReview(), this);
                } else {
                    reviewLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // When the item is not bought, the error view replaces the content even though the
            // request itself succeeded.
            statusLayout.showError();
        }
    }

    /**
     * Replaces the adapter's items with the response's match list; it is called only from
     * refreshViews when tj is present.
     */
    private void refreshMatches() {
        List<TjDetailInfo.MatchEntity> list = detailInfo.getMatch();
        adapter.setItems(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.desc_detail_tv:
                // All three checks are needed: detailInfo is null before the first successful
                // load, and a response may lack the product or its description URL.
                if (detailInfo != null
                        && detailInfo.getProduct() != null
                        && !TextUtils.isEmpty(detailInfo.getProduct().getDescUrl())) {
                    startActivity(CommonWebActivity.createIntent(getContext(), detailInfo.getProduct().getDescUrl()));
                }
                break;
        }
    }

    /**
     * Runs before onCreateView, which relies on the statusLayout built here; productId stays null
     * when no arguments bundle was supplied.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString("id");
        }
        presenter = new DetailPresenterImpl(productId, 0, 0, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status wrapper inflates the detail layout and returns the view used both for the
        // lookups below and as the fragment's root.
        View contentView = statusLayout.setContentById(R.layout.fragment_product_golden_top_tj_detail);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        productLayout = contentView.findViewById(R.id.product_ll);
        headImage = contentView.findViewById(R.id.img_iv);
        descText = contentView.findViewById(R.id.desc_tv);
        descDetailText = contentView.findViewById(R.id.desc_detail_tv);

        contentLayout = contentView.findViewById(R.id.content_ll);
        matchList = contentView.findViewById(R.id.match_rv);
        audioButton = contentView.findViewById(R.id.audio_play_btn);
        contentText = contentView.findViewById(R.id.content_tv);
        tjInfoText = contentView.findViewById(R.id.tj_info_tv);

        reviewLayout = contentView.findViewById(R.id.review_ll);
        reviewText = contentView.findViewById(R.id.review_tv);

        descDetailText.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in onCreate and so outlives the views; it is detached here when
        // they are torn down.
        presenter.onDetach();
    }

    /**
     * 展示加载中
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载中
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onImageClick(String url, View view) {
        // Opens the tapped image's URL, passed in from the spans set up in refreshViews, in the
        // image browser.
        startActivity(ImageBrowserActivity.createIntent(getContext(), url));
    }

    /**
     * 页数刷新
     */
    @Override
    public void onRefresh() {
        presenter.start();
    }

    /**
     * 展示详情
     */
    @Override
    public void showDetail(ApiResponse<TjDetailInfo> response) {
        // The refresh spinner stops on both outcomes, so a failed pull-to-refresh does not leave
        // it spinning.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            statusLayout.showError();
        } else {
            statusLayout.showContent();
            detailInfo = response.getData();
            refreshViews();
        }
    }

    @Override
    public void showGuessResult(boolean success, String message) {

    }

    /**
     * 跟买
     */
    @Override
    public void showFollowBet(ApiResponse<TjFollowBetInfo> response) {

    }

    @Override
    public void showFollowResult(boolean isAttention, String message) {

    }

    @Override
    public void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> response) {

    }

    @Override
    public void setPresenter(TjDetailContract.DetailPresenter p) {

    }
}
