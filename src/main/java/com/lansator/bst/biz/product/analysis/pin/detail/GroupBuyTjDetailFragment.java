/*
 * Shows an expert's paid recommendation with a group-buy section. initView, pull-to-refresh and
 * retry all call loadDetail, which asks the presenter to start; the presenter answers in
 * showDetail. If the item is already bought, showDetail jumps to AnalysisDetailActivity and
 * finishes. Otherwise it binds the expert, labels and price, then fetches the group-buy data
 * through MergeServerApi and binds it in bindGroupList. The fields detailInfo and groupBuyInfo
 * hold the last responses, and the click handlers read them. Paying, or starting a group,
 * refreshes or redirects after a short delay behind the loading dialog.
 */
package com.lansator.bst.biz.product.analysis.pin.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.detail.DetailPresenterImpl;
import com.lansator.bst.biz.product.analysis.detail.TjDetailContract;
import com.lansator.bst.biz.product.analysis.list.GroupBuyInfoItemDelegate;
import com.lansator.bst.biz.product.analysis.pin.GroupBuyActionHelper;
import com.lansator.bst.biz.product.analysis.pin.GroupBuyListDialog;
import com.lansator.bst.biz.product.analysis.pin.GroupBuyStartDialog;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.product.tjDetail.GroupBuyTjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The implemented interfaces are the callbacks this screen answers: retry of the whole page,
 * presenter results, pull-to-refresh, clicks, payment success and the result of the start-group
 * dialog.
 */
public class GroupBuyTjDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , TjDetailContract.DetailView
        , RefreshLayout.OnRefreshListener
        , View.OnClickListener, PayManager.PaySuccessListener, GroupBuyStartDialog.StartCallback {
    private RefreshLayout refreshLayout;
    private LinearLayout expertLl;
    private LinearLayout payLl;
    private TextView priceTv;
    private FrameLayout expertInfoFl;
    private CircleImageView iconIv;
    private TextView expertNameTv;
    private TextView winInfoTv;
    private TextView attentionTv;
    private TextView expertDescTv;
    private ImageView foldIv;
    private TextView descTipsTv;
    private LinearLayout labelLl;
    private LinearLayout winRateLl;
    private TextView winTrendTitleTv;
    private RecommendWinTrendView trendView;
    private TextView labelTv;
    private TextView winRateTv;
    private FrameLayout nearInfoFl;
    private LinearLayoutCompat threeMonthLlc;
    private LinearLayout threeArticleLl;
    private TextView threeArticleTv;
    private LinearLayout threeHotLl;
    private TextView threeHotTv;
    private LinearLayout threeBuyerLl;
    private TextView threeBuyerTv;
    private View labelDividerView;
    private TextView groupTitleTv;
    private TextView groupMoreTv;
    private RecyclerView groupRv;
    private TextView groupTipsTv;
    private TextView buyTv;
    private TextView startMergeTv;
    private LinearLayout groupTipsLl;
    private TextView groupTipsBtnTv;
    /**
     * Wraps the whole page, so its error state covers everything and its retry calls onRetry,
     * which reloads the detail.
     */
    private LoadStatusView stateLayout;
    /**
     * Wraps only the group-buy block, so a failed group list can show its own error and be retried
     * alone through retryListener.
     */
    private LoadStatusView groupBuyStateLayout;
    private TjDetailContract.DetailPresenter presenter;
    private String webId;
    private MergeServerApi mergeApi;
    private PayManager buyHelper;
    /**
     * Null until showDetail gets a successful response; the click and bind methods read it
     * afterwards.
     */
    private TjDetailInfo detailInfo;
    /**
     * Null until loadGroupBuyList succeeds; onBuyClick does nothing while it is null.
     */
    private GroupBuyTjDetailInfo groupBuyInfo;
    private LoadMoreDelegationAdapter groupAdapter;
    /**
     * Created in onCreate, so it posts to that thread's looper; the delayed refreshes after
     * starting a group or paying run through it.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    private TextView titleTv;
    private LinearLayout groupBuyLl;
    private TextView groupDescTv;
    /**
     * Reloads just the group list, not the detail, unlike this fragment's own onRetry.
     */
    private LoadStatusView.OnRetryListener retryListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadGroupBuyList();
        }
    };


    /**
     * Stores the web id in the arguments bundle, so it survives recreation; onCreate reads it back
     * under the same key.
     */
    public static GroupBuyTjDetailFragment newInstance(String webId) {
        Bundle args = new Bundle();
        args.putString("", webId);
        GroupBuyTjDetailFragment fragment = new GroupBuyTjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are already found in onCreateView at this point. This wires pull-to-refresh and sets
     * up the group list, routing item actions through GroupBuyActionHelper, before the first
     * detail load.
     */
    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);

        groupRv.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new LoadMoreDelegationAdapter(false,null);
        GroupBuyInfoItemDelegate itemDelegate = new GroupBuyInfoItemDelegate();
        itemDelegate.setListener(new GroupBuyActionHelper(getContext(),getChildFragmentManager()));
        groupAdapter.delegatesManager.addDelegate(itemDelegate);
        groupRv.setAdapter(groupAdapter);

        loadDetail();
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view registered in onCreateView; the view id picks
        // the action.
        final int id = v.getId();
        if (id == R.id.attention_tv) {
            toggleAttention();

        } else if (id == R.id.fold_iv) {
            // The selected state of the fold icon means collapsed. Starting unselected, the first
            // tap selects it and limits the text to two lines; the next tap clears it and removes
            // the limit.
            boolean selected = v.isSelected();
            v.setSelected(!selected);
            if (v.isSelected()) {
                expertDescTv.setMaxLines(2);
            } else {
                expertDescTv.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (id == R.id.group_more_tv) {
            GroupBuyListDialog dialog = GroupBuyListDialog.newInstance(webId);
            getChildFragmentManager().beginTransaction().add(dialog,"dialog").commitAllowingStateLoss();
        } else if (id == R.id.desc_tips_tv) {
            // Opens the tip link only when buy info exists and carries a non-empty tip URL.
            if (detailInfo == null || detailInfo.getBuyInfo() == null){
                return;
            }
             TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
            if (TextUtils.isEmpty(buyInfo.getTipUrl())){
                return;
            }
            IntentUtils.openUrl(getContext(),buyInfo.getTipUrl());
        }else if (id == R.id.start_merge_tv || id == R.id.group_tips_btn_tv){
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (TextUtils.isEmpty(tj.getProductId())) {
                return;
            }
            GroupBuyStartDialog dialog = GroupBuyStartDialog.newInstance(webId,tj.getProductId());
            dialog.setListener(this);
            getChildFragmentManager().beginTransaction().add(dialog,"dialog").commitAllowingStateLoss();
        }else if (id == R.id.buy_tv){
            onBuyClick();
        }
    }

    /**
     * 关注切换
     */
    private void toggleAttention() {
        // The current follow state is read from the button's selected state, which
        // updateAttentionState keeps in step with the model; the presenter reports back in
        // showFollowResult.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if (expert == null) {
            return;
        }
        String expertId = expert.getExpertId();
        boolean isFollowed = attentionTv.isSelected();
        presenter.follow(isFollowed, expertId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both status views are built here because onCreateView uses them to wrap the layout.
        stateLayout = new LoadStatusView.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);

        groupBuyStateLayout = new LoadStatusView.Builder(getContext())
                .build();
        groupBuyStateLayout.setOnRetryListener(retryListener);
        if (getArguments() != null) {
            webId = getArguments().getString("");
        }

        // The presenter gets this fragment as its view. The two zero arguments are passed as is,
        // and setPresenter can replace the presenter later.
        presenter = new DetailPresenterImpl(webId, 0, 0, this);

        mergeApi = new MergeServerApi(getContext());
        buyHelper = new PayManager(getContext());
        // Payment success comes back through onPaySuccess.
        buyHelper.setResultListener(this);
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated inside the page status view, so the returned view is that
        // wrapper, and each child is searched within it.
        View view = stateLayout.setContentById(R.layout.fragment_group_buy_tj_detail);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        expertLl = view.findViewById(R.id.expert_ll);
        titleTv = view.findViewById(R.id.title_tv);
        expertInfoFl = view.findViewById(R.id.expert_info_fl);
        iconIv = view.findViewById(R.id.icon_iv);
        expertNameTv = view.findViewById(R.id.expert_name_tv);
        winInfoTv = view.findViewById(R.id.win_info_tv);
        attentionTv = view.findViewById(R.id.attention_tv);
        expertDescTv = view.findViewById(R.id.expert_desc_tv);
        foldIv = view.findViewById(R.id.fold_iv);
        descTipsTv = view.findViewById(R.id.desc_tips_tv);
        labelLl = view.findViewById(R.id.label_ll);
        labelTv = view.findViewById(R.id.label_tv);
        winRateLl = view.findViewById(R.id.win_rate_ll);
        winTrendTitleTv = view.findViewById(R.id.win_trend_title_tv);
        trendView = view.findViewById(R.id.trend_view);
        winRateTv = view.findViewById(R.id.win_rate_tv);
        nearInfoFl = view.findViewById(R.id.near_info_fl);
        threeMonthLlc = view.findViewById(R.id.three_month_llc);
        threeArticleLl = view.findViewById(R.id.three_article_ll);
        threeArticleTv = view.findViewById(R.id.three_article_tv);
        threeHotLl = view.findViewById(R.id.three_hot_ll);
        threeHotTv = view.findViewById(R.id.three_hot_tv);
        threeBuyerLl = view.findViewById(R.id.three_buyer_ll);
        threeBuyerTv = view.findViewById(R.id.three_buyer_tv);
        labelDividerView = view.findViewById(R.id.label_divider_view);
        payLl = view.findViewById(R.id.pay_ll);
        priceTv = view.findViewById(R.id.price_tv);
        groupTitleTv = view.findViewById(R.id.group_title_tv);
        groupMoreTv = view.findViewById(R.id.group_more_tv);
        groupRv = view.findViewById(R.id.group_rv);
        groupTipsTv = view.findViewById(R.id.group_tips_tv);
        buyTv = view.findViewById(R.id.buy_tv);
        groupBuyLl = view.findViewById(R.id.group_buy_ll);
        groupDescTv = view.findViewById(R.id.group_desc_tv);
        startMergeTv = view.findViewById(R.id.start_merge_tv);
        groupTipsLl = view.findViewById(R.id.group_tips_ll);
        groupTipsBtnTv = view.findViewById(R.id.group_tips_btn_tv);

        descTipsTv.setOnClickListener(this);
        attentionTv.setOnClickListener(this);
        groupMoreTv.setOnClickListener(this);
        buyTv.setOnClickListener(this);
        startMergeTv.setOnClickListener(this);
        foldIv.setOnClickListener(this);
        groupTipsBtnTv.setOnClickListener(this);

        // Puts the group-buy block under its own status view so it can switch between content and
        // error apart from the page.
        groupBuyStateLayout.setContent(groupBuyLl);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onCreate and onCreateView: the presenter drops this view and the merge API
        // disposes its pending requests once the view is gone.
        presenter.onDetach();
        mergeApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @Override
    public void hideLoading() {
        // The dialog is created lazily in showLoading, so it may not exist yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    @Override
    public void showFollowBet(ApiResponse<TjFollowBetInfo> entity) {

    }

    @Override
    public void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> info) {

    }

    @Override
    public void showGuessResult(boolean isSuccess, String failMsg) {

    }

    @Override
    public void showFollowResult(boolean isSuccess, String failMsg) {
        // On success the local attention flag is flipped and the button updated, without fetching
        // the detail again; on failure the server message is shown as a toast.
        if (isSuccess) {
            TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
            if (expert == null) {
                return;
            }
            expert.setAttention(!expert.isAttention());
            updateAttentionState(expert.isAttention());
        } else {
            ToastUtil.with(getActivity()).show(failMsg);
        }
    }

    @Override
    public void showDetail(ApiResponse<TjDetailInfo> response) {
        // Stops the pull-to-refresh spinner whether the request failed or succeeded.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            stateLayout.showError();
        } else {
            detailInfo = response.getData();
            stateLayout.showContent();
            // An already-bought item goes straight to the full analysis page, and this screen
            // finishes with RESULT_OK. If no activity is attached, the code falls through and
            // binds the page as usual.
            if (detailInfo.getBuyInfo().isBuy()){
                startActivity(AnalysisDetailActivity.createIntent(getContext(),webId));
                if (getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return;
                }
            }
            // Group-buy data is fetched only after the detail binds, because bindGroupList reads
            // detailInfo for the price on the buy button.
            bindContent();
            loadGroupBuyList();
        }
    }

    @Override
    public void showLoading() {
        // Reuses one dialog instance across calls; hideLoading dismisses the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void setPresenter(TjDetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    //加载详情页
    private void loadDetail() {
        // Results arrive in showDetail. This is called on first load, refresh, retry, after
        // joining and after starting a group.
        presenter.start();
    }

    //加载拼团信息
    private void loadGroupBuyList(){
        Map<String,String> params = new FilterNullMap<>();
        params.put("webId",webId);
        mergeApi.getTjDetailMergeList(params, new ResponseCallback<GroupBuyTjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<GroupBuyTjDetailInfo> response) {
                // An error only affects the group-buy status view; on success the data is stored
                // before binding because bindGroupList reads the field.
                if (response.hasError()){
                    groupBuyStateLayout.showError();
                }else{
                    groupBuyStateLayout.showContent();
                    groupBuyInfo = response.getData();
                    bindGroupList();
                }
            }
        });
    }

    /**
     * 参与拼团
     */
    private void joinGroupBuy(){
        TjMergeInfo merge = groupBuyInfo.getMerge();
        Map<String,String> params = new FilterNullMap<>();
        params.put("mergeId",merge.getId());
        showLoading();
        mergeApi.joinMerge(params, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                hideLoading();
                if (response.hasError()){
                    ToastUtil.with(getContext()).show(response.getMessage());
                }else{
                    String msg = response.getData();
                    EventBus.getDefault().post(new sendPlaySuccess());
                    if (!TextUtils.isEmpty(msg)){
                        ToastUtil.with(getContext()).show(msg);
                    }
                    loadDetail();
                }
            }
        });
    }

    //加载内容
    private void bindContent(){
        // Runs only after detailInfo has been set, since each bind method reads it; expert, labels
        // and price are independent blocks.
        bindExpertInfo();
        bindLabels();
        bindPrice();
    }

    //绑定专家信息
    private void bindExpertInfo(){
        // The title is built by the model and set even when there is no expert.
        titleTv.setText(detailInfo.getTitleSp(getContext(),titleTv));
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (expert == null){
            expertLl.setVisibility(View.GONE);
        }else{
            expertLl.setVisibility(View.VISIBLE);

            ImageLoader.displayCircle(expert.getHead(),iconIv);
            expertNameTv.setText(expert.getExpertName());

            updateAttentionState(expert.isAttention());

            expertDescTv.setText(expert.getIntroduction());
            // Posted so the line count is read after the text view has been laid out; before
            // layout, getLineCount gives no useful count. The fold icon shows for more than two
            // lines, and INVISIBLE keeps its space otherwise.
            expertDescTv.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = expertDescTv.getLineCount();
                    foldIv.setVisibility(lineCount > 2 ? View.VISIBLE : View.INVISIBLE);
                }
            });

            if (TextUtils.isEmpty(expert.getWinTitle())){
                winInfoTv.setVisibility(View.GONE);
            }else{
                winInfoTv.setVisibility(View.VISIBLE);
                winInfoTv.setText(expert.getWinTitle());
            }

            //判断title是否要加上产品名称
            if (tj != null){
                // If the product name already contains the expert name, it replaces the name. For
                // example, expert name Ace with product name Ace Picks shows Ace Picks. Otherwise
                // the formatted product name is appended after the expert name.
                if (!TextUtils.isEmpty(expert.getExpertName()) && !TextUtils.isEmpty(tj.getProductName()) && tj.getProductName().contains(expert.getExpertName())){
                    expertNameTv.setText(tj.getProductName());
                }else{
                    expertNameTv.append(String.format("",tj.getProductName()));
                }
            }

            //近期表现
            if (expert.getWinTrend().isEmpty() && TextUtils.isEmpty(expert.getWinWeek())){
                winRateLl.setVisibility(View.GONE);
            }else{
                winRateLl.setVisibility(View.VISIBLE);
                if (expert.getWinTrend().isEmpty()){
                    winTrendTitleTv.setVisibility(View.GONE);
                    trendView.setVisibility(View.GONE);
                }else{
                    winTrendTitleTv.setVisibility(View.VISIBLE);
                    trendView.setVisibility(View.VISIBLE);
                    trendView.setWinTrend(expert.getWinTrend());
                }

                if (TextUtils.isEmpty(expert.getWinWeek())){
                    winRateTv.setVisibility(View.GONE);
                }else{
                    winRateTv.setVisibility(View.VISIBLE);
                    // The weekly rate goes into a format string and is coloured with the main
                    // colour through SpanUtil.formatColor.
                    Spanned color = SpanUtil.formatColor(String.format("", expert.getWinWeek())
                            ,new int[]{ContextCompat.getColor(getContext(),R.color.main_color)});
                    winRateTv.setText(color);
                }
            }

            //其他信息
            if (TextUtils.isEmpty(expert.getBuyThree()) && TextUtils.isEmpty(expert.getHotThree()) && TextUtils.isEmpty(expert.getArticleThree())){
                nearInfoFl.setVisibility(View.GONE);
            }else{
                nearInfoFl.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(expert.getBuyThree())){
                    threeBuyerLl.setVisibility(View.GONE);
                }else{
                    threeBuyerLl.setVisibility(View.VISIBLE);
                    threeBuyerTv.setText(expert.getBuyThree());
                }

                if (TextUtils.isEmpty(expert.getHotThree())){
                    threeHotLl.setVisibility(View.GONE);
                }else{
                    threeHotLl.setVisibility(View.VISIBLE);
                    threeHotTv.setText(expert.getHotThree());
                }

                if (TextUtils.isEmpty(expert.getArticleThree())){
                    threeArticleLl.setVisibility(View.GONE);
                }else{
                    threeArticleLl.setVisibility(View.VISIBLE);
                    threeArticleTv.setText(expert.getArticleThree());
                }
            }

        }
    }

    //绑定拼团列表
    private void bindGroupList(){
        // The group title is coloured with the main colour through SpanUtil.formatColor, and the
        // more link shows only when the response asks for it.
        groupTitleTv.setText(SpanUtil.formatColor(groupBuyInfo.getTitle(),new int[]{ContextCompat.getColor(getContext(), R.color.main_color)}));
        groupMoreTv.setVisibility(groupBuyInfo.isShowMore() ? View.VISIBLE : View.GONE);

        TjMergeInfo merge = groupBuyInfo.getMerge();
        List<TjMergeInfo> infoList = groupBuyInfo.getList();
        // With no merge, the user has no group of their own yet. The start button shows, and
        // either the list of open groups or, if that list is empty, the tip row with the
        // response's description.
        if (merge == null){
            startMergeTv.setVisibility(View.VISIBLE);
            groupDescTv.setVisibility(View.GONE);
            if (infoList.isEmpty()){
                groupTipsLl.setVisibility(View.VISIBLE);
                groupTipsTv.setText(groupBuyInfo.getDesc());
                groupRv.setVisibility(View.GONE);
            }else{
                groupTipsLl.setVisibility(View.GONE);
                groupRv.setVisibility(View.VISIBLE);
                // Replaces the adapter contents with the open groups from the response.
                groupAdapter.setItems(infoList);
            }

            //未开团时按钮显示价格
            if (detailInfo != null && detailInfo.getBuyInfo() != null){
                String price = getString(R.string.global_price_unit, detailInfo.getBuyInfo().getPrice());
                buyTv.setText(String.format("",price));
            }else{
                buyTv.setText("");
            }
        }else{
            // With a merge present, the start controls hide and the list is reduced to that single
            // merge.
            groupDescTv.setVisibility(View.VISIBLE);
            groupTipsLl.setVisibility(View.GONE);
            startMergeTv.setVisibility(View.GONE);

            groupDescTv.setText(groupBuyInfo.getDesc());
            // Clears before adding so a refresh doesn't leave earlier groups next to the user's
            // merge.
            groupAdapter.clearItems();
            groupAdapter.addItem(merge);
            groupRv.setVisibility(View.VISIBLE);

            //已开团时清空按钮文字
            buyTv.setText("");
        }
    }

    /**
     * 购买操作
     */
    private void onBuyClick(){
        // Does nothing until the group-buy data has loaded. With no merge it starts payment; with
        // a merge it opens the share sheet, but only when share data is present.
        if (groupBuyInfo == null){
            return;
        }
        TjMergeInfo merge = groupBuyInfo.getMerge();
        if (merge == null){
            buyProduct();
        }else{
            TjMergeInfo.ShareEntity share = merge.getShare();
            if (share != null){
                ShareFragment shareFragment = ShareFragment.newInstance(share.getTitle()
                        , share.getDesc()
                        , share.getImg()
                        , share.getUrl());
                getChildFragmentManager().beginTransaction().add(shareFragment,"share").commitAllowingStateLoss();
            }
        }
    }

    /**
     * 购买产品
     */
    private void buyProduct(){
        // Needs a login and the recommendation entity. PayManager is set up with the URL type, the
        // product id and share-after-pay before the payment starts; success comes back in
        // onPaySuccess.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (tj == null){
            return;
        }

        buyHelper.setUrlType(2).setProductId(tj.getProductId());
        buyHelper.setShareAfterPay(true);
        buyHelper.payWithManager("1"
                , tj.getProductId()
                , tj.getMessageId()
                , ""
                , String.valueOf(tj.getPrice())
                , getChildFragmentManager());
        // The pay event is tracked as soon as the payment flow starts, before any result is known.
        EventTracker.trackPay(getContext(),"",webId,tj.getPrice());
    }

    //绑定价格展示部分信息
    private void bindPrice() {
        // Builds one styled line: the price in the main colour, then optionally the original price
        // at 12 dip, grey and struck through, then the fixed suffix.
        TjDetailInfo.BuyInfoEntity buyEntity = detailInfo.getBuyInfo();
        if (buyEntity == null) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder("");

        String price = getString(R.string.global_price_unit, buyEntity.getPrice());
        SpannableString span = new SpannableString(price);
        // The colour spans from 0 to the price length, so it covers only the price and not the
        // text appended after it.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);

        if (!TextUtils.isEmpty(buyEntity.getOriginalPrice())) {
            // The space separates the two prices and stays outside both spans.
            builder.append(" ");

            String originalPrice = getString(R.string.global_price_unit, buyEntity.getOriginalPrice());
            SpannableString originalPriceSpan = new SpannableString(originalPrice);
            originalPriceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceSpan.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(originalPriceSpan);
        }

        String suffix = ", 立即领取查看";
        builder.append(suffix);

        priceTv.setText(builder);
    }

    //绑定标签部分
    private void bindLabels() {
        // Each label gets its own colour from SpanUtil.parseColor, with recommend_win_red passed
        // as the default. The span starts at the builder length minus the label length. For
        // example, after one label of 3 characters plus a space (length 4), a second label of 2
        // characters gives the range 4 to 6. The space after each label stays uncoloured.
        TjDetailInfo.BuyInfoEntity buyEntity = detailInfo.getBuyInfo();
        if (buyEntity == null) {
            return;
        }

        if (!buyEntity.getLabels().isEmpty()) {
            labelLl.setVisibility(View.VISIBLE);
            List<TjLabelItem> label = buyEntity.getLabels();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            int defColor = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
            for (TjLabelItem item : label) {
                int color = SpanUtil.parseColor(item.getColor(), defColor);
                String s = String.format("", item.getName());
                sb.append(s);
                sb.setSpan(new ForegroundColorSpan(color), sb.length() - s.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }
            labelTv.setText(sb);
        } else {
            labelLl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新专家关注状态
     */
    private void updateAttentionState(boolean isAttention) {
        // The selected state is what toggleAttention reads as the current follow state, so it must
        // match the model.
        if (isAttention) {
            attentionTv.setSelected(true);
            attentionTv.setText("");
        } else {
            attentionTv.setSelected(false);
            attentionTv.setText("");
        }
    }

    @Override
    public void onResult(GroupBuyStartDialog dialog, boolean isSuccess) {
        // Only success is handled; on failure the dialog stays open. RESULT_OK is set at once so
        // the caller sees a change even though the detail reloads after 2000 ms behind the loading
        // dialog.
        if (isSuccess){
            dialog.dismissAllowingStateLoss();
            showLoading();

            if (getActivity() != null){
                getActivity().setResult(Activity.RESULT_OK);
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    loadDetail();
                }
            },2000);
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
        // Waits 1000 ms behind the loading dialog, then opens the full analysis page and finishes
        // this screen with RESULT_OK. If the activity is already gone, only the new page is
        // started.
        showLoading();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                startActivity(AnalysisDetailActivity.createIntent(getContext(),webId));
                if (getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        },1000);
    }
}
