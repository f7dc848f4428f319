/*
 * Shows one expert product's detail page: a header bound from the loaded product detail and a
 * RecyclerView of purchasable items. The RecyclerView uses the fourteen-match adapter when cpType
 * is 12 and the list adapter otherwise. onCreate binds views, reads the launch extras and picks
 * the adapter. Each onResume, pull-to-refresh and matching broadcast then asks PromotionRepository
 * for the detail plus either the fourteen modes or the info items, and the onResult callbacks
 * store the data and rebind the views. Header and item clicks go through onClick to PayManager
 * payments, the follow toggle, a web pay page or the SMS reminder dialog. A successful follow
 * toggle sets remindChanged, and back navigation then returns RESULT_CODE_REFRESH.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.biz.setsms.SetSMSDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.product.BstProductInfoFourteenAdapter;
import com.lansator.sportsapp.adapter.product.BstProductInfoListAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.UserAttentionProductEvent;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是产品的详情页
 */
@Deprecated
public class BstProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener,
        PromotionCallbacks.ProductDetailCallback, PromotionCallbacks.ProductInfoItemsCallback, PromotionCallbacks.FourteenModesCallback, PromotionCallbacks.SubmitCallback, SetSMSDialog.ResultListener, PayManager.PaySuccessListener, RefreshLayout.OnRefreshListener {
    /**
     * Page name reported to MobclickAgent on resume and pause, so the pair brackets one page
     * visit.
     */
    private static final String TAG = "BstProductInfoActivity";

    /**
     * The factories write the product id as an int, but it is read first as a string and then as
     * an int; both forms are accepted.
     */
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_POWER_TYPE = "PowerType";
    public static final String EXTRA_CP_TYPE = "cpType";
    public static final String EXTRA_FREE = "free";

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views can be used before that call.
     */
    @BindView(R.id.product_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.product_head_view)
    LinearLayout mProductHeadView;

    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.hot_tv)
    TextView hot_tv;
    @BindView(R.id.layout_view)
    LinearLayout layout_view;

    /**
     * Header views looked up inside mProductHeadView by initTitleBar, not by ButterKnife.
     */
    private LinearLayout setMsgLayout;
    TextView receiveMsgText;
    ImageView setMsgImage;
    ImageView setImgLine;
    /**
     * Copied from the detail's receive flag on each bind; true makes the header offer cancelling
     * and the SMS dialog run in cancel mode ("2"), false offers receiving ("1").
     */
    private boolean isReceived;

    Activity activity;

    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so it lives for the whole
     * activity.
     */
    private BroadcastReceiver receiver;

    /**
     * Called when the detail result arrives, whether or not it succeeded, so the spinner always
     * stops about 300 ms after the detail request answers.
     */
    private void stopRefreshDelayed() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }


    /**
     * A position of -1 means the intent carried no list position, so no attention event is posted.
     */
    private void postAttentionEvent(boolean isTake) {
        if (position == -1) {
            return;
        }
        EventBus.getDefault().post(new UserAttentionProductEvent(position, isTake));
    }

    /**
     * The selected state follows isTake, so the button's selected drawable matches the text: true
     * shows "已关注", false the follow prompt.
     */
    private void updateFollowButton(boolean isTake) {
        followText.setText(isTake ? "已关注" : " +关注提醒");
        followText.setSelected(isTake);
    }


    /**
     * Must run before bindProductDetail can do anything, because binding returns early while
     * holder is null; onCreate calls it first for that reason.
     */
    private void initTitleBar() {

        holder = new ViewHolder(this, mProductHeadView);
        setMsgLayout = (LinearLayout) holder.getView(R.id.set_msg_ll);
        followText = (TextView) holder.getView(R.id.tv_take);
        setMsgImage = (ImageView) holder.getView(R.id.imag_set_msg);
        receiveMsgText = (TextView) holder.getView(R.id.receive_msg_tv);
        setImgLine = (ImageView) holder.getView(R.id.set_img_line);

        mRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture consults this callback, so a pull only counts as a refresh when the
        // nested scroll view cannot move further up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Returns true while the scroll view can still scroll up, and also when the view
                // is missing.
                return registerMuteReceiver();
            }
        });
    }

    /**
     * view init
     */
    private void showInvalidOperationAndExit() {
        // The list sits inside the NestedScrollView, and nested scrolling is switched off so the
        // outer view does all the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        productRecyclerView.setLayoutManager(linearLayoutManager);

        productRecyclerView.setNestedScrollingEnabled(false);
        itemList = new ArrayList<BstProductInfoItem>();
        // The factories store an int, so getStringExtra yields null and the int path is used:
        // createIntent(ctx, 42) gives "42", and a missing extra gives "0".
        productId2 = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        free = getIntent().getIntExtra(EXTRA_FREE, 0);
        if (TextUtils.isEmpty(productId2)) {
            productId2 = String.valueOf(getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0));
        }

        // Defaults to -1 when absent, which postAttentionEvent treats as "no list row".
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);

        // Defaults to 0, which selects the ordinary list adapter below.
        cpType = getIntent().getIntExtra(EXTRA_CP_TYPE, 0);

        powerType = getIntent().getStringExtra(EXTRA_POWER_TYPE);

        // A pending group JSON overrides the intent's product id and is then cleared so it is used
        // once; if "ProductId" is missing, the exception leaves the intent id in place and the
        // group is kept.
        if (groupJson != null) {
            try {
                productId2 = groupJson.getString("ProductId");
                // 清空组合信息
                groupJson = null;
            } catch (JSONException e) {
                // ignored
            }
        }

        setTitle("专家推介");
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reports a refresh result only after the follow state has changed,
                // matching the hardware back handling in onKeyDown.
                if (remindChanged) {
                    setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
                }
                finish();
            }
        });


        // Only one adapter is ever created. Both receive this activity as their click listener, so
        // item buy buttons arrive in onClick. The adapter is also kept as the RecyclerView tag.
        if (cpType == 12) {  // 足彩14场数据
            fourteenAdapter = new BstProductInfoFourteenAdapter(this, fourteenList, this, this.cpType);
            productRecyclerView.setAdapter(fourteenAdapter);
            productRecyclerView.setTag(fourteenAdapter);
        } else {
            listAdapter = new BstProductInfoListAdapter(this, itemList, this, this.cpType);
            productRecyclerView.setAdapter(listAdapter);
            productRecyclerView.setTag(listAdapter);

        }

    }

    /**
     * Direction -1 asks whether content can scroll toward the top; with no scroll view it reports
     * true, which keeps a refresh from starting.
     */
    private boolean registerMuteReceiver() {
        if (mNestedScrollView != null) {
            return ViewCompat.canScrollVertically(mNestedScrollView, -1);
        }
        return true;
    }


    /**
     * Exactly one of these is non-null after onCreate, chosen by cpType; code that touches them
     * checks for null.
     */
    private BstProductInfoListAdapter listAdapter;
    private BstProductInfoFourteenAdapter fourteenAdapter;

    /**
     * 产品IID号
     */
    private String productId2;

    /**
     * Extra from createIntentWithFree, default 0, passed to PayManager.setFree on every purchase
     * path.
     */
    int free;

    /**
     * 在关注列表中的位置
     */
    private int position;

    private int cpType;

    private ArrayList<BstProductInfoItem> itemList;
    private ViewHolder holder;
    private TextView followText;


    /**
     * 远程加载的产品详情
     */
    private NewBstProductDetail productDetail;
    /**
     * Latest successful item load; bindListItems copies it into itemList, which the list adapter
     * displays.
     */
    private List<BstProductInfoItem> items;

    private String smsKey;
    /**
     * "1" to receive reminders or "2" to cancel them, set just before the dialog is created.
     */
    private String smsType;


    /**
     * Created in onCreate with this activity as its result listener, so a completed payment lands
     * in onPaySuccess.
     */
    PayManager orderHelper;
    /**
     * 用户产品短信提醒DIALOG
     */
    SetSMSDialog smsDialog;
    /**
     * Product id from the most recent bound detail; the SMS dialog uses this, not productId2.
     */
    private String detailProductId;
    private double amount;

    /**
     * 足彩14场数据
     */
    ArrayList<ProductFourteenMode> fourteenList = new ArrayList<>();

    /**
     * Each factory stores the product id as an int extra, which the reader then converts to a
     * string.
     */
    public static Intent createIntent(Context context, int productId) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }
    public static Intent createIntentWithPosition(Context context, int productId, int pos) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_POSITION, pos);
        return intent;
    }

    public static Intent createIntentWithPowerType(Context context, int productId, String powerType, int cpType) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_POWER_TYPE, powerType);
        intent.putExtra(EXTRA_CP_TYPE, cpType);
        return intent;
    }


    public static Intent createIntentWithFree(Context context, int productId, int free) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_FREE, free);
        return intent;
    }

    // 提醒状态是否已改变
    private boolean remindChanged = false;

    /**
     * Performs all loads and the follow submit; results come back through the onResult and
     * onSubmitResult overloads on this activity.
     */
    PromotionRepository promotionPresenter = new PromotionRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_product_info);
        // Views must be bound before initTitleBar and showInvalidOperationAndExit, which both use
        // bound fields.
        ButterKnife.bind(this);
        activity = this;
        orderHelper = new PayManager(this);
        orderHelper.setResultListener(this);

        initTitleBar();
        // Reads the intent extras; the first data load happens in onResume, which runs after
        // onCreate.
        showInvalidOperationAndExit();

        // A broadcast with this action triggers the same reload as a pull-to-refresh: the detail,
        // then fourteen modes or list items depending on cpType.
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                promotionPresenter.loadProductDetail(BstProductInfoActivity.this, productId2, BstProductInfoActivity.this);
                
                if (cpType == 12) {  // 足彩14场数据
                    promotionPresenter.loadFourteenModes(BstProductInfoActivity.this, productId2, BstProductInfoActivity.this);
                } else {
                    promotionPresenter.loadProductInfoItems(BstProductInfoActivity.this, productId2, BstProductInfoActivity.this);
                }
            }
        };
        registerReceiver(receiver, filter);
    }

    /**
     * 绑定产品详情数据
     */
    private void bindProductDetail() {
        // Nothing can be bound before initTitleBar has created the holder.
        if (holder == null) {
            return;
        }
        // Defaults stay empty when the detail has no product, so the header fields are cleared
        // rather than left stale.
        String   head_url = ""; //专家图片
        String   product_desc = "";  //产品描述
        String   attention_count = "";  //专家关注人数
        String   winMonth = "";  //中奖率
        String   product_name = "";  //专家产品标题
        String   product_typename = "";//擅长
        String   btn_title = "";//底部跳转文案
        String   btn_title_second = "";//底部第二个跳转文案
        boolean is_take = false;

        // Only a detail with data and a product sets these values; otherwise only the defaults
        // below are applied.
        if (productDetail != null && productDetail.getData() != null && productDetail.getData().getProduct() != null) {
            NewBstProductDetail.DataBean.ProductBean product = productDetail.getData().getProduct();

            isReceived = productDetail.getData().isReceive();

            detailProductId = productDetail.getData().getProduct().getProduct_id();
            is_take = productDetail.getData().isRemind();    //是否设置提醒

            int onDrawable = R.drawable.shape_stroke_orange_corner;
            int colorBackground = getResources().getColor(R.color.main_color) ;

            holder.setVisible(R.id.gold_iv, product.IsNecessary()).
                    setVisible(R.id.hot_tv, productDetail.getData().isDis_info()).
                    setVisible(R.id.is_bk_tv, productDetail.getData().is_bk()).
                    setHtmlText(R.id.hot_tv, "您拥有购买以下推介<font color='#EF2900'> 买一送一 </font>特惠").
                    setVisible(R.id.recommend_expert_grade_tv, product.IsGrade_name()).  // 推荐专家等级(false为隐藏）
                    setText(R.id.recommend_expert_grade_tv, product.getGrade_name()).
                    setBackgroundRes(R.id.recommend_expert_grade_tv, onDrawable).
                    setTextColor(R.id.recommend_expert_grade_tv,colorBackground);

            // For cp_type 1 or 2, last and this week's profit are shown with "分". Each value is
            // green when its size flag is true and red otherwise; other types show the alternate
            // view.
            if (product.getCp_type() == 1 || product.getCp_type() == 2){ // 竞彩专家显示战绩
                holder.setVisible(R.id.week_win_view, true)
                        .setVisible(R.id.week_view_one, false)
                        .setText(R.id.up_week_win_tv, product.getLastweek_profit() + "分")
                        .setText(R.id.week_win_tv, product.getThisweek_profit() + "分")
                        .setTextColor(R.id.up_week_win_tv,product.IsLastweekSize() ? Color.parseColor("#2F805D") : Color.parseColor("#FF0034"))
                        .setTextColor(R.id.week_win_tv,product.IsThisweekSize() ? Color.parseColor("#2F805D") : Color.parseColor("#FF0034"));
            }else{
                holder.setVisible(R.id.week_win_view, false)
                        .setVisible(R.id.week_view_one, true);
            }

            btn_title = productDetail.getData().getBtn_title(); // 按钮标题
            // Both button labels come from getBtn_title, so the two buttons show the same text.
            btn_title_second = productDetail.getData().getBtn_title();
            // The winning layout is shown only for a non-empty trend. "1" adds a win icon and "0"
            // a lose icon; any other value inflates a view that is never added. For example,
            // ["1","0","x"] shows two icons.
            if (product.getWin_trend() != null) {
                holder.setShown(R.id.winning_layout, product.getWin_trend().size() > 0);
                LinearLayout lin = (LinearLayout) holder.getView(R.id.add_winning_view);
                // Clearing first keeps repeated binds, which happen on every resume and refresh,
                // from stacking icons.
                lin.removeAllViews();
                for (int i = 0; i < product.getWin_trend().size(); i++) {
                    View view = View.inflate(this, R.layout.add_winning_view, null);
                    ImageView img = (ImageView) view;

                    switch (product.getWin_trend().get(i)) {
                        case "1":
                            img.setImageResource(R.drawable.user_icon_win);
                            lin.addView(img);
                            break;
                        case "0":
                            img.setImageResource(R.drawable.user_icon_lose);
                            lin.addView(img);

                            break;
                    }

                }

            } else {
                holder.setShown(R.id.winning_layout, false);
            }
            // 专家擅长的运动
            product_typename = product.getProduct_typename();
            // 头像
            head_url = product.getHead_url();
            // 产品简介
            product_desc = product.getProduct_desc();

            // 专家关注数量
            attention_count = product.getAttention_count() + "关注";

            // 专家名称
            product_name = product.getProduct_name();
            // 专家命中率
            winMonth = product.getWin_month();
            // The product type replaces the powerType read from the intent and is pushed into the
            // list adapter as its tab type.
            powerType = product.getProduct_type();

            if (listAdapter != null) {
                listAdapter.setTabType(powerType);
                listAdapter.notifyDataSetChanged();
            }
        }


        // Runs with or without a product; the receive state drives the container's activated
        // state, the hidden set icon and line, and which reminder string is shown.
        holder
                .setActivated(R.id.set_msg_ll, isReceived)
                .setText(R.id.winning_tv, winMonth + "%")
                .setText(R.id.goodat_tv, product_typename)
                .setOnClickListener(R.id.set_msg_ll, this)
                .setOnClickListener(R.id.li_money, this)
                .setShown(R.id.imag_set_msg, !isReceived)
                .setShown(R.id.set_img_line, !isReceived)
                .setText(R.id.receive_msg_tv, isReceived ? getResources().getString(R.string.bst_set_msg_no) : getResources().getString(R.string.bst_set_msg));

        // 头像
        holder.setImageUrl(R.id.productImage, head_url);
        // 产品简介
        holder.setText(R.id.tv_productIntroduce, product_desc);
        // 专家关注数量
        holder.setText(R.id.tv_attionCount, attention_count);
        // 专家名称
        holder.setText(R.id.tv_title, product_name);
        holder.setOnClickListener(R.id.tv_take, this);

        // The follow button reflects the server's remind flag; onSubmitResult later flips it
        // locally.
        updateFollowButton(is_take);
        holder.setText(R.id.li_bnt_notice,btn_title);
        holder.setText(R.id.li_bnt_notice_second,btn_title_second);
        mNestedScrollView.smoothScrollBy(0,0);
    }

    /**
     * 加载列表项数据
     */
    private void bindListItems() {
        // Replaces the contents of the list the adapter already holds instead of swapping lists,
        // so notifyDataSetChanged sees the new rows.
        if (itemList != null) {
            itemList.clear();
        }

        itemList.addAll(items);
        if (listAdapter != null) {
            // Amount and tab type are pushed again because a list load can finish after the detail
            // bind.
            listAdapter.setAmount(amount);
            listAdapter.setTabType(powerType);
            listAdapter.notifyDataSetChanged();

            mNestedScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNestedScrollView.smoothScrollBy(0,0);
                }
            }, 300);

        }
    }

    /**
     * 显示短信提醒设置对话框
     */
    private void showSetSmsDialog() {


        // Receive state picks the mode: true opens a cancel dialog (flag false, type "2"), false
        // opens a receive dialog (flag true, type "1"), both for detailProductId.
        if (isReceived){//取消
            smsType = "2";
            smsDialog = SetSMSDialog.newInstance(false, detailProductId, smsKey, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        }else{//领取
            smsType = "1";
            smsDialog = SetSMSDialog.newInstance(true, detailProductId, smsKey, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        }
    }
    private String powerType;

    @Override
    public void onClick(View v) {

            // Item buttons carry their data in the view tag, so each branch casts the tag to the
            // model of the adapter that set it.
            int btnId = v.getId();
            // Buy one list message: needs a loaded detail, uses URL type 2, and pays for the
            // tagged item's message id.
            if (btnId == R.id.btn_fbz) {
                if (productDetail == null) {
                    return;
                }
                if (productDetail.getData() == null) {
                    return;
                }
                BstProductInfoItem item = (BstProductInfoItem) v.getTag();
                orderHelper
                        .setUrlType(2)
                        .setProductId(item.getProductId()).setFree(free);
                // 弹出订支付界面
                orderHelper.payWithManager("1", productDetail.getData().getProduct().getProduct_id(), String.valueOf(item.getMessageId()),
                        productDetail.getData().getProduct().getProduct_desc(), String.valueOf(amount), getSupportFragmentManager());

            } else if (btnId == R.id.football_buy) {
                if (fourteenAdapter == null) {
                    return;
                }

                if (productDetail == null) {
                    return;
                }
                if (productDetail.getData() == null) {
                    return;
                }
                ProductFourteenMode.TjListBean tjListBean = (ProductFourteenMode.TjListBean) v.getTag();
                // Only fourteen-match entries with status 0 can be bought; other statuses ignore
                // the click.
                if (tjListBean.getStatus() != 0) {
                    return;
                }
                orderHelper.setUrlType(0).setFree(free);
                orderHelper.payWithManager("1", productDetail.getData().getProduct().getProduct_id(), String.valueOf(tjListBean.getMessageId()),
                        productDetail.getData().getProduct().getProduct_desc(), String.valueOf(amount), getSupportFragmentManager());
            } else if (btnId == R.id.tv_buy) {
                if (fourteenAdapter == null) {
                    return;
                }

                if (productDetail == null) {
                    return;
                }
                if (productDetail.getData() == null) {
                    return;
                }
                // Buys a whole fourteen-match group through the confirm URL, sending the group
                // number as the message identifier.
                ProductFourteenMode prAsync = (ProductFourteenMode) v.getTag();
                orderHelper.setUrlType(0).setFree(free);
                orderHelper.payViaHttp(ApiUrls.ApiWebserviceViewConfirmSfc14Url, "1", productDetail.getData().getProduct().getProduct_id(),
                        String.valueOf(prAsync.getGroup()), productDetail.getData().getProduct().getProduct_desc(), String.valueOf(amount));
            } else if (btnId == R.id.tv_take) {

                if (productDetail.getData() != null) {
                    // Sends "2" when reminding is on and "1" when off; onSubmitResult flips the
                    // local flag only after success.
                    promotionPresenter.submitAction(this,  String.valueOf(productDetail.getData().getProduct().getProduct_id()), productDetail.getData().isRemind() ? "2" : "1", this);
                }

            } else if (btnId == R.id.li_money) {// 去付款
                // Requires login. It builds a title and URL pair from the button's title and URL
                // plus the suffix "0&ProductId=<id>", then opens the pay web page with index 0 as
                // title and index 1 as URL.
                if (AppHelper.checkLoginOrRedirect(this)) {
                    if (productDetail == null) {
                        return;
                    }
                    if (productDetail.getData() == null || productDetail.getData().getBtn_url() == null) {
                        return;
                    }
                    List<String> list = AppHelper.buildWebUrlPair(productDetail.getData().getBtn_title(), productDetail.getData().getBtn_url(), "0&ProductId=" + productDetail.getData().getProduct().getProduct_id());
                    Intent intent = new Intent(BstProductInfoActivity.this, PayWebViewActivity.class);
                    LogUtil.logMessage("aaaa", list.get(1));
                    intent.putExtra("PayScene", 2);
                    intent.putExtra(PayWebViewActivity.TITLE_KEY, list.get(0));
                    intent.putExtra(PayWebViewActivity.URL_KEY, list.get(1));
                    intent.putExtra("ProductId", productId2);
                    startActivity(intent);

                }
            } else if (btnId == R.id.tv_message) {
                // Requires login and opens the hint screen on its tab index 1.
                if (AppHelper.checkLoginOrRedirect(this)) {
                    startActivity(new Intent(this, HintActivity.class).putExtra(HintActivity.EXTRA_CURRENT, 1));
                } else {
                    return;
                }
            }   // 领取专家提醒
            else if (btnId == R.id.set_msg_ll) {
                showSetSmsDialog();
            }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared video player and stops listening for the reload broadcast.
        IjkVideoPlayer.getInstance().release();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only returns the refresh result code when the follow state changed; otherwise
        // default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && remindChanged) {
            setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Same reload as onResume, started by the pull gesture; the detail callback stops the spinner.
     */
    @Override
    public void onRefresh() {
        promotionPresenter.loadProductDetail(this, productId2, this);
        if (cpType == 12) {  // 足彩14场数据
            promotionPresenter.loadFourteenModes(this, productId2, this);
        } else {
            promotionPresenter.loadProductInfoItems(this, productId2,this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

        // Runs on the first start too, so this is where the initial load happens; it also reloads
        // after returning from payment or web screens.
        promotionPresenter.loadProductDetail(this, productId2, this);
        if (cpType == 12) {  // 足彩14场数据
            promotionPresenter.loadFourteenModes(this, productId2, this);
        } else {
            promotionPresenter.loadProductInfoItems(this, productId2,this);
        }
    }

    /**
     * The result is ignored.
     */
    @Override
    public void onResult(ABaseModel result) {

    }

    @Override
    public void onSubmitResult(boolean success, String msg, ABaseModel result) {
        // Flips the local remind flag instead of reloading, and records the change so that leaving
        // the page returns a refresh result.
        if (success) {
            remindChanged = true;
            productDetail.getData().setRemind(!productDetail.getData().isRemind());  // 取反
            updateFollowButton(productDetail.getData().isRemind());
        }
    }

    @Override
    public void onResult(boolean success, String msg, NewBstProductDetail result) {
        // The spinner is stopped before checking success, so a failed load also ends the refresh;
        // on failure the previous detail stays.
        stopRefreshDelayed();
        if (success) {
            productDetail = result;
            if (productDetail != null && productDetail.getData() != null && productDetail.getData().getProduct() != null) {
                bindProductDetail();
                // Re-pushes amount and the product type set during binding into the list adapter.
                if (listAdapter != null) {
                    listAdapter.setAmount(amount);
                    listAdapter.setTabType(powerType);
                    listAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void onResult(boolean success, String msg, List<BstProductInfoItem> result) {
        if (success) {
            items = result;
            // A null or empty result leaves the previously shown items in place.
            if (items != null && items.size() > 0) {
                bindListItems();
            }
        }
    }


    @Override
    public void onResult(boolean success, String msg, ArrayList<ProductFourteenMode> result) {
        // On failure or an empty result, the current fourteen-match rows are kept.
        if (success && result != null && result.size() > 0) {
            fourteenList.clear();
            fourteenList.addAll(result);
            if (fourteenAdapter != null) {
                fourteenAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // After a payment only the item list is reloaded, so purchased entries update; the header
        // detail is not requested.
        if (cpType == 12) {  // 足彩14场数据
            promotionPresenter.loadFourteenModes(this, productId2, this);
        } else {
            promotionPresenter.loadProductInfoItems(this, productId2,this);
        }
    }

}
