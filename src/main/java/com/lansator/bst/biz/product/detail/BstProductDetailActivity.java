/*
 * Shows one product's detail screen and runs the buy, remind, follow, SMS, guess, group or field
 * purchase and bargain-share actions launched from it. onCreate binds the views and reads the
 * product id, and initView starts the first load through PromotionRepository. That load, and every
 * later reload, ends in onResult(boolean, String, NewBstProductDetail), which picks list delegates
 * from what the response holds, fills the list, updates the bargain bar and fetches the guides.
 * Click handlers read the state that load leaves behind (productDetail, shareMode, dataProductId,
 * bargainEntity). Successful actions end in onRefresh or reloadProductDetail, which run the same
 * load path again.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatManager;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenSelectPayDialog;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.biz.setsms.SetSMSDialog;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.ShareMode;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideHelper;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品详情
 */
public class BstProductDetailActivity extends BaseActivity implements View.OnClickListener, SetSMSDialog.ResultListener, RefreshLayout.OnRefreshListener, PayManager.PaySuccessListener, PromotionCallbacks.ProductDetailCallback, PromotionCallbacks.ActionCallback, PromotionCallbacks.SubmitCallback,PromotionCallbacks.ProductInfoItemsCallback, ProductDetailTjBuyItemDelegate.BuyListener, ProductDetailNoBuyAdapter.OnGuessClickListener, ProductDetailHeadAdapter.SelectListener, SenSelectPayDialog.PayResultListener, SenItemClickHandler.PayCompleteListener, GuideHelper.GuideCallback {
    /**
     * Intent extra keys read by initView; the product id may be stored as a String or an int under
     * the same key.
     */
    public static final String EXTRA_PRODUCT_ID = "ProductId";
    public static final String EXTRA_PRODUCT_TYPE = "ProductType";
    public static final String EXTRA_FREE = "free";

    /**
     * Request code for AnalysisDetailActivity, opened by onLoginRequired; a RESULT_OK answer to it
     * reloads the detail.
     */
    private static final int REQUEST_CODE_REFRESH = 273;


    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mProductDetailView;
    /**
     * Bottom bargain bar; its visibility and texts are set only by updateBargainView.
     */
    @BindView(R.id.bargain_ll)
    LinearLayout mBargainLl;
    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;
    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;
    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;


    /**
     * Switches between loading, content and error states; retryClickListener is its retry action.
     */
    @BindView(R.id.multiple_detail_view)
    MultipleStatusView multiple_detail_view;

    /**
     * Product type from the last load, handed to memberAdapter as its source.
     */
    private String productType;

    ToolbarHelper toolbarHelper;
    ShareMode shareMode;
    /**
     * Rebate flag from the last load; it picks which delegates are added and whether tj items get
     * marked as rebate.
     */
    boolean isRebate;
    /**
     * Set from a clicked view's tag in onClick.
     */
    BstProductInfoItem selectedItem;
    /**
     * Product id from the last successful load; while it is empty the SMS dialog is not opened.
     */
    String dataProductId;

    SetSMSDialog smsDialog;
    /**
     * Copied from the detail just before showSmsDialog and picks the dialog's mode.
     */
    boolean receive;
    String smsExtra;
    String smsType;

    /**
     * Shared pay helper; onClick and onBuy set its url type, product id and free flag before each
     * payment.
     */
    PayManager payHelper;
    /**
     * Loads the detail and runs actions, reporting back through this activity's PromotionCallbacks
     * methods.
     */
    PromotionRepository promotionPresenter;
    ArrayList<Object> items;
    ProductDetailMemberAdapter memberAdapter;
    ProductDetailTjBuyItemDelegate tjBuyDelegate;
    /**
     * Free flag from EXTRA_FREE (0 when absent), passed to payHelper on every buy.
     */
    int freeType;
    private LoadMoreDelegationAdapter delegationAdapter;

    /**
     * Last loaded detail, also replaced by onClick when a clicked view carries a
     * NewBstProductDetail tag.
     */
    NewBstProductDetail productDetail;
    private LoadingDialog loadingDialog;
    private MatchGuessApi matchGuessApi;
    private PayServerApi payServerApi;
    private ProductServerApi productServerApi;
    private String productId;
    private DrawFloatManager drawHelper;
    private GuideHelper guideHelper;
    private GuideHelper bottomGuideHelper;
    /**
     * Bargain data from the last load, read by OnBargainClick.
     */
    BargainEntity bargainEntity;

    /**
     * Retry after an error repeats the same detail request and shows the loading state again.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            promotionPresenter.reloadProductDetail(BstProductDetailActivity.this, productId, BstProductDetailActivity.this);
            multiple_detail_view.showLoading();
        }
    };


    /**
     * Asks the server for an after-pay prize and shows ActivityDrawDialog only when its count
     * parses above zero, e.g. "3" shows the dialog and "0" does not; errors are dropped silently.
     * commitAllowingStateLoss lets the dialog be added even if the callback lands after the
     * activity state was saved.
     */
    private void showPayAfterPrize() {
        payServerApi.loadPayAfterPrize(new ResponseCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiResponse<PayAfterPrizeInfo> response) {
                if (response.hasError()) {
                    return;
                }
                PayAfterPrizeInfo info = response.getData();
                if (NumberUtils.toInt(info.getNum()) <= 0) {
                    return;
                }
                ActivityDrawDialog dialog = ActivityDrawDialog.newInstance(info);
                getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Builds the toolbar, pay helper, refresh handling and base adapter, resolves productId, and
     * issues the first detail request, whose result reaches onResult(boolean, String,
     * NewBstProductDetail).
     */
    private void initView() {
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("");
        if (UserSession.isSensitiveMode()) {
            toolbarHelper.setTitle("");
        }
        findViewById(R.id.service_iv).setOnClickListener(this);
        findViewById(R.id.share_iv).setOnClickListener(this);

        // The pay helper reports success to onPaySuccess through setResultListener.
        payHelper = new PayManager(this);
        payHelper.setShareAfterPay(true);
        payHelper.setResultListener(this);

        items = new ArrayList<>();
        freeType = getIntent().getIntExtra(EXTRA_FREE, 0);


        // Group data takes priority, with "0" as the default id; otherwise a String extra is used,
        // and if it is empty the int extra is turned into text, e.g. an int extra of 42 gives "42"
        // and an absent one gives "0".
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        if (reader.hasGroupData()) {
            productId =  reader.getString(EXTRA_PRODUCT_ID, "0");
        } else {
            productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
            if (TextUtils.isEmpty(productId)) {
                productId = String.valueOf(getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0));
            }
        }

        EventTracker.trackEvent(this, "", productId);

        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh may only start once the list cannot scroll further up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return BstProductDetailActivity.this.canChildScrollUp();
            }
        });

        promotionPresenter = new PromotionRepository();

        mProductDetailView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with only the course delegate; every load result adds the rest.
        delegationAdapter = new LoadMoreDelegationAdapter(false, null);
        delegationAdapter.delegatesManager.addDelegate(new CourseReadDelegate());

        tjBuyDelegate = new ProductDetailTjBuyItemDelegate();
        tjBuyDelegate.setListener(this);
        // memberAdapter and tjBuyDelegate are created once here; the load result chooses which of
        // them gets registered.
        memberAdapter = new ProductDetailMemberAdapter(this, this);

        // Shows the loading state before the first request so the screen is not blank.
        multiple_detail_view.showLoading();
        multiple_detail_view.setOnRetryClickListener(retryClickListener);

        promotionPresenter.reloadProductDetail(this, productId, this);

    }

    /**
     * Direction -1 asks whether the list can still scroll up; with no list it answers true, which
     * keeps pull-to-refresh from starting.
     */
    private boolean canChildScrollUp() {
        if (mProductDetailView != null) {
            return ViewCompat.canScrollVertically(mProductDetailView, -1);
        }
        return true;
    }

    /**
     * One handler for the toolbar icons and for views in the adapters that were given this
     * activity as listener. The tag is read first so the branch below works on the item that was
     * clicked.
     */
    @Override
    public void onClick(final View view) {
        final Object tag = view.getTag();
        if (tag instanceof NewBstProductDetail) {
            productDetail = (NewBstProductDetail) tag;
        }

        if (tag instanceof BstProductInfoItem) {
            selectedItem = (BstProductInfoItem) tag;
        }

        if (tag instanceof ShareMode) {
            shareMode = (ShareMode) tag;
        }

        int i1 = view.getId();
        if (i1 == R.id.service_iv) {
            // The chat screen needs the product fields, so nothing happens before a detail has
            // loaded.
            if (productDetail == null || productDetail.getData() == null || productDetail.getData().getProduct() == null) {
                return;
            }
            NewBstProductDetail.DataBean.ProductBean product = productDetail.getData().getProduct();
            PushNewProduct pushNewProduct = new PushNewProduct();
            pushNewProduct.setId(product.getProduct_id());
            pushNewProduct.setHeadUrl(product.getHead_url());
            pushNewProduct.setName(product.getProduct_name());
            pushNewProduct.setGradeName(product.getGrade_name());
            pushNewProduct.setDesc(product.getProduct_desc());

            startActivity(MessageChatActivity.createIntent(this, "0", "", pushNewProduct));
        } else if (i1 == R.id.detail_share_tv || i1 == R.id.share_iv) {
            // shareMode comes from the first entry of the loaded share list or from a clicked tag;
            // with neither, sharing is skipped.
            if (shareMode == null) {
                return;
            }

            int[] indexs = new int[]{};
            ShareFragment.newInstanceWithMedia(shareMode.getShare_title(), shareMode.getShare_desc(),
                    shareMode.getShare_img(), shareMode.getShare_url(), indexs)
                    .show(getSupportFragmentManager(), "shareMode_Fragment");
        } else if (i1 == R.id.btn_fbz || i1 == R.id.member_buy_tv) {
            // Buy branch; the view's tag is cast to BstProductInfoItem, so views with these ids
            // must carry that tag.
            if (productDetail == null || !AppHelper.checkLoginOrRedirect(this)) {
                return;
            }

            if (productDetail.getData() == null) {
                return;
            }
            final BstProductInfoItem itemTag = (BstProductInfoItem) view.getTag();
            payHelper.setUrlType(2).setProductId(itemTag.getProductId()).setFree(freeType);
            payHelper.payWithManager("1", productDetail.getData().getProduct().getProduct_id(), String.valueOf(itemTag.getMessageId()), productDetail.getData().getProduct().getProduct_desc(), itemTag.getPrice(), getSupportFragmentManager());
        } else if (i1 == R.id.tv_take) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                if (productDetail.getData() == null) {
                    return;
                }
                showLoadingDialog();
                // Toggles the reminder, sending "1" only when it is not set yet; onSubmitResult
                // handles the answer.
                promotionPresenter.submitAction(this, String.valueOf(productDetail.getData().getProduct().getProduct_id()), productDetail.getData().isRemind() ? "" : "1", this);
            }
        } else if (i1 == R.id.li_money) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                if (productDetail == null) return;

                if (productDetail.getData() == null) {
                    return;
                }

                if (productDetail.getData().getBtn_url() != null) {
                    // A fresh PayManager is used here, so the product id and url set on it do not
                    // change payHelper's settings.
                    new PayManager(this).setProductId(productDetail.getData().getProduct().getProduct_id()).setApiUrl(productDetail.getData().getBtn_url()).openWebPage("0");
                }
            }
        } else if (i1 == R.id.tv_message) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                Intent intent = new Intent(this, HintActivity.class);
                intent.putExtra(HintActivity.EXTRA_CURRENT, 1);
                startActivity(intent);
            }
        } else if (i1 == R.id.attention_tv) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                if (productDetail.getData() == null) {
                    return;
                }
                showLoadingDialog();
                // Toggles following in the same way, sending "1" only when not yet followed.
                promotionPresenter.requestAction(this, String.valueOf(productDetail.getData().getProduct().getProduct_id()), productDetail.getData().isAttention() ? "" : "1", this);
            }
        } else if (i1 == R.id.set_msg_ll) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                if (productDetail.getData() == null) {
                    return;
                }
                // receive is captured before the dataProductId check so showSmsDialog sees the
                // state of the current detail.
                receive = productDetail.getData().isReceive();
                if (TextUtils.isEmpty(dataProductId)) {
                    return;
                }
                showSmsDialog();

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must come before initView, which uses the bound views.
        setContentView(R.layout.act_product_detail);
        ButterKnife.bind(this);

        initView();
        matchGuessApi = new MatchGuessApi(this);
        payServerApi = new PayServerApi(this);
        productServerApi = new ProductServerApi(this);

        // Started on every load result and released on back press.
        drawHelper = new DrawFloatManager(this, "1", getSupportFragmentManager());

        guideHelper = new GuideHelper(this, getSupportFragmentManager(), "4");
        bottomGuideHelper = new GuideHelper(this, getSupportFragmentManager(), "5");


        // Only the bottom guide helper reports to this activity through GuideHelper.GuideCallback.
        bottomGuideHelper.setCallback(this);

        // Created for its side effects on the container; no reference is kept.
        new BubbleWindowManager(mContainerFl, "5",productId);
    }

    /**
     * Disposes the requests of the three API objects created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        matchGuessApi.disposeAll();
        payServerApi.disposeAll();
        productServerApi.disposeAll();
    }

    /**
     * Pull-to-refresh and successful actions all rerun the same load, which rebuilds the list.
     */
    @Override
    public void onRefresh() {
        promotionPresenter.reloadProductDetail(this, productId, this);
    }

    /**
     * Ignores the success flag: runs the normal after-pay work with a blank item, then opens the
     * analysis detail for the given id.
     */
    @Override
    public void onResult(boolean isSuccess, String productDetailId) {
        onPaySuccess(new BstProductInfoItem());

        startActivity(AnalysisDetailActivity.createIntent(this, productDetailId));
    }

    @Override
    public void onComplete() {
        // Reuses the after-pay path; the blank item is ignored by onPaySuccess.
        onPaySuccess(new BstProductInfoItem());
    }

    /**
     * In sensitive mode the pay dialog handles payment and reports back through onResult(boolean,
     * String); otherwise payHelper is set up with this item's product id and price, the same way
     * as the buy click.
     */
    @Override
    public void onBuy(BstProductInfoItem tjDataEntity) {
        if (productDetail == null || !AppHelper.checkLoginOrRedirect(this)) {
            return;
        }
        if (UserSession.isSensitiveMode()) {

            SenSelectPayDialog senSelectPayDialog = SenSelectPayDialog.newInstance(String.valueOf(tjDataEntity.getMessageId()), tjDataEntity.getProductId());
            senSelectPayDialog.setResultListener(this);
            getSupportFragmentManager().beginTransaction().add(senSelectPayDialog, "payDialog").commitAllowingStateLoss();
        } else {
            if (productDetail.getData() == null) {
                return;
            }
            payHelper.setUrlType(2).setProductId(tjDataEntity.getProductId()).setFree(freeType);
            payHelper.payWithManager("1", productDetail.getData().getProduct().getProduct_id(), String.valueOf(tjDataEntity.getMessageId()), productDetail.getData().getProduct().getProduct_desc(), tjDataEntity.getPrice(), getSupportFragmentManager());
        }
    }

    /**
     * The detail still holds its state from before the toggle, so isRemind false means the
     * reminder was just switched on, and only then is the dialog shown before reloading.
     */
    @Override
    public void onSubmitResult(boolean result, String msg, ABaseModel data) {
        hideLoadingDialog();
        if (!result) {
            return;
        }
        if (productDetail != null) {
            if (!productDetail.getData().isRemind()) {
                ProductDetailDailog productDetailDailog = ProductDetailDailog.newInstance(2);
                getSupportFragmentManager().beginTransaction().add(productDetailDailog, "productDetailDialog").commitAllowingStateLoss();
            }
            onRefresh();
        }
    }

    /**
     * Opens the score picker; its confirm callback sends the chosen score for this item's message
     * id through submitBetScore.
     */
    @Override
    public void onGuessClick(BstProductInfoItem item) {
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }

        final BetSelectScoreDialog dialog = BetSelectScoreDialog.newInstance(new MatchDataInfo());

        final String messageId = String.valueOf(item.getMessageId());
        dialog.setOnScoreSelectListener(new BetSelectScoreDialog.OnScoreSelectListener() {
            @Override
            public void confirm(int selectScore, String hitPrize) {
                submitBetScore(dialog, selectScore, messageId);
            }
        });

        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * These factories build intents for ProductDetailActivity, not for this class; createIntent
     * uses free flag 0.
     */
    public static Intent createIntent(Context context, int productId) {
        return createIntentWithFree(context, productId, 0);
    }

    public static Intent createIntentForProductId(Context context, String productId) {
        return ProductDetailActivity.createIntent(context, String.valueOf(productId));
    }

    public static Intent createIntentWithFree(Context context, int productId, int isFree) {
        return ProductDetailActivity.createIntent(context, String.valueOf(productId), isFree);
    }


    /**
     * Main load result. It shows the content state first, so a failed or empty response still
     * stops refreshing, then switches to the error state and shows the message.
     */
    @Override
    public void onResult(boolean result, String msg, NewBstProductDetail data) {
        drawHelper.start();

        multiple_detail_view.showContent();
        mRefreshLayout.setRefreshing(false);

        if (!result || data.getCode() != 0 || data.getData() == null) {
            ToastUtil.getInstance(this).show(msg);
            multiple_detail_view.showError();
            return;
        }

        NewBstProductDetail.DataBean body = data.getData();
        // A prize image in the response opens the prize dialog on every load that carries one.
        if (!TextUtils.isEmpty(body.getPrizeImg())) {
            PayPrizeManager manager = new PayPrizeManager(this);
            manager.showPrizeDialog(getSupportFragmentManager(), body.getPrizeImg());
        }

        dataProductId = body.getProduct().getProduct_id();
        productType = body.getProduct().getProduct_type();
        ArrayList<ShareMode> share = body.getShare();
        // Only the first share entry is used; an empty list keeps the previous shareMode.
        if (share.size() > 0) {
            shareMode = share.get(0);
        }

        isRebate = body.isIs_rebate();
        // monthDay is today's day of the month, stored so the list of seen rebate ids is reset
        // when the day changes.
        Time time = new Time();
        final int monthDay = time.monthDay;
        boolean topViewState = false;
        // The list of rebate products already seen is kept per day
        int oldMonthDay = (int) SharedPrefsUtil.getPreference(this, ProductDetailHeadAdapter.SHOW_EVERY_DAY_KEY, 0);
        // Ids are stored as ".12.34". On a new day the list is cleared and topViewState stays
        // false for that load. On the same day, a rebate product with id 56 is missing from
        // ".12.34", so topViewState becomes true and the list becomes ".12.34.56"; a second load
        // of 56 the same day finds it and leaves the flag false.
        if (oldMonthDay != monthDay) {
            SharedPrefsUtil.putPreference(this, ProductDetailHeadAdapter.PRODUCT_ID_KEY, "");
            SharedPrefsUtil.putPreference(this, ProductDetailHeadAdapter.SHOW_EVERY_DAY_KEY, monthDay);
        } else {
            String oldIds = (String) SharedPrefsUtil.getPreference(this, ProductDetailHeadAdapter.PRODUCT_ID_KEY, "");
            if (isRebate && !oldIds.contains("." + dataProductId)) {
                topViewState = true;
                oldIds += "." + dataProductId;
                SharedPrefsUtil.putPreference(this, ProductDetailHeadAdapter.PRODUCT_ID_KEY, oldIds);
            }
        }

        // The header delegate is always added; messages add the member (rebate) or buy delegate
        // plus the no-buy delegate, and tj items add the analysis and sensitive-list delegates,
        // plus the new-member delegate for rebate products.
        ProductDetailHeadAdapter productDetailHeadAdapter = new ProductDetailHeadAdapter(this, this);
        productDetailHeadAdapter.setSelectListener(this);
        delegationAdapter.delegatesManager.addDelegate(productDetailHeadAdapter);
        if (data.getData().getMessages().size() > 0) {
            if (isRebate) {
                delegationAdapter.delegatesManager.addDelegate(memberAdapter);
            } else {
                delegationAdapter.delegatesManager.addDelegate(tjBuyDelegate);
            }

            ProductDetailNoBuyAdapter noBuyAdapter = new ProductDetailNoBuyAdapter(this, this);
            noBuyAdapter.setOnGuessClickListener(this);
            delegationAdapter.delegatesManager.addDelegate(noBuyAdapter);
        }
        if (data.getData().getTj().size() > 0) {

            if (isRebate) {
                delegationAdapter.delegatesManager.addDelegate(new ProductDetailNewMemberAdapter());
            }
            AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
            delegationAdapter.delegatesManager.addDelegate(analysisListItemDelegate);
            SenListItemDelegate itemDelegate = new SenListItemDelegate(new SenItemClickHandler(this, getSupportFragmentManager(), this));
            delegationAdapter.delegatesManager.addDelegate(itemDelegate);
        }
        // The adapter is attached after its delegates are registered, then emptied before this
        // response's items are added.
        mProductDetailView.setAdapter(delegationAdapter);
        delegationAdapter.clearItems();

        memberAdapter.setSource(productType);
        NewBstProductDetail.DataBean.ProductBean product = body.getProduct();
        tjBuyDelegate.setItemType(product.getProduct_type());
        // The fresh response replaces productDetail, and the header reads its topViewState flag.
        productDetail = data;
        productDetail.getData().setTopViewState(topViewState);

        // The header item goes first, then messages, then tj items.
        delegationAdapter.addItem(productDetail);

        if (data.getData().getMessages().size() > 0) {
            delegationAdapter.addItems(data.getData().getMessages());
        }

        if (data.getData().getTj().size() > 0) {
            if (isRebate) {
                // For rebate products only tj items with status "0" are marked as rebate before
                // being added.
                for (TjListItem tjListItem : data.getData().getTj()) {
                    if ("0".equals(tjListItem.getStatus())) {
                        tjListItem.setRebate(true);
                    }

                }
                delegationAdapter.addItems(data.getData().getTj());
            } else {
                delegationAdapter.addItems(data.getData().getTj());
            }

        }

        // A null bargain or one with empty status hides the bargain bar.
        updateBargainView(body.getBargain());

        refreshGuides();
    }

    /**
     * Opens the analysis detail for this message and waits for its result so a RESULT_OK can
     * reload this screen.
     */
    @Override
    public void onLoginRequired(BstProductInfoItem tjDataEntity) {
        Intent intent = AnalysisDetailActivity.createIntent(this, String.valueOf(tjDataEntity.getMessageId()));
        startActivityForResult(intent, REQUEST_CODE_REFRESH);
    }


    /**
     * 设置短信
     */
    private void showSmsDialog() {
        if (receive) {
            smsType = "2";
            smsDialog = SetSMSDialog.newInstanceWithContent(false, dataProductId, smsExtra, smsType, productDetail.getData().getReceiveTips());
            smsDialog.setResultListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        } else {
            smsType = "1";
            smsDialog = SetSMSDialog.newInstanceWithContent(true, dataProductId, smsExtra, smsType, productDetail.getData().getReceiveTips());
            smsDialog.setResultListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        }
    }

    /**
     * Closes this screen when the result is false.
     */
    @Override
    public void onResult(boolean result) {
        if (!result) {
            finish();
        }
    }


    /**
     * Safe to call before any loading dialog exists.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Result of the SMS-receive action. Code 0 with a loaded detail shows dialog 1 when the detail
     * still says not received, reloads and returns; any other code shows the server's error
     * message. A null result only hides the loader.
     */
    @Override
    public void onResult(ABaseModel data) {
        hideLoadingDialog();
        if (data == null) {
            return;
        }
        if (data.getCode() == 0) {
            if (productDetail != null) {
                if (!productDetail.getData().isReceive()) {
                    ProductDetailDailog.newInstance(1).show(getSupportFragmentManager(), "productDetailDailog");
                }
                onRefresh();
                return;
            }
        }
        ToastUtil.getInstance(this).show(data.getErrMsg());
    }

    /**
     * After payment: notifies recommendation lists through EventBus, reloads this detail, marks
     * RESULT_OK for the caller, then asks for an after-pay prize.
     */
    @Override
    public void onPaySuccess(BstProductInfoItem tjDataEntity) {
        EventBus.getDefault().post(new UpdateRecommendList());

        promotionPresenter.reloadProductDetail(this, productId, this);

        setResult(RESULT_OK);

        showPayAfterPrize();
    }

    /**
     * Result of the follow toggle: a success reloads only once a detail has loaded.
     */
    @Override
    public void onResult(boolean result, String msg, ABaseModel data) {
        hideLoadingDialog();
        if (!result) {
            return;
        }
        if (productDetail != null) {
            onRefresh();
        }
    }

    /**
     * Reuses one LoadingDialog instance across all actions.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getClass().getName());
    }


    /**
     * Rebuilds the list as the loaded header plus the new items; on failure or an empty list only
     * the header stays and the message is shown. A zero-distance scroll runs 500 ms later.
     */
    @Override
    public void onResult(boolean result, String msg, List<BstProductInfoItem> listItems) {
        delegationAdapter.clearItems();
        if (productDetail != null) {
            delegationAdapter.addItem(productDetail);
        }
        if (!result || listItems == null || listItems.size() < 1) {
            ToastUtil.getInstance(this).show(msg);
            return;
        }
        delegationAdapter.addItems(listItems);
        mProductDetailView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProductDetailView.smoothScrollBy(0, 0);
            }
        }, 500);
    }

    /**
     * Sends the chosen score; the message is shown and sendPlaySuccess is posted on any non-error
     * response, but the dialog is dismissed only for code 0 while it is still visible.
     */
    private void submitBetScore(final BetSelectScoreDialog dialog, int number, String messageId) {
        showLoadingDialog();
        matchGuessApi.followBet(number, messageId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                hideLoadingDialog();
                if (response.hasError()) {
                    ToastUtil.getInstance(BstProductDetailActivity.this).show(response.getMessage());
                    return;
                }

                ABaseModel mBaseModel = response.getData();
                ToastUtil.getInstance(BstProductDetailActivity.this).show(mBaseModel.getMsg());
                EventBus.getDefault().post(new sendPlaySuccess());

                if (mBaseModel.getCode() == 0 && dialog.isVisible()) {
                    dialog.dismissAllowingStateLoss();
                }

                StatisticsManager.logEvent(BstProductDetailActivity.this, "50011", "球王争霸-赛事竞猜-产品详情-下注");
            }
        });
    }

    /**
     * Asks for confirmation with the group price highlighted in the main color; only the right
     * button dismisses the dialog and pays for the group id.
     */
    @Override
    public void onGroupSelected(final NewBstProductDetail.GroupListItem item) {
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }
        Spanned spanned = SpanUtil.highlight(String.format("", item.getPrice()), new int[]{ContextCompat.getColor(this, R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(spanned).setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int witch, CommonTipsDialog dialog) {

            }
        })
                .setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int witch, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        payHelper.payProduct(BstProductDetailActivity.this, "", item.getGroupId(), item.getPrice());
                    }
                }).show();
    }

    /**
     * Builds the price text with the global price unit and lets payHelper show the buy
     * confirmation for this field.
     */
    @Override
    public void onFieldSelected(ProductFieldListItem listItem) {
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }
        String message = String.format("", getString(R.string.global_price_unit, listItem.getPrice()));
        payHelper.showBuyConfirm(this, listItem.getFid(), listItem.getNum(), listItem.getPrice(), message);
    }

    /**
     * Guide ids "4" and "5" are fetched again after every load, with true for the top helper and
     * false for the bottom one.
     */
    private void refreshGuides() {
        guideHelper.fetchGuideInfo(true, 2);

        bottomGuideHelper.fetchGuideInfo(false, 2);
    }

    /**
     * Reloads only for REQUEST_CODE_REFRESH returning RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == RESULT_OK) {
            promotionPresenter.reloadProductDetail(this, productId, this);
        }
    }

    /**
     * Releases the draw float and asks the bottom guide for its next step; super is not called
     * here, so the back press does not close the screen by itself.
     */
    @Override
    public void onBackPressed() {
        if (drawHelper != null) {
            drawHelper.release();
        }
        
        bottomGuideHelper.showNextGuide();
    }

    /**
     * The get button needs a login and an unfinished bargain, then shares with media 0 and 1;
     * after a share result the bargain result is requested and the detail reloads when it
     * succeeds. The more button opens the free list with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_get_ll:
                if (AppHelper.checkLoginOrRedirect(this)) {
                    if (bargainEntity == null || TextUtils.equals(bargainEntity.getStatus(), BargainEntity.BARGAIN_STATUS_FINISH)) {
                        return;
                    }

                    ShareFragment fragment = ShareFragment.newInstanceWithMedia(bargainEntity.getShareTitle(), bargainEntity.getShareDesc(), bargainEntity.getShareImg(), bargainEntity.getShareUrl(), new int[]{0, 1});
                    getSupportFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
                    fragment.setShareStartListener(new ShareHelper.ShareCallback() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtil.logMessage("bargain share onResult", share_media);
                            productServerApi.loadBargainResult(UserSession.getUserId(), productId, new ResponseCallback<ProductBarginResultInfo>() {
                                @Override
                                public void onResult(ApiResponse<ProductBarginResultInfo> response) {
                                    if (!response.hasError()) {
                                        onRefresh();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            LogUtil.logMessage("bargain share onCancel", share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtil.logMessage("bargain share onError", share_media);
                        }
                    });
                }
                break;
            case R.id.bargain_more_tv:
                Intent intent = ProductFreeActivity.newIntent(this, 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Keeps the entity for OnBargainClick, then hides the bar when there is no status. Known
     * statuses set the status text and description: not started shows how many people have
     * claimed, bargaining hides the description, finished shows the fixed hint. An unknown status
     * leaves the previous texts unchanged.
     */
    private void updateBargainView(BargainEntity entity) {
        bargainEntity = entity;
        if (entity == null || TextUtils.isEmpty(entity.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
            return;
        }
        mBargainLl.setVisibility(View.VISIBLE);
        mBargainMoreTv.setText("免费领取更多");

        switch (entity.getStatus()) {
            case BargainEntity.BARGAIN_STATUS_NOT_START:
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                String txt = String.format("已有%s人成功领取", entity.getPerson());
                mBargainDescTv.setText(txt);
                break;
            case BargainEntity.BARGAIN_STATUS_BARGAINING:
                txt = String.format("", entity.getDerate());
                mBargainStatusTv.setText(txt);
                mBargainDescTv.setVisibility(View.GONE);
                break;
            case BargainEntity.BARGAIN_STATUS_FINISH:
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                break;
        }
    }
}
