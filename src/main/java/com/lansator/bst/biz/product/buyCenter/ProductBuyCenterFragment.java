/*
 * Shows a product's purchase page: a header with the product's profile and action buttons, a row
 * of option groups whose entries can be picked for purchase, and a list of related
 * recommendations. The fragment is the view for a BuyCenterContract presenter built in onCreate
 * from the "id" argument. initViews wires the adapters and header and then calls
 * presenter.start(), and the presenter answers through showTjDetail and the on*Result callbacks.
 * detailInfo holds the last loaded detail and selectedField the entry currently picked; both feed
 * the buy bar (mBuyLl). Refresh, retry and a completed payment each reload the page by calling
 * presenter.start() again.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.detail.common.item.GroupTitleDelegate;
import com.lansator.bst.biz.product.detail.common.item.HeadActionListener;
import com.lansator.bst.biz.product.detail.common.item.ProductDetailHeadID;
import com.lansator.bst.biz.product.detail.common.item.ProductFieldDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the presenter's view contract, it implements the click and selection callbacks of each
 * adapter delegate, header holder, status view and refresh layout it creates, so those callbacks
 * come back to this one object.
 */
public class ProductBuyCenterFragment extends BaseFragment implements LoadStatusView.OnRetryListener, BuyCenterContract.BuyCenterView, RefreshLayout.OnRefreshListener, ProductFieldAdapter.OnFieldSelectedListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener,HeadActionListener,GroupTitleDelegate.GroupSelectListener,ProductFieldDelegate.FieldClickListener {
    /**
     * Request code used when opening the analysis detail screen from onItemClick.
     */
    private static final int REQUEST_DETAIL = 1;
    /**
     * Number of field entries shown while the field grid is folded; updateFieldFold cuts the list
     * to this many.
     */
    private static final int FOLD_COUNT = 4;
    @BindView(R.id.tj_attention_iv)
    ImageView mTjAttentionIv;
    @BindView(R.id.product_name_tv)
    TextView mProductNameTv;
    @BindView(R.id.product_desc_tv)
    TextView mProductDescTv;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.win_trend_view)
    RecommendWinTrendView mWinTrendView;
    @BindView(R.id.win_trade_ll)
    LinearLayout mWinTradeLl;
    @BindView(R.id.msg_receive_iv)
    ImageView mMsgReceiveIv;
    @BindView(R.id.tj_remind_iv)
    ImageView mTjRemindIv;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.account_title_tv)
    TextView mAccountTitleTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.account_rl)
    RelativeLayout mAccountRl;
    @BindView(R.id.count_rl)
    RelativeLayout mCountRl;
    @BindView(R.id.count_title_tv)
    TextView mCountTitleTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.expert_info_fl)
    FrameLayout mExpertInfoFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.lc_ll)
    LinearLayout mLcLl;
    @BindView(R.id.this_profit_tv)
    TextView mThisProfitTv;
    @BindView(R.id.this_profit_llc)
    LinearLayoutCompat mThisProfitLlc;
    @BindView(R.id.last_profit_tv)
    TextView mLastProfitTv;
    @BindView(R.id.last_profit_llc)
    LinearLayoutCompat mLastProfitLlc;
    @BindView(R.id.jc_llc)
    LinearLayoutCompat mJcLlc;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.expert_ll)
    LinearLayout mExpertLl;

    /**
     * Adapter for the entries of the selected group in the header grid; it gets no RecyclerView
     * until onGroupSelected attaches it, and it is refilled each time a group is chosen.
     */
    private LoadMoreDelegationAdapter buyAdapter;
    /**
     * Delegate behind buyAdapter; onGroupSelected clears its selected item, and onFieldSelected
     * marks the picked one.
     */
    private ProductFieldDelegate buyDelegate;
    /**
     * Backs the related-recommendation list, rendering analysis items and sensitive items through
     * two separate delegates.
     */
    private LoadMoreDelegationAdapter relationAdapter;
    /**
     * Backs the two-column field grid; its items are either the whole fieldList or its first
     * FOLD_COUNT entries.
     */
    private LoadMoreDelegationAdapter fieldAdapter;
    private BuyCenterContract.BuyCenterPresenter presenter;
    /**
     * Created in onCreate, before onCreateView inflates the layout through it; showTjDetail
     * switches it between content and error.
     */
    private LoadStatusView statusView;
    /**
     * Header views built once in initViews and rebound on every successful load.
     */
    private ProductDetailHeadID.HeadHolder headHolder;
    /**
     * Created lazily by the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * Field list kept for folding; updateFieldFold returns early while it is null or empty.
     */
    private List<ProductFieldListItem> fieldList;
    /**
     * Last successful detail response; the receive and remind result callbacks return early while
     * it is null and read their icon states from it.
     */
    private TjDetailInfo detailInfo;
    /**
     * Entry currently picked for purchase, or null; the buy button does nothing while it is null.
     */
    private ProductFieldListItem selectedField;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.current_price_tv)
    TextView mCurPriceTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.buy_ll)
    LinearLayout mBuyLl;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.icon_iv)
    CircleImageView mIconIv;
    @BindView(R.id.recommend_title_tv)
    TextView mRecommendTitleTv;
    @BindView(R.id.recommend_rv)
    RecyclerView mRecommendRv;
    @BindView(R.id.field_title_tv)
    TextView mFieldTitleTv;
    @BindView(R.id.field_rv)
    RecyclerView mFieldRv;
    @BindView(R.id.field_desc_tv)
    TextView mFieldDescTv;
    @BindView(R.id.fold_tv)
    TextView mFoldTv;
    @BindView(R.id.product_img_iv)
    ImageView mProductImgIv;
    @BindView(R.id.original_price_tv)
    TextView mOriPriceTv;
    @BindView(R.id.original_price_ll)
    LinearLayout mOriPriceLl;


    /**
     * Stores the product id under "id", the key onCreate reads back to build the presenter.
     */
    public static ProductBuyCenterFragment newInstance(String pid) {
        Bundle args = new Bundle();

        args.putString("id", pid);

        ProductBuyCenterFragment fragment = new ProductBuyCenterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mFieldRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling is off so the grid moves with the page instead of scrolling on its own.
        mFieldRv.setNestedScrollingEnabled(false);
        // 8 dp is converted to pixels for the spacing between grid cells.
        int spacing = AbViewUtil.dip2px(getContext(), 8.0F);
        mFieldRv.addItemDecoration(new GridSpacingItemDecoration(spacing, true, 0));
        fieldAdapter = new LoadMoreDelegationAdapter(false, null);
        ProductFieldAdapter fieldDelegate = new ProductFieldAdapter();
        fieldDelegate.setOnFieldSelectedListener(this);
        fieldAdapter.delegatesManager.addDelegate(fieldDelegate);

        mFieldRv.setAdapter(fieldAdapter);

        mRecommendRv.setNestedScrollingEnabled(false);
        mRecommendRv.setLayoutManager(new LinearLayoutManager(getContext()));
        relationAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate analysisDelegate = new AnalysisListItemDelegate();
        analysisDelegate.setListener(this);
        relationAdapter.delegatesManager.addDelegate(analysisDelegate);
        // The handler receives the child fragment manager and this fragment as its pay-complete
        // listener, so a finished payment reaches onComplete and reloads the page.
        SenListItemDelegate senItemDelegate = new SenListItemDelegate(
                new SenItemClickHandler(getContext(), getChildFragmentManager(), this));
        relationAdapter.delegatesManager.addDelegate(senItemDelegate);
        mRecommendRv.setAdapter(relationAdapter);

        ProductDetailHeadID headIndexDelegate = new ProductDetailHeadID();
        // The head delegate's view holder is created directly, with mHeaderLl as parent and view
        // type 0, and added as a plain child view, so the header lives outside any RecyclerView.
        headHolder = headIndexDelegate.onCreateViewHolder(LayoutInflater.from(getContext()), mHeaderLl, 0);
        mHeaderLl.addView(headHolder.itemView);
        headHolder.setActionListener(this);

        // buyAdapter gets its delegate here but no RecyclerView yet; onGroupSelected attaches it
        // to the header grid.
        buyAdapter = new LoadMoreDelegationAdapter(false, null);
        buyDelegate = new ProductFieldDelegate();
        buyDelegate.setClickListener(this);
        buyAdapter.delegatesManager.addDelegate(buyDelegate);

        // Loading starts only after every adapter and the header exist, because showTjDetail binds
        // into them.
        presenter.start();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onAttentionResult(boolean attention, String msg) {
        if (detailInfo != null && detailInfo.getExpert() != null) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.getInstance(getContext()).show(msg);
            }
            mTjAttentionIv.setSelected(detailInfo.isAttention());
        }

    }

    @Override
    public void onReceiveClick(boolean selected) {
        showReceiveTips();
    }

    @Override
    public void onReceiveResult(boolean receive, String msg) {
        if (detailInfo == null) return;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
        mMsgReceiveIv.setSelected(detailInfo.isReceive());
    }

    @Override
    public void onRemindResult(boolean remind, String msg) {
        if (detailInfo == null) return;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
        mTjRemindIv.setSelected(detailInfo.isRemind());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        // Falls back to an empty id when the fragment has no arguments; with arguments,
        // Bundle.getString gives null if the key is absent.
        String id = "";
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        // The presenter is built here, before any view exists, with this fragment as its view.
        presenter = new BuyCenterPresenterImpl(this, id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        View contentView = statusView.setContentById(R.layout.fragment_product_buy_center);
        // ButterKnife binds the fields against the view statusView returns, which is also what
        // this method hands to the framework.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onRefresh() {

        presenter.start();
    }

    @Override
    public void setPresenter(BuyCenterContract.BuyCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTjDetail(ApiResponse<TjDetailInfo> result) {
        // The refresh spinner is stopped on both outcomes.
        mRefreshLayout.setRefreshing(false);
        if (result.hasError()) {
            // The error view's retry leads to onRetry, which starts the same load again.
            statusView.showError();
        } else {
            statusView.showContent();
            detailInfo = result.getData();
            // The buy bar is hidden because any earlier pick belongs to the old data;
            // bindHeaderFields then selects the first group, which also clears selectedField.
            mBuyLl.setVisibility(View.GONE);
            bindHeaderInfo();
            bindRelationTj();
        }
    }

    private void bindProductInfo() {
        ProductListItem product = detailInfo.getProduct();
        ImageLoader.display(product.getHeadUrl(), mProductImgIv, R.drawable.shape_solid_gray);
        mProductNameTv.setText(product.getProductName());
        mProductDescTv.setText(product.getProductDesc());
        setAttention(detailInfo.isAttention());
        mMsgReceiveIv.setSelected(detailInfo.isReceive());
        mTjRemindIv.setSelected(detailInfo.isRemind());
        if (product.isJc()) {
            mLcLl.setVisibility(View.GONE);
            mJcLlc.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(product.getLastweekProfit())) {
                mLastProfitLlc.setVisibility(View.GONE);
            } else {
                mLastProfitLlc.setVisibility(View.VISIBLE);
                mLastProfitTv.setText(product.getLastweekProfit());
            }
            if (TextUtils.isEmpty(product.getThisweekProfit())) {
                mThisProfitLlc.setVisibility(View.GONE);
            } else {
                mThisProfitLlc.setVisibility(View.VISIBLE);
                mThisProfitTv.setText(product.getThisweekProfit());
            }
        } else {
            mLcLl.setVisibility(View.VISIBLE);
            mJcLlc.setVisibility(View.GONE);
            List<String> winTrend = product.getWinTrend();
            if (TextUtils.isEmpty(product.getWinWeek())) {
                mWinRateTv.setVisibility(View.GONE);
            } else {
                mWinRateTv.setVisibility(View.VISIBLE);
                Spanned spanned = SpanUtil.highlight(
                        String.format("胜率：[%s%%]", product.getWinWeek()),
                        new int[]{Color.parseColor("#333333")}
                );
                mWinRateTv.setText(spanned);
            }
            if (winTrend.isEmpty()) {
                mWinTradeLl.setVisibility(View.GONE);
            } else {
                mWinTradeLl.setVisibility(View.VISIBLE);
                mWinTrendView.setWinTrend(winTrend);
            }
        }


        fieldList = detailInfo.getField();
        if (fieldList.isEmpty()) {
            mFieldRv.setVisibility(View.GONE);
            mFieldTitleTv.setVisibility(View.GONE);
        } else {
            mFieldRv.setVisibility(View.VISIBLE);
            mFieldTitleTv.setVisibility(View.VISIBLE);
            if (fieldList.size() > FOLD_COUNT) {
                mFoldTv.setVisibility(View.VISIBLE);
                mFoldTv.setSelected(false);
                mFoldTv.setText("更多");
                fieldAdapter.setItems(fieldList.subList(0, FOLD_COUNT));
            } else {
                mFoldTv.setVisibility(View.GONE);
                fieldAdapter.setItems(fieldList);
            }
        }
        List<TjListItem> tjList = detailInfo.getRelationTj();
        if (tjList.isEmpty()) {
            mRecommendTitleTv.setVisibility(View.GONE);
            mRecommendRv.setVisibility(View.GONE);
        } else {
            mRecommendTitleTv.setVisibility(View.VISIBLE);
            mRecommendRv.setVisibility(View.VISIBLE);
            relationAdapter.setItems(tjList);
        }

        if (TextUtils.isEmpty(detailInfo.getFieldDesc())) {
            mFieldDescTv.setVisibility(View.GONE);
        } else {
            mFieldDescTv.setVisibility(View.VISIBLE);
            mFieldDescTv.setText(detailInfo.getFieldDesc());
        }
    }

    private void bindHeaderInfo() {
        ProductListItem product = detailInfo.getProduct();
        // Product details are bound only when a product is present; the button images and field
        // groups after this block are bound from detailInfo either way.
        if (product != null) {
            headHolder.nameText.setText(product.getProductName());
            ImageLoader.display(product.getHeadUrl(), headHolder.headImage, R.drawable.shape_solid_gray);
            headHolder.descText.setText(product.getProductDesc());
            int goodColor = Color.parseColor("#F6A121");
            // In this mode the weekly profit lines replace win rate and trend, and each profit
            // line is hidden when its text is empty.
            if (product.isJc()) {
                headHolder.jcLayout.setVisibility(View.VISIBLE);
                headHolder.winRateText.setVisibility(View.GONE);
                headHolder.trendLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(product.getLastweekProfit())) {
                    headHolder.lastProfitText.setVisibility(View.GONE);
                } else {
                    headHolder.lastProfitText.setVisibility(View.VISIBLE);
                    String msg = String.format("上周盈利: [%s]", product.getLastweekProfit());
                    headHolder.lastProfitText.setText(SpanUtil.highlight(msg, new int[]{goodColor}));
                }
                if (TextUtils.isEmpty(product.getThisweekProfit())) {
                    headHolder.thisProfitText.setVisibility(View.GONE);
                } else {
                    headHolder.thisProfitText.setVisibility(View.VISIBLE);
                    String msg = String.format("本周盈利: [%s]", product.getThisweekProfit());
                    headHolder.thisProfitText.setText(SpanUtil.highlight(msg, new int[]{goodColor}));
                }

            } else {
                headHolder.jcLayout.setVisibility(View.GONE);
                headHolder.winRateText.setVisibility(View.VISIBLE);
                headHolder.trendLayout.setVisibility(View.VISIBLE);

                String winMonth = product.getWinMonth();
                // The monthly win rate is hidden when empty or when NumberUtils.toInt gives 0;
                // otherwise "%s%%" formats, for example, "65" as 65% inside the brackets before
                // highlighting.
                if (TextUtils.isEmpty(winMonth) || NumberUtils.toInt(winMonth) == 0) {
                    headHolder.winRateText.setVisibility(View.GONE);
                } else {
                    headHolder.winRateText.setVisibility(View.VISIBLE);
                    String msg = String.format("胜率: [%s%%]", winMonth);
                    headHolder.winRateText.setText(SpanUtil.highlight(msg, new int[]{goodColor}));
                }

                List<String> winTrend = product.getWinTrend();
                if (winTrend.isEmpty()) {
                    headHolder.trendLayout.setVisibility(View.GONE);
                } else {
                    headHolder.trendLayout.setVisibility(View.VISIBLE);
                    headHolder.trendView.setWinTrend(winTrend);
                }
            }
            // The good-at block is hidden first and shown again only when a grade icon is present.
            headHolder.goodAtLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(product.getGradeIcon())) {
                headHolder.gradeImage.setVisibility(View.GONE);
            } else {
                headHolder.gradeImage.setVisibility(View.VISIBLE);
                ImageLoader.display(product.getGradeIcon(), headHolder.gradeImage, 0);
                headHolder.goodAtLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(product.getGoodAt())) {
                headHolder.goodAtText.setVisibility(View.GONE);
            } else {
                headHolder.goodAtText.setVisibility(View.VISIBLE);
                String msg = String.format("擅长: [%s]", product.getGoodAt());
                headHolder.goodAtText.setText(SpanUtil.highlight(msg, new int[]{goodColor}));
                headHolder.groupLayout.setVisibility(View.VISIBLE);
            }
            headHolder.groupLayout.setVisibility(View.GONE);

        }
        // The three action buttons take their images from URLs in the response.
        ImageLoader.display(detailInfo.getAttentionButton(), headHolder.attentionImage, 0);
        ImageLoader.display(detailInfo.getRemindButton(), headHolder.remindImage, 0);
        ImageLoader.display(detailInfo.getReceiveButton(), headHolder.receiveImage, 0);
        // Runs last, so the group area visibility it sets is the one that remains after binding.
        bindHeaderFields();
    }

    @Override
    public void onGroupClick(NewBstProductDetail.GroupListItem item) {

    }

    @Override
    public void onCustomerServiceClick() {

    }

    @Override
    public void onAttentionClick() {
        presenter.toggleProductAttention();
    }

    @Override
    public void onRemindClick() {
        presenter.toggleRemind();
    }

    @OnClick({R.id.attention_tv, R.id.fold_tv, R.id.buy_tv, R.id.tj_attention_iv, R.id.msg_receive_iv, R.id.tj_remind_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.attention_tv) {
            // Expert attention needs a login check here, while the product attention icon below
            // calls the presenter without one.
            if (AppHelper.checkLoginOrRedirect(getActivity()))
                presenter.toggleExpertAttention();
        } else if (id == R.id.fold_tv) {
            // The fold button's selected state records whether the grid is expanded: selected
            // means all entries are showing, so a tap folds it back to FOLD_COUNT.
            if (mFoldTv.isSelected()) {
                mFoldTv.setSelected(false);
                mFoldTv.setText("更多");
                updateFieldFold(true);
            } else {
                mFoldTv.setSelected(true);
                mFoldTv.setText("收起");
                updateFieldFold(false);
            }
        } else if (id == R.id.buy_tv) {
            // Buying is forwarded only once an entry has been picked, and the presenter receives
            // that entry.
            if (selectedField != null) {
                presenter.onFieldSelected(selectedField);
            }
        } else if (id == R.id.tj_attention_iv) {
            presenter.toggleProductAttention();
        } else if (id == R.id.msg_receive_iv) {
            showReceiveTips();
        } else if (id == R.id.tj_remind_iv) {
            presenter.toggleRemind();
        }
    }

    private void updateFieldFold(boolean isFold) {
        // Folding shows the first FOLD_COUNT entries, so subList needs at least that many; with 6
        // entries, folding shows 4 and unfolding shows all 6.
        if (fieldList == null || fieldList.isEmpty()) return;
        if (isFold) {
            fieldAdapter.setItems(fieldList.subList(0, FOLD_COUNT));
        } else {
            fieldAdapter.setItems(fieldList);

        }
    }

    @Override
    public void onComplete() {
        presenter.start();
    }

    private void showReceiveTips() {
        // Login is checked first, then a bound mobile number, since receiving works by text
        // message; a missing number opens phone verification and stops here.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
            return;
        }

        // Turning receiving off needs no confirmation; only turning it on shows the dialog, whose
        // text says a fee is deducted once receiving succeeds.
        if (detailInfo.isReceive()) {
            presenter.toggleReceive();
            return;
        }

        // Ask for confirmation before subscribing to SMS recommendations
        new CommonTipsDialog.Builder(this)

                .setTitle("短信推介接收")
                .setContent("最专业最精准的临场推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）")
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        // dismissAllowingStateLoss closes the dialog even if the fragment state
                        // was already saved.
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        presenter.toggleReceive();
                    }
                })
                .show();
    }

    private void setAttention(boolean attention) {
        mTjAttentionIv.setSelected(attention);
    }

    @Override
    public void showLoading() {
        // One dialog instance is kept and shown again on each call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }


    @Override
    public void onFieldSelected(ProductFieldListItem item) {
        // Called by the field grid: shows the buy bar, marks the entry in buyDelegate and redraws
        // buyAdapter so the header grid reflects it.
        mBuyLl.setVisibility(View.VISIBLE);
        selectedField = item;
        buyDelegate.setSelectedItem(selectedField);
        buyAdapter.notifyDataSetChanged();
        // Prices are formatted through the global_price_unit string resource.
        mPriceTv.setText(getString(R.string.global_price_unit, item.getPrice()));

        if (TextUtils.isEmpty(item.getOriPrice())) {
            mOriPriceLl.setVisibility(View.GONE);
        } else {
            mOriPriceLl.setVisibility(View.VISIBLE);
            String originPrice = getString(R.string.global_price_unit, item.getOriPrice());
            mOriPriceTv.setText(String.format("原价: %s", originPrice));
            // The discount is original minus current price as whole numbers from
            // NumberUtils.toInt; an original price of 30 and a price of 20 give 10, formatted with
            // the same price unit.
            int cc = NumberUtils.toInt(item.getOriPrice()) - NumberUtils.toInt(item.getPrice());
            String cd = getString(R.string.global_price_unit, String.valueOf(cc));
            mDiscountTv.setText(String.format("已优惠%s", cd));
        }
    }


    @Override
    public void onItemClick(TjListItem item, int position) {
        // The detail screen is started for a result under REQUEST_DETAIL.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    private void bindRelationTj() {
        // The recommendation title and list are hidden or shown together, and the field
        // description only when it has text.
        List<TjListItem> tjList = detailInfo.getRelationTj();
        if (tjList.isEmpty()) {
            mRecommendTitleTv.setVisibility(View.GONE);
            mRecommendRv.setVisibility(View.GONE);
        } else {
            mRecommendTitleTv.setVisibility(View.VISIBLE);
            mRecommendRv.setVisibility(View.VISIBLE);
            relationAdapter.setItems(tjList);
        }

        if (TextUtils.isEmpty(detailInfo.getFieldDesc())) {
            mFieldDescTv.setVisibility(View.GONE);
        } else {
            mFieldDescTv.setVisibility(View.VISIBLE);
            mFieldDescTv.setText(detailInfo.getFieldDesc());
        }
    }

    private void bindHeaderFields(){
        // The horizontal tab row gets a new layout manager and adapter on every load.
        headHolder.titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LoadMoreDelegationAdapter titleAdapter = new LoadMoreDelegationAdapter(false, null);
        GroupTitleDelegate titleDelegate = new GroupTitleDelegate();
        titleDelegate.setSelectListener(this);
        titleAdapter.delegatesManager.addDelegate(titleDelegate);

        headHolder.titleRecycler.setAdapter(titleAdapter);
        List<ProductFieldListItem> fields = detailInfo.getField();
        List<ProductFieldListItem> days = detailInfo.getDays();
        String fieldTitle = detailInfo.getFieldTitle();
        String dayTitle = detailInfo.getDayTitle();

        // The group area is hidden only when both the field list and the day list are empty.
        if (fields.isEmpty() && days.isEmpty()) {
            headHolder.groupLayout.setVisibility(View.GONE);
        } else{
            headHolder.groupLayout.setVisibility(View.VISIBLE);

            // Groups are added fields first, then days, each carrying its own title, left text and
            // entries.
            List<GroupTitleDelegate.GroupItem> groupItems = new ArrayList<>();
            if(!fields.isEmpty()){
                GroupTitleDelegate.GroupItem item = new GroupTitleDelegate.GroupItem(fieldTitle, detailInfo.getFieldLeft(), fields);
                groupItems.add(item);
            }

            if(!days.isEmpty()) {
                GroupTitleDelegate.GroupItem daysItem = new GroupTitleDelegate.GroupItem(dayTitle, detailInfo.getDayLeft(), days);
                groupItems.add(daysItem);
            }
            if(!groupItems.isEmpty()){
                // The first group is selected before the tabs are filled, which fills the grid and
                // clears any earlier pick.
                onGroupSelected(groupItems.get(0));
            }
            titleAdapter.setItems(groupItems);

        }
    }

    @Override
    public void onGroupSelected(GroupTitleDelegate.GroupItem item) {
        // An empty group returns early, leaving the previous grid and pick in place.
        List<ProductFieldListItem> fields = item.getItems();
        if (fields.isEmpty()) return;
        headHolder.leftText.setText(item.getLeft());
        // Columns equal the entry count up to 4: 3 entries give 3 columns in one row, 7 give 4
        // columns over two rows.
        int spanCount = 4;
        if(fields.size() <= 4){
            spanCount  = fields.size();
        }
        // A new layout manager and a fresh setAdapter on each selection let the grid take the new
        // column count.
        headHolder.groupRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        buyAdapter.setItems(fields);
        headHolder.groupRecycler.setAdapter(buyAdapter);
        // Switching group clears the pick and hides the buy bar until an entry is clicked.
        selectedField = null;
        buyDelegate.setSelectedItem((ProductFieldListItem)null);
        mBuyLl.setVisibility(View.GONE);
    }

    @Override
    public void onFieldClick(ProductFieldListItem item) {
        // Handles clicks in the header grid: the entry becomes selectedField, buyAdapter is
        // redrawn, and the price rows are filled the same way as in onFieldSelected.
        mBuyLl.setVisibility(View.VISIBLE);
        selectedField = item;
        buyAdapter.notifyDataSetChanged();
        mPriceTv.setText(getString(R.string.global_price_unit, selectedField.getPrice()));
        if (TextUtils.isEmpty(selectedField.getOriPrice())) {
            mOriPriceLl.setVisibility(View.GONE);
        } else {
            mOriPriceLl.setVisibility(View.VISIBLE);
            String originPrice = getString(R.string.global_price_unit, selectedField.getOriPrice());
            mOriPriceTv.setText(String.format("原价: %s", originPrice));
            // Same whole-number subtraction as in onFieldSelected: original 30 and price 20 show a
            // discount of 10.
            int cc = NumberUtils.toInt(selectedField.getOriPrice()) - NumberUtils.toInt(selectedField.getPrice());
            String cd = getString(R.string.global_price_unit, String.valueOf(cc));
            mDiscountTv.setText(String.format("已优惠%s", cd));
        }
    }

}
