/*
 * Shows one member's profile header above a pull-to-refresh list of that member's items, in an
 * owner mode or a visitor mode chosen by the "owner" intent extra. onCreate must run initTitleBar,
 * then setOwnData, then bindClickListeners, because each later step reads views found by the
 * earlier ones. Every onResume fetches the profile through loadManInfo into bindManInfo, and the
 * list through loadProducts into applyProductData. The fields rangeType, tabType and pageIndex
 * decide the list request URL and how results merge into the one webserviceItems list behind both
 * adapters. Header actions post to the server and then patch cached manInfo fields and header text
 * in place, without reloading.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BetRecordAdapter;
import com.lansator.sportsapp.adapter.ProductInfoAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.bstpage.writings.WritingsListActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuManVbChange;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.JsonResult;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 说明:牛人推介页面
 */
public class MyCattleManProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener{

    /**
     * Page name handed to MobclickAgent; onResume starts the page and onPause ends it under this
     * same tag.
     */
    private final static String PAGE_TAG = "BstProductInfoActivity";

    /**
     * Sent as the "type" query parameter of every list request. The radio group sets it to 0–3,
     * and it keeps its value across tab switches and pull refreshes.
     */
    private int rangeType = 0;// 0=全部，其余对应选中的筛选按钮

    private RadioGroup choiceGroup;

    /**
     * 1 means the first page. applyProductData clears the list only on page 1, and stopLoading
     * uses the same test to pick which list indicator to stop.
     */
    private int pageIndex = 1;
    private TextView titleView;
    private ShareHelper dataHelper;
    private LinearLayout layoutNoMyself,layoutMoneyCheckout,layoutOwnNumber,layoutShowData,layoutMoneyNiu;
    private TextView integralView,changeView,moneyNoticesView,moneyView,niuMoneyView,monthIntegralView,monthNiuMoneyView,monthIntegralOwnView,
            monthNiuMoneyOwnView, integralOwnView,countrysideIntegralView, introView,
            hitNumberView, buyNumberView, subscribeNumberView, likeNumberView;
    private CheckBox showWinCheck;
    private RoundProgressBar monthWinProgress, tenGameProgress;
    private RelativeLayout takeLayout, likeLayout;
    private TextView takeCountView, likeCountView,writingsView;
    private ImageView introIcon;
    private ImageView vipIcon, newIcon, productImage;// 产品图标
    /**
     * One list instance backs both productAdapter and myInfoAdapter. applyProductData changes it
     * in place, so whichever adapter is set picks up the rows after notifyDataSetChanged.
     */
    private ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity> webserviceItems;
    private AbPullListView listView;
    private ProductInfoAdapter productAdapter;
    /**
     * Last parsed list response. It is replaced on every successful list load, and onClick checks
     * it before starting a payment.
     */
    private BstNiuProductItem productItem;
    /**
     * Last parsed profile, null until loadManInfo succeeds. The follow, like, show-win, exchange
     * and description handlers read manInfo.getData() directly, so they expect a loaded profile.
     */
    private BstNiuManInfo manInfo;
    /**
     * Target member id. It comes from the "MemberId" extra, defaults to 0, and is replaced by
     * groupJson's MemberId when that is present.
     */
    private int memberId;
    /**
     * Holds whichever dialog was built last, either the exchange dialog or the description dialog.
     * exchangeRural and updateDesc dismiss it on success, so it must still point at the dialog
     * that sent the request.
     */
    private AlertDialogBuilder dialog;
    /**
     * Listens for the pay broadcast action set up in onCreate; it is registered there and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver;
    /**
     * Chooses the title, which header groups are visible, which profile endpoint is called, and
     * whether the win-rate rings are shown regardless of the member's setting.
     */
    private boolean isOwner = false;
    /**
     * Local copy of the profile's Rural value. It sets the exchange dialog's limits and is lowered
     * by hand after a successful exchange, so the header stays current without a reload.
     */
    private int ownRural = 0;

    /**
     * Set only after a successful follow toggle. The back key and the left title button then
     * return RESULT_CODE_REFRESH to the caller.
     */
    private boolean dataChanged = false;
    /**
     * Adapter for the second tab, rendering the shared list with the activity_bst_product_myinfo
     * row layout.
     */
    private BetRecordAdapter myInfoAdapter;
    /**
     * Inflates the header, adds two tabs and wires the filter, tab and pull listeners. It then
     * attaches the header to lv_productList, so setContentView must already have run.
     */
    private void initTitleBar(){
        headerView = getLayoutInflater().inflate(R.layout.activity_cattle_produch_myhead, null);
        tabLayout = (TabLayout) headerView.findViewById(R.id.mytabyout);
        // Tab positions 0 and 1 are what onTabSelected maps to tabType 0 and 1.
        tabLayout.addTab(tabLayout.newTab().setText("我的推介"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("我的竞猜"), 1);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        showWinCheck = (CheckBox) headerView.findViewById(R.id.rb_show_data);
        choiceGroup = (RadioGroup) headerView.findViewById(R.id.rbtn_choose);
        // Example: checking rbtn_asia sets rangeType to 3, resets pageIndex to 1 and reloads with
        // the progress dialog shown, because slient is false.
        choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup argGroup, int argCheckedId) {
                if (argCheckedId == R.id.rbtn_all) {
                    rangeType = 0;
                } else if (argCheckedId == R.id.rbtn_smg) {
                    rangeType = 1;
                } else if (argCheckedId == R.id.rbtn_sizeball) {
                    rangeType = 2;
                } else if (argCheckedId == R.id.rbtn_asia) {
                    rangeType = 3;
                }
                // Resetting to page 1 makes applyProductData replace the rows instead of appending
                // the new filter's results to the old ones.
                pageIndex = 1;
                loadProducts(rangeType, false);
            }
        });
        // tabType must be set before loadProducts, because both the request URL and the adapter
        // that applyProductData installs depend on it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab aTab) {
                LogUtil.logMessage("aaaa", "onTabSelected>>" + aTab.getPosition());
                int tabPositon=aTab.getPosition();
                switch (tabPositon){
                    case 0://推介
                        // Tab 0 uses the webservice list endpoint and productAdapter.
                        tabType = 0;
                        loadProducts(rangeType,true);
                        break;
                    case 1:
                        // Tab 1 uses the bet list endpoint and myInfoAdapter.
                        tabType = 1;
                        loadProducts(rangeType,true);
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab aTab) {
                LogUtil.logMessage("aaaa", "onTabUnselected>>" + aTab.getPosition());
            }
            @Override
            public void onTabReselected(TabLayout.Tab aTab) {
                LogUtil.logMessage("aaaa", "onTabReselected>>" + aTab.getPosition());
            }
        });
        takeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_take);
        likeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_like);
        takeCountView = (TextView) headerView.findViewById(R.id.tv_take);
        likeCountView = (TextView) headerView.findViewById(R.id.tv_like);

        vipIcon = (ImageView) headerView.findViewById(R.id.iv_vip);// vip等级
        newIcon = (ImageView) headerView.findViewById(R.id.iv_new);// 是否是新用户
        productImage = (ImageView) headerView.findViewById(R.id.productImage);// 产品图标

        monthIntegralView = (TextView) headerView.findViewById(R.id.tv_month_integral);//月积分
        monthIntegralOwnView = (TextView) headerView.findViewById(R.id.tv_month_integral_own);//月积分(个人)
        integralView= (TextView) headerView.findViewById(R.id.tv_integral);//积分
        integralOwnView= (TextView) headerView.findViewById(R.id.tv_integral_own);//(个人)
        monthNiuMoneyView = (TextView) headerView.findViewById(R.id.tv_month_niu_money);//月牛人币
        monthNiuMoneyOwnView= (TextView) headerView.findViewById(R.id.tv_month_niu_money_own);//(个人)
        niuMoneyView = (TextView) headerView.findViewById(R.id.tv_niu_money);//牛人币
        countrysideIntegralView= (TextView) headerView.findViewById(R.id.tv_countryside_integral);//牛人币(自己的)
        changeView= (TextView) headerView.findViewById(R.id.tv_change);
        //个人信息
        introView = (TextView) headerView.findViewById(R.id.tv_productIntroduce);// 简介
        introIcon = (ImageView) headerView.findViewById(R.id.iv_productIntroduce);// 简介
        layoutNoMyself=(LinearLayout)headerView.findViewById(R.id.tv_no_myself);//牛人
        layoutMoneyCheckout=(LinearLayout)headerView.findViewById(R.id.ll_money_checkout);//资金结算
        layoutOwnNumber=(LinearLayout)headerView.findViewById(R.id.ll_own_number);//个人资析
        layoutShowData=(LinearLayout)headerView.findViewById(R.id.ll_show_data_layout);//设置展示
        layoutMoneyNiu=(LinearLayout)headerView.findViewById(R.id.ll_money_niu);// 版权购买
        moneyNoticesView=(TextView)headerView.findViewById(R.id.iv_money_notices);//文字通知整体
        moneyView=(TextView)headerView.findViewById(R.id.iv_money);//钱袋子
        //个人资料
        hitNumberView= (TextView) headerView.findViewById(R.id.tv_hit_nunber);
        buyNumberView= (TextView) headerView.findViewById(R.id.tv_buy_nunber);
        subscribeNumberView= (TextView) headerView.findViewById(R.id.tv_subscribe_nunber);
        likeNumberView= (TextView) headerView.findViewById(R.id.tv_like_nunber);
        writingsView = (TextView) headerView.findViewById(R.id.tv_writings);//前瞻分析

        monthWinProgress = (RoundProgressBar) headerView.findViewById(R.id.roundProgressBar1);
        tenGameProgress = (RoundProgressBar) headerView.findViewById(R.id.roundProgressBar2);
        // Both rings count out of 100 and start at 0; loadProducts later sets them from the month
        // and last-ten-game win rates in the list response.
        monthWinProgress.setMax(100);
        monthWinProgress.setTextStr("月胜率");
        monthWinProgress.setProgress(0);
        tenGameProgress.setMax(100);
        tenGameProgress.setTextStr("近10场");
        tenGameProgress.setProgress(0);
        // The list comes from the activity layout, not the header. Adding the header as a list
        // header makes it scroll together with the rows.
        listView = (AbPullListView) findViewById(R.id.lv_productList);
        listView.addHeaderView(headerView);
        listView.setPullRefreshEnable(true);
        // Load-more is switched off here and again after every applyProductData, so
        // pull-to-refresh is the only gesture this code offers.
        listView.setPullLoadEnable(false);
        // 设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // A pull refresh resets to page 1 and silently reloads both the profile and the list; the
        // list's own refresh indicator stands in for the progress dialog.
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadProducts(rangeType, true);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadManInfo();
                loadProducts(rangeType, true);
            }
        });
    }

    /**
     * 说明:设置个人牛人
     */
    private void setOwnData() {
        // Runs after initTitleBar, because the visibility switches below use header views found
        // there; it also creates the shared list before the adapters are built.
        dataHelper= new ShareHelper(this);
        webserviceItems = new ArrayList<>();
        isOwner = getIntent().getBooleanExtra("owner", false);//判断是否是自己
        memberId = getIntent().getIntExtra("MemberId", 0);//牛人Id
        // groupJson is inherited. When it is set, its MemberId overrides the intent value, and the
        // field is then nulled so the override is used once. If parsing fails, the intent id
        // stays.
        if(groupJson!=null){
            try {
                memberId =groupJson.getInt("MemberId");
                groupJson = null;
            } catch (JSONException e) {
                // 解析失败时保留Intent中的Id
            }
        }
        //文字
        setTitle(isOwner ? "我的推介" : "个人主页");
        if(isOwner){
            layoutNoMyself.setVisibility(View.GONE);//牛人
            layoutShowData.setVisibility(View.VISIBLE);//设置展示
            layoutMoneyNiu.setVisibility(View.GONE);//版权购买
            layoutMoneyCheckout.setVisibility(View.VISIBLE);//资金结算
            layoutOwnNumber.setVisibility(View.VISIBLE);//个人资析

            // tv_new_order belongs to the activity layout rather than the header, so it is found
            // with the activity's findViewById.
            findViewById(R.id.tv_new_order).setVisibility(View.VISIBLE);//发布新订单
            introIcon.setVisibility(View.VISIBLE);//简介修改
            findViewById(R.id.tv_new_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到赛事问答页面
                    startActivity(new Intent(MyCattleManProductInfoActivity.this, MatchGuessActivity.class));
                }
            });
            writingsView.setText("我的文章");
            changeView.setVisibility(View.VISIBLE);//现金兑换
        }else{
          // Visitor mode reverses the owner groups. changeView is made INVISIBLE rather than GONE,
          // so it still takes up its space in the header row.
          layoutNoMyself.setVisibility(View.VISIBLE);//牛人
          layoutShowData.setVisibility(View.GONE);//没有展示

          layoutMoneyNiu.setVisibility(View.VISIBLE);//版权购买
          layoutMoneyCheckout.setVisibility(View.GONE);//资金结算
          layoutOwnNumber.setVisibility(View.GONE);//个人资析
          introIcon.setVisibility(View.GONE);//简介修改
          changeView.setVisibility(View.INVISIBLE);//现金兑换隐藏
        }
        // Mirrors onKeyDown: the refresh result is set only when a follow toggle succeeded.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataChanged) {
                    setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
                }
                finish();
            }
        });
        // Both adapters wrap the same list. productAdapter also receives this activity as its
        // click listener, so its buy buttons arrive in onClick.
        myInfoAdapter = new BetRecordAdapter(this,R.layout.activity_bst_product_myinfo,webserviceItems);
        productAdapter = new ProductInfoAdapter(this, isOwner, webserviceItems,this);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from header views bound in bindClickListeners and from productAdapter
        // rows.
        int id = v.getId();
        // These ids come from product rows, whose view tag carries the row's entity; a payment
        // starts only once a list response with a webservice list has been parsed.
        if (id == R.id.btn_fbz || id == R.id.tv_buy_notice) {
            if (productItem == null || productItem.getData() == null)
                return;
            if (productItem.getData().getWebserviceList() == null)
                return;

            BstNiuProductItem.DataEntity.WebserviceListEntity webserviceListEntity = (BstNiuProductItem.DataEntity.WebserviceListEntity) v
                    .getTag();
            // A null productId falls back to type 2; otherwise the string is parsed, so "5" gives
            // 5. A non-numeric id makes Integer.valueOf throw NumberFormatException.
            int type = 2;
            if (webserviceListEntity.getProductId() == null) {
                type = 2;
            } else {
                type = Integer.valueOf(webserviceListEntity.getProductId());
            }
            // startPay is inherited from BstPayBaseActivity and receives the row's confirm flag,
            // product type and message id.
            startPay(webserviceListEntity.getNeedConfirm(), type, webserviceListEntity.getMessageId(),
                    null);
        } else if (id == R.id.rl_take) {//关注刷新
            // Follows or unfollows, depending on the cached isRead flag.
            toggleReadStatus();
        } else if (id == R.id.rl_like) {//点赞
            // Posts a like for this member.
            registerMuteReceiver();
        } else if (id == R.id.iv_money) {
            //跳到资金结算
            Intent intentBuy = new Intent(this, MoneyCheckOutHomeActivity.class);
            // The account total goes along as a string extra only once the profile is loaded;
            // otherwise the settlement screen opens without it.
            if(manInfo!=null&&manInfo.getData()!=null) {
                intentBuy.putExtra(MoneyCheckOutHomeActivity.EXTRA_MONEY, "" + manInfo.getData().getAccount());
            }
            startActivity(intentBuy);
        } else if (id == R.id.iv_productIntroduce) {//修改签名
            showDescEditDialog();
        } else if (id == R.id.tv_writings) { //文章
            Intent intent = new Intent(this,WritingsListActivity.class);
            // Passes introView's current text, which is the description or the placeholder written
            // by refreshDesc, as the name extra, with type 1 and the owner flag.
            intent.putExtra(WritingsListActivity.EXTRA_CATTLEMAN_NAME,introView.getText().toString());
            intent.putExtra(WritingsListActivity.EXTRA_MEMBER_ID,memberId);
            intent.putExtra(WritingsListActivity.EXTRA_TYPE,1);
            intent.putExtra(WritingsListActivity.EXTRA_OWNER,isOwner);
            startActivity(intent);
        } else if (id == R.id.tv_change) {//现金兑换

            // Opens the exchange dialog; only the owner can reach this, because visitors have
            // changeView hidden.
            showVCurrencyDialog();

        }
    }


    /**
     * 说明:显示牛人签名
     */
    private void refreshDesc() {
        // Needs manInfo and its data to be non-null. A null or empty description shows the
        // placeholder text instead.
        if (TextUtils.isEmpty(manInfo.getData().getDesc()))
            introView.setText("暂未编辑");
        else
            introView.setText(manInfo.getData().getDesc());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because initTitleBar looks up lv_productList in it.
        setContentView(R.layout.activity_cattle_product_info);
        initTitleBar();
        setOwnData();
        bindClickListeners();
        // When this action arrives, the receiver reloads the list with the progress dialog, shows
        // a success toast and raises the static NewGuessFragment.needRefresh flag.
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 重新请求数据
                loadProducts(rangeType, false);
                Toast.makeText(MyCattleManProductInfoActivity.this, "购买成功,并刷新成功!", Toast.LENGTH_SHORT).show();
                NewGuessFragment.needRefresh = true;
            }
        };
        registerReceiver(loginReceiver, filter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver was registered in onCreate, so it is unregistered here to pair with that.
        if(loginReceiver!=null) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when dataChanged is true: the refresh result is set and the
        // activity finishes. Every other key, and back without changes, goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(dataChanged) {
                setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each header view sends its clicks to onClick; product row buttons are wired separately
     * through productAdapter.
     */
    private void bindClickListeners() {
        takeLayout.setOnClickListener(this);
        moneyView.setOnClickListener(this);
        changeView.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        introIcon.setOnClickListener(this);
        writingsView.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same PAGE_TAG.
        MobclickAgent.onPageEnd(PAGE_TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_TAG);
        MobclickAgent.onResume(this);

        // Runs on first start and on every return to the foreground, for example after a payment
        // or after editing articles, so the profile and list are refetched each time.
        loadManInfo();
        loadProducts(rangeType, false);
    }

    /**
     * 说明:新的产品
     */
    private void applyProductData() {
        // Page 1 replaces the rows and later pages append. A page-1 response with no list
        // therefore leaves the list empty.
        if (pageIndex == 1)
            webserviceItems.clear();

        if (productItem != null && productItem.getData() != null
                && productItem.getData().getWebserviceList() != null) {
            webserviceItems.addAll(productItem.getData().getWebserviceList());
        }


        // The adapter is set again on each load, so a tab switch changes the row layout while the
        // rows still come from the shared list.
        if(tabType==0){
            listView.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
        }else if (tabType==1){
            listView.setAdapter(myInfoAdapter);
            myInfoAdapter.notifyDataSetChanged();
        }

        // Load-more stays off after each load; stopLoading then ends whichever indicator matches
        // pageIndex.
        listView.setPullLoadEnable(false);
        stopLoading();
    }

    /**
     * 说明:关闭加载状态
     */
    private void stopLoading() {
        // Example: with pageIndex 2, the load-more footer stops; with pageIndex 1, the
        // pull-refresh header stops.
        if (pageIndex != 1)
            listView.stopLoadMore();
        else
            listView.stopRefresh();
    }

    /**
     * 说明:绑定用户资料
     */
    private void bindManInfo() {

        // A server status of 0 shows the server's message and leaves the header as it was.
        if(manInfo.getStatus()==0){
            Toast.makeText(this, manInfo.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        if (manInfo == null || manInfo.getData() == null)
            return;

        // A level above 0 shows the VIP badge loaded from getLevelImg through the inherited
        // imageLoader; level 0 or below hides it.
        if (manInfo.getData()!=null&&manInfo.getData().getLevel() > 0) {
            vipIcon.setVisibility(View.VISIBLE);
            imageLoader.displayImage(manInfo.getData().getLevelImg(), vipIcon, drawableDisplayOptions);
        } else
            vipIcon.setVisibility(View.GONE);
        newIcon.setVisibility(View.GONE);
        // An empty image URL falls back to the bundled expert_produst drawable.
        if (AbStrUtil.isEmpty(manInfo.getData().getImg())) {
            productImage.setImageResource(R.drawable.expert_produst);
        } else
            imageLoader.displayImage(manInfo.getData().getImg(), productImage, defaultDisplayOptions, displayListener);

        LogUtil.logMessage("前瞻分析", manInfo.getData().isHasNews());
        // Owners always get the "my articles" link. Visitors get the preview-analysis link only
        // when isHasNews is true; otherwise the link becomes INVISIBLE and keeps its space.
        if(isOwner){
            writingsView.setText("我的文章");
            writingsView.setVisibility(View.VISIBLE);
        }else if (manInfo.getData().isHasNews()&&!isOwner) {
            writingsView.setText("前瞻分析");
            writingsView.setVisibility(View.VISIBLE);
        } else {
            writingsView.setVisibility(View.INVISIBLE);
        }

        titleView.setText(manInfo.getData().getName());
        // Each stat label is built with Html.fromHtml as a caption, a line break and the value in
        // orange. The owner and visitor copies get identical text because only one group is
        // visible.
        monthIntegralView.setText(Html.fromHtml(this.getResources().getString(R.string.game_money_unit)+"月排名<br/><font color='#FF9c25'>" + manInfo.getData().getNumber() + "</font>"));//月排名
        monthIntegralOwnView.setText(Html.fromHtml(this.getResources().getString(R.string.game_money_unit)+"月排名<br/><font color='#FF9c25'>" + manInfo.getData().getNumber() + "</font>"));//月排名（个人）
        integralView.setText(Html.fromHtml("现有"+this.getResources().getString(R.string.game_money_unit)+"<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getIntegral()) + "</font>"));//资金
        integralOwnView.setText(Html.fromHtml("现有"+this.getResources().getString(R.string.game_money_unit)+"<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getIntegral()) + "</font>"));//资金
        niuMoneyView.setText(Html.fromHtml("活跃值<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getRural()) + "</font>"));//牛人币
        monthNiuMoneyView.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + manInfo.getData().getRural_Rank() + "</font>"));//月牛人币（自己）
        monthNiuMoneyOwnView.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + manInfo.getData().getRural_Rank() + "</font>"));//月牛人币（个人）
        countrysideIntegralView.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>"+manInfo.getData().getRural()+"</font>"));//自己
        // Snapshot for the exchange dialog; exchangeRural lowers it locally after a successful
        // exchange.
        ownRural = manInfo.getData().getRural();

        //钱袋
        moneyNoticesView.setText(Html.fromHtml("我的收入 <font color='#FF9c25'>" + manInfo.getData().getAccount() + "</font> 元"));

        takeCountView.setText("" + manInfo.getData().getReadCount());
        likeCountView.setText("" + manInfo.getData().getGood());


        hitNumberView.setText(""+manInfo.getData().getWinCount());
        buyNumberView.setText(""+manInfo.getData().getBuyCount());
        subscribeNumberView.setText(""+manInfo.getData().getReadCount());
        likeNumberView.setText(""+manInfo.getData().getGood());

        refreshDesc();

        // The checkbox takes the server value before the click listener is set. A click sends the
        // checkbox's new checked state to the server.
        showWinCheck.setChecked(manInfo.getData().isDisplayWin());
        showWinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShowWin(showWinCheck.isChecked());
            }
        });

        // Only the owner gets a right-side help icon, which opens the inherited web view.
        if(isOwner) { // 自己的主页显示帮助按钮
        super.setRightImageAndListener(R.drawable.spot_icon_help_default ,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebView();
                    }
                });
        }
        // show win
        boolean isShow;
        // Visitors see the win-rate rings only when the member allows it through isDisplayWin; the
        // owner always sees them.
        if(!isOwner){
            isShow = manInfo.getData().isDisplayWin();
        }else {
            isShow = true;
        }
        if (isShow) {
            monthWinProgress.setVisibility(View.VISIBLE);
            tenGameProgress.setVisibility(View.VISIBLE);
        } else {
            monthWinProgress.setVisibility(View.GONE);
            tenGameProgress.setVisibility(View.GONE);
        }

    }

    /**
     * 说明:请求牛人用户信息
     */
    private void loadManInfo() {
        // The owner fetches by memberId alone. A visitor calls the target endpoint with both their
        // own id and the target id.
        final String url = ApiUrls.ApiNiuGetNiuPlayerUrl + "?memberId=" + memberId;
        String path = url;
        if(!isOwner){
            path = ApiUrls.ApiNiuGetTargetNiuPlayerUrl+"?memberid="+ UserSession.getMemberId()+"&targetMid="+memberId;
        }
        LogUtil.logMessage("aaa", "牛人详细信息：" + path);
        HttpClient.get(path, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                // 隐藏头
                if(headerView!=null)
                    headerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                LogUtil.logMessage("牛人用户详情返回数据", s);
                // 显示头
                if(headerView!=null)
                    headerView.setVisibility(View.VISIBLE);
                // If parsing yields null, nothing is bound and the header keeps its previous
                // contents.
                manInfo = JsonHelper.parseObjectQuietly(s, BstNiuManInfo.class);
                if (manInfo != null)
                    // 绑定用户资料
                    bindManInfo();
            }
        });
    }

    /**
     * 说明:设置是否展示胜率
     */
    private void requestShowWin(boolean withShow) {
        // Posts show as "1" or "0" together with the cer, App, version and Serial parameters,
        // which each POST in this class also sends.
        final String url = ApiUrls.ApiNiuUpdateWinDisplayUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("show", withShow ? "1" : "0");
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                ErrorToastUtil.showErrorToast(MyCattleManProductInfoActivity.this, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                BstReferalSetResultDatas referalSetResultDatas = JsonHelper
                        .parseObjectQuietly(s, BstReferalSetResultDatas.class);
                if (referalSetResultDatas != null) {
                    if (referalSetResultDatas.getStatus() == 1) {
                        // On success the cached flag is flipped. The checkbox already shows the
                        // new state, so the two stay in step as long as they started equal.
                        manInfo.getData().setIsDisplayWin(!manInfo.getData().isDisplayWin());
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, "设置成功!", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, referalSetResultDatas.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToastRes(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 说明:点赞
     */
    private void registerMuteReceiver() {
        // Posts a like from the signed-in member (fromMid) to the profile member (toMid).
        final String url = ApiUrls.ApiNiuAddGoodUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("toMid", String.valueOf(memberId));
        params.put("fromMid", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                ErrorToastUtil.showErrorToast(MyCattleManProductInfoActivity.this, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                BstReferalSetResultDatas referalSetResultDatas = JsonHelper
                        .parseObjectQuietly(s, BstReferalSetResultDatas.class);
                if (referalSetResultDatas != null) {
                    if (referalSetResultDatas.getStatus() == 1) {
                        // isGood is set to true just before, so updateLikeCount always adds one
                        // here. Example: a count showing "7" becomes "8".
                        manInfo.getData().setIsGood(true);
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, "成功点赞!", Toast.LENGTH_SHORT);
                        // 修改数字显示
                        updateLikeCount(manInfo.getData().isGood());
                    } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, referalSetResultDatas.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToastRes(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * 说明:是否关注
     */
    private void toggleReadStatus() {
        // The cached isRead flag picks the endpoint: an existing follow is deleted, and otherwise
        // a follow is added.
        final String url = manInfo.getData().isRead() ? ApiUrls.ApiNiuDelBookUrl : ApiUrls.ApiNiuAddBookUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("bookMid", String.valueOf(memberId));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                ErrorToastUtil.showErrorToast(MyCattleManProductInfoActivity.this, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                BstReferalSetResultDatas referalSetResultDatas = JsonHelper
                        .parseObjectQuietly(s, BstReferalSetResultDatas.class);
                if (referalSetResultDatas != null) {
                    if (referalSetResultDatas.getStatus() == 1) {
                        // Marks that the caller should refresh, which the back key and left button
                        // act on.
                        dataChanged = true;
                        // Flips the cached flag, then adjusts the visible count: a new follow adds
                        // one and an unfollow subtracts one.
                        manInfo.getData().setIsRead(!manInfo.getData().isRead());
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this,
                                manInfo.getData().isRead() ? "关注订阅!" : "成功取消订阅!", Toast.LENGTH_SHORT);
                        // 刷新订阅数据
                        updateTakeCount(manInfo.getData().isRead());
                    } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, referalSetResultDatas.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToastRes(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });
    }



    /**
     * 说明:更新点赞数字
     */
    private void updateLikeCount(boolean add) {
        // Parses the number currently shown, which bindManInfo writes as a plain integer; text
        // that is not an integer makes Integer.valueOf throw NumberFormatException.
        if (add)
            likeCountView.setText("" + (Integer.valueOf(likeCountView.getText().toString()) + 1));
        else
            likeCountView.setText("" + (Integer.valueOf(likeCountView.getText().toString()) - 1));
    }

    /**
     * 说明:更新关注数字
     */
    private void updateTakeCount(boolean add) {
        // Same arithmetic as updateLikeCount but on the follow count. Example: "12" becomes "11"
        // after an unfollow.
        if (add)
            takeCountView.setText("" + (Integer.valueOf(takeCountView.getText().toString()) + 1));
        else
            takeCountView.setText("" + (Integer.valueOf(takeCountView.getText().toString()) - 1));
    }

    /**
     * 说明:兑换牛人币
     *
     * @param exchangeCount 要兑换的牛人币
     */
    private void exchangeRural(final String exchangeCount) {
        // Shows the progress dialog and posts the amount exactly as typed in the dialog.
        showProgressDialog();
        String url = ApiUrls.ApiNiuExchangeRuralToVbUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("rural", exchangeCount);
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));
        LogUtil.logMessage("aaa", "获取牛人推介：" + url);

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                dismissProgressDialog();
                ErrorToastUtil.showErrorToast(MyCattleManProductInfoActivity.this, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                BstNiuManVbChange bstNiuManVbChange = JsonHelper
                        .parseObjectQuietly(s, BstNiuManVbChange.class);
                if (bstNiuManVbChange != null) {
                    if (bstNiuManVbChange.getStatus() == 1) {
                        dialog.dismiss();
                        // Subtracts the exchanged amount from the local value instead of
                        // refetching. Example: 200 minus an input of 60 leaves 140, which is shown
                        // in the header.
                        ownRural = ownRural - Integer.valueOf(exchangeCount);
                        countrysideIntegralView.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>" + ownRural + "</font>"));
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, "兑换成功!", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, bstNiuManVbChange.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToastRes(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
                // Reached on every success branch, so the progress dialog closes whether or not
                // the server accepted the exchange.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Encrypts memberId with AESCoder, using the key that AESCoder.decryptCNew returns. If
     * AppException is thrown, an empty encrypted id is sent instead. When slient is false, the
     * progress dialog is shown.
     */
    private void loadProducts(int type, boolean slient) {
        String encryManId="";
        try {
            encryManId = AESCoder.encrypt("" + memberId, AESCoder.decryptCNew());
        } catch (AppException e) {
            // 加密失败时使用空的Id
        }

        // The endpoint depends on tabType; the query string is the same for both. For any other
        // tabType value, requestUrl keeps its previous value.
        if (tabType==0)
            requestUrl = ApiUrls.ApiWebserviceGetWebserviceListUrl
                    + "?encryPublisherId="+ encryManId+"&mid=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex + "&pageSize="
                    + AppConfig.pageSize + "&type="+type;
        else if(tabType==1)
            requestUrl = ApiUrls.ApiWebserviceGetWebserviceBetListUrl
                    + "?encryPublisherId="+ encryManId+"&mid=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex + "&pageSize="
                    + AppConfig.pageSize + "&type="+type;

        LogUtil.logMessage("aaa", "获取牛人推介：" + requestUrl);
        if (!slient)
            showProgressDialog();
        LogUtil.logMessage("aaaa", "个人中心》》》" + requestUrl);
        HttpClient.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                dismissProgressDialog();
                stopLoading();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                // Every successful load replaces productItem, including appended pages, so
                // onClick's checks read the latest page.
                productItem = JsonHelper.parseObjectQuietly(s, BstNiuProductItem.class);
                if (productItem != null) {
                    // The win-rate rings change only when the response carries data; they keep
                    // their old values otherwise.
                    if (productItem.getData() != null) {
                        // 胜率
                        monthWinProgress.setProgress(productItem.getData().getMonthWinrate());
                        // 场次
                        tenGameProgress.setProgress(productItem.getData().getTenCountWinrate());
                    }
                    // 给可能改变的变量赋值
                    applyProductData();
                }
                // Closes the progress dialog after a successful response, whether or not it
                // parsed.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sets d as the top compound drawable with the relative-layout API from level 17, which is why
     * TargetApi is declared.
     */
    @TargetApi(17)
    private void setTopDrawable(TextView v, Drawable d) {
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(null, d, null, null);
    }

    /**
     * Clears all four compound drawables of v.
     */
    @TargetApi(17)
    private void clearDrawables(TextView v, Drawable d) {
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Set in initTitleBar; its listener drives tabType.
     */
    TabLayout tabLayout;
    /**
     * Inflated header shared by initTitleBar and loadManInfo; a failed profile fetch hides it and
     * a successful one shows it.
     */
    View headerView;
    /**
     * The last list URL built by loadProducts.
     */
    String requestUrl;
    /**
     * 0 selects the product list and 1 the bet list; the int default of 0 makes the product tab
     * the first one loaded.
     */
    int tabType;//tab 的类型

    /**
     * Builds the exchange dialog, shows the current ownRural value, and previews the converted
     * amount while the user types.
     */
    private void showVCurrencyDialog() {
        View view=View.inflate(this,R.layout.check_v_currency_dialog_view,null);
        TextView mOwn= (TextView) view.findViewById(R.id.tv_own);//自己牛人币
        mOwn.setText(ownRural + "");
        final EditText input=(EditText) view.findViewById(R.id.et_fields);
        final TextView vChangeText=(TextView) view.findViewById(R.id.tv_v_change);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String vChange=editable.toString();
                if (!AbStrUtil.isEmpty(vChange)) {
                    // The amount must be strictly below ownRural. Example with ownRural 200: an
                    // input of 60 previews 6.0, while 200 or 250 shows a toast and resets the
                    // preview to 0.
                    if (ownRural > Double.valueOf(vChange)) {
                        vChangeText.setText(Double.valueOf(vChange)/10.0+"");
                   } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this,"你没有那么多亩数", Toast.LENGTH_SHORT).show();
                        vChangeText.setText(0+"");
                    }
                } else {
                    vChangeText.setText(0 + "");
               }
            }
        });
        dialog = new AlertDialogBuilder(this).builder();//创建一个dialog
        dialog.setTitle("V币兑换").setCancelable(true).setCanceledOnTouchOutside(false).setView(view).setNegativeButton("取消", null);
        // The confirm button is added only when ownRural is above 50; otherwise the dialog offers
        // only cancel.
        if(ownRural>50){
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to send when the preview is empty or zero and focuses the input.
                // Otherwise the raw typed amount, not the preview, is sent to exchangeRural.
                if (AbStrUtil.isEmpty(vChangeText.getText().toString().trim()) || Double.valueOf(vChangeText.getText().toString().trim()) == 0.0) {
                    ToastUtil.showToast(MyCattleManProductInfoActivity.this, "可兑换币为空", Toast.LENGTH_SHORT).show();
                    input.requestFocus();
                } else {
                    if (Double.valueOf(vChangeText.getText().toString().trim()) > 0.0) {
                        exchangeRural(input.getText().toString().trim());
                    }
                }
            }
        }, false);
        }
        dialog.show();
    }

    /**
     * 说明:修改牛人介绍
     */
    private void showDescEditDialog() {
        // Prefills the editor with the cached description when one exists; otherwise only the hint
        // shows.
        final EditText input = new EditText(this);
        input.setHint("请输入签名信息");
        if(manInfo!=null&&manInfo.getData()!=null&&!TextUtils.isEmpty(manInfo.getData().getDesc())){
            input.setText(manInfo.getData().getDesc());
        }
        dialog = new AlertDialogBuilder(this).builder();//创建一个dialog
        dialog.setTitle("修改牛人签名").setCancelable(true).setCanceledOnTouchOutside(false).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trimmed text is sent. The dialog stays open until updateDesc
                        // succeeds and dismisses it.
                        updateDesc(input.getText().toString().trim());
                    }
                }, false).show();
    }

    /**
     * 说明:更新修改描述
     *
     * @param desc
     */
    private void updateDesc(final String desc) {
        // On success, updateDesc stores the new text in the cached profile and calls refreshDesc,
        // so the header updates without a profile reload.
        final String url = ApiUrls.ApiNiuUpdateDescUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("desc", desc);
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                ErrorToastUtil.showErrorToast(MyCattleManProductInfoActivity.this, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                BstReferalSetResultDatas referalSetResultDatas = JsonHelper
                        .parseObjectQuietly(s, BstReferalSetResultDatas.class);
                if (referalSetResultDatas != null) {
                    if (referalSetResultDatas.getStatus() == 1) {
                        dialog.dismiss();
                        manInfo.getData().setDesc(desc);
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, "修改成功!", Toast.LENGTH_SHORT);
                        refreshDesc();
                    } else {
                        ToastUtil.showToast(MyCattleManProductInfoActivity.this, referalSetResultDatas.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showToastRes(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });

    }

}
