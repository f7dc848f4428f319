/*
 * Shows one member's profile page: a header of stats and actions above a paged list of that
 * member's offerings, in either an owner layout or a visitor layout. onCreate must build the
 * header views first (initTitleBar), then read the intent and switch layouts
 * (showInvalidOperationAndExit), then wire the clicks. Each onResume fetches the profile
 * (loadManInfo then bindManInfo) and the list (loadProducts then refreshProductList); the shared
 * pageIndex and typeIndex fields choose which page and filter are requested. The follow, like,
 * signature, exchange and win-display actions each post to the server, and only on a status of 1
 * do they patch the cached manInfo and the counters on screen. A broadcast receiver reloads the
 * list after a purchase, and hasResultChanged decides the result code sent back when the page
 * closes.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.lansator.sportsapp.adapter.ProductInfoAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.bstpage.writings.WritingsListActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuManVbChange;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Members such as httpUtil, imageLoader, the display options, groupJson, the progress dialog
 * helpers and startPay are not declared here and come from the inherited pay activity. The
 * activity is its own OnClickListener, so one onClick method serves both the header views and the
 * buttons inside the list adapter.
 */
public class CattleManProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener {

    /**
     * Label passed to both MobclickAgent.onPageStart in onResume and onPageEnd in onPause, so both
     * calls report the same page name.
     */
    private static final String pageName = "BstProductInfoActivity";


    //标题栏
    private TextView titleText2;
    /**
     * Its checked state is copied from isDisplayWin in bindManInfo, and a click on it posts the
     * new state through setDisplayWin.
     */
    private CheckBox showDataCheckBox;
    /**
     * Filter buttons; the listener in initTitleBar maps the four known button ids to typeIndex
     * values 0 to 3.
     */
    private RadioGroup chooseGroup;
    private RelativeLayout takeLayout, likeLayout;
    /**
     * changeTakeCount and changeLikeCount parse these texts back with Integer.valueOf, so they
     * must only ever hold a plain integer.
     */
    private TextView takeText, likeText;
    private ImageView vipImage, newImage;

    private ImageView productImage;//产品头像
    //非本人
    private LinearLayout noMyselfLayout;

    /**
     * Visitor-layout stat labels; they are filled in bindManInfo together with their owner-layout
     * counterparts.
     */
    private TextView monthIntegralText, integralText, monthNiuMoneyText, niuMoneyText, changeText;
    //本人
    private LinearLayout checkoutLayout, ownNumberLayout;
    private TextView monthIntegralOwnText, integralOwnText, monthNiuMoneyOwnText;
    //是否展示
    private LinearLayout showDataLayout;
    private LinearLayout moneyNiuLayout;
    private TextView moneyNoticeText,      //收入
            moneyText,             //提现按钮
            countrysideIntegralText,//活跃值
            hitNumberText,
            buyNumberText,   //购买人数
            subscribeNumberText,  //订阅人数
            likeNumberText,     //赞
            introduceText, writingsText;
    /**
     * Circular percentage views set up with a max of 100; loadProducts fills them from the month
     * and last-ten win rates.
     */
    private RoundProgressBar monthWinProgress, tenWinProgress;
    private ImageView introIcon;

    //下拉刷新
    private AbPullListView listView;
    /**
     * Created at the end of showInvalidOperationAndExit over productList, so later changes to the
     * list show up after notifyDataSetChanged.
     */
    private ProductInfoAdapter adapter;

    //变量
    private BstNiuManInfo manInfo;//牛人信息数据
    /**
     * Last parsed list response; onClick checks that it and its list are non-null before it starts
     * a purchase.
     */
    private BstNiuProductItem productItem;

    /**
     * Backing list shared with the adapter; refreshProductList clears it when pageIndex is 1 and
     * appends to it otherwise.
     */
    private ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity> productList;//内容列表

    /**
     * Current filter sent as the "type" query value; 0 is the default set before any radio button
     * is checked.
     */
    private int typeIndex = 0;

    /**
     * Page number starting at 1; a value of 1 means a fresh load (clear the list, stop the refresh
     * indicator), and higher values mean load-more.
     */
    private int pageIndex = 1;

    /**
     * Read from the boolean "owner" extra; it picks the layout, the profile URL and the writings
     * label.
     */
    private boolean isOwner = false;

    /**
     * Member whose page is shown; it comes from the "MemberId" extra unless groupJson supplies
     * one.
     */
    private String memberId;

    /**
     * Shared by the signature and exchange dialogs, so saveDesc and exchangeRural dismiss
     * whichever dialog was built last.
     */
    private AlertDialogBuilder dialog;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Active value copied from the profile in bindManInfo; the exchange dialog uses it to cap the
     * input and to decide whether to offer a confirm button, and exchangeRural lowers it after a
     * successful exchange.
     */
    private int rural = 0;

    /**
     * Set only after a successful follow toggle; when true, both the back key and the title bar's
     * left button return RESULT_CODE_REFRESH.
     */
    private boolean hasResultChanged = false;// 是否有结果被更改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_product_info);

        // Must run first, because the two calls that follow use the header view fields that
        // initTitleBar assigns.
        initTitleBar();

        // Reads the intent, switches between the owner and visitor layouts, and creates the
        // adapter.
        showInvalidOperationAndExit();

        bindClickListeners();

        // The receiver reloads the list with the current filter and page, shows a toast, and flags
        // NewGuessFragment to refresh.
        IntentFilter intentFilter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadProducts(typeIndex, false);
                Toast.makeText(CattleManProductInfoActivity.this, "购买成功,并刷新成功!", Toast.LENGTH_SHORT).show();

                NewGuessFragment.needRefresh = true;
            }
        };
        registerReceiver(refreshReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering a receiver that was never set.
        if (refreshReceiver != null)
            unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only when a follow change happened, so the caller receives the refresh
        // result code; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasResultChanged) {
            setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);

        // Both loads run on every resume, so returning from checkout, writings or payment screens
        // shows fresh data; the list request uses whatever pageIndex is current.
        loadManInfo();//个人信息
        loadProducts(typeIndex, false);//产品列表项
    }

    /**
     * 点击事件的绑定
     */
    private void bindClickListeners() {
        //加关注点击监听
        takeLayout.setOnClickListener(this);
        moneyText.setOnClickListener(this);
        changeText.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        //更改牛人介绍点击
        introIcon.setOnClickListener(this);
        //查看文章点击
        writingsText.setOnClickListener(this);
    }

    /**
     * 更改牛人介绍
     */
    private void showSignDialog() {
        // The input is prefilled with the current signature when the cached profile has a
        // non-empty one.
        final EditText editText = new EditText(this);
        editText.setHint("请输入签名信息");
        if (manInfo != null && manInfo.getData() != null && !TextUtils.isEmpty(manInfo.getData().getDesc()))
            editText.setText(manInfo.getData().getDesc());

        dialog = new AlertDialogBuilder(this).builder();

        // The dialog is only dismissed by saveDesc after the server accepts the change; a rejected
        // save leaves it open with the text still entered.
        dialog.setTitle("修改牛人签名").
                setCancelable(true).
                setCanceledOnTouchOutside(false).
                setView(editText).
                setNegativeButton("取消", null).
                setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDesc(editText.getText().toString().trim());
                    }
                }, false).
                show();
    }

    /**
     * V币兑换
     */
    private void showExchangeDialog() {
        // Shows the current active value, then previews the exchange result as the user types.
        View v = View.inflate(this, R.layout.check_v_currency_dialog_view, null);
        ((TextView) v.findViewById(R.id.tv_own)).setText(rural + "");//现有活跃值
        final EditText fieldsInput = (EditText) v.findViewById(R.id.et_fields);
        final TextView changeResult = (TextView) v.findViewById(R.id.tv_v_change);//兑换结果

        //当字段变换的时候
        fieldsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Preview rule: if the input is below rural, the result is the input divided by
                // 10, otherwise zero with a toast. With rural 120, typing "60" shows 6.0, while
                // typing "120" shows 0 because the input must be strictly less than rural.
                String str = arg0.toString();
                //如果不为空,则处理效果
                if (!AbStrUtil.isEmpty(str)) {
                    if (rural > Double.valueOf(str)) {
                        changeResult.setText(Double.valueOf(str) / 10 + "");
                    } else {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "你没有那么多亩数", Toast.LENGTH_SHORT).show();
                        changeResult.setText("0");
                    }
                } else {
                    changeResult.setText("0");
                }
            }
        });

        dialog = new AlertDialogBuilder(this).builder();
        dialog.setTitle("V币兑换").
                setCancelable(true).
                setCanceledOnTouchOutside(false).
                setView(v).
                setNegativeButton("取消", null);
        // The confirm button is only added when rural is above 50; at 50 or less the dialog offers
        // only cancel.
        if (rural > 50) {
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the preview text, not the input, so an empty preview or one showing
                    // zero blocks the request and puts focus back on the input.
                    if (AbStrUtil.isEmpty(changeResult.getText().toString().trim()) ||
                            Double.valueOf(changeResult.getText().toString().trim()) == 0D) {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "可兑换币为空", Toast.LENGTH_SHORT).show();
                        fieldsInput.requestFocus();
                        return;
                    }
                    if (Double.valueOf(changeResult.getText().toString().trim()) > 0D) {
                        // Sends the raw typed amount, not the preview. For example, input "5" with
                        // rural 120 previews 0.5, which is above zero, so exchangeRural("5") is
                        // called.
                        exchangeRural(fieldsInput.getText().toString().trim());
                    }
                }
            }, false);
        }
        dialog.show();
    }

    /**
     * 设置是否显示胜利得接口
     */
    private void setDisplayWin(boolean isDisplay) {
        // Posts the win-display setting for the logged-in member, using the same member, cer, App,
        // version and Serial parameters as the other posts in this class.
        String url = ApiUrls.ApiNiuUpdateWinDisplayUrl;
        AbRequestParams params = new AbRequestParams();
        // The server expects "1" to show the win rates and "0" to hide them.
        params.put("show", isDisplay ? "1" : "0");//0 不展示  1展示
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(CattleManProductInfoActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas resultDatas = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                if (resultDatas != null) {//result存在
                    if (resultDatas.getStatus() == 1) {
                        // On success the cached flag is flipped rather than set to isDisplay; the
                        // checkbox already shows the new state from the user's click.
                        manInfo.getData().setIsDisplayWin(!manInfo.getData().isDisplayWin());
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "设置成功!", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, resultDatas.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {//result不存在
                    ToastUtil.makeTextRes(CattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加关注（粉）或者取消
     */
    private void toggleFollow() {

        if (manInfo != null && manInfo.getData() != null) {

            // The endpoint is chosen from the current follow state: unsubscribe if already
            // following, subscribe otherwise.
            String url = manInfo.getData().isRead() ? ApiUrls.ApiNiuDelBookUrl : ApiUrls.ApiNiuAddBookUrl;

            AbRequestParams params = new AbRequestParams();
            params.put("memberId", String.valueOf(UserSession.getMemberId()));//会员ID
            params.put("bookMid", String.valueOf(memberId));//订阅用户或专家的会员ID
            params.put("cer", UserSession.currentUser.getCryptoCer());
            params.put("App", String.valueOf(AppConfig.appType));
            params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
            params.put("Serial", AppHelper.getDeviceId(this));

            httpUtil.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                    ErrorToastUtil.showErrorToast(CattleManProductInfoActivity.this, error);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    BstReferalSetResultDatas resultDatas = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                    if (resultDatas != null) {//result存在
                        if (resultDatas.getStatus() == 1) {
                            // Marks the page as changed, so leaving it tells the caller to
                            // refresh.
                            hasResultChanged = true;
                            //改变关注状态
                            manInfo.getData().setIsRead(!manInfo.getData().isRead());
                            ToastUtil.makeText(CattleManProductInfoActivity.this, manInfo.getData().isRead() ? "关注订阅!" : "成功取消订阅!", Toast.LENGTH_SHORT).show();
                            //改变徒弟的数目
                            changeTakeCount(manInfo.getData().isRead());
                        } else {
                            ToastUtil.makeText(CattleManProductInfoActivity.this, resultDatas.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {//result不存在
                        ToastUtil.makeTextRes(CattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 改变赞的数目
     */
    private void changeLikeCount(boolean isVipSuccess) {
        if (isVipSuccess) {
            // Works on the displayed number, not on the model. For example, a label of "12"
            // becomes "13" when passed true.
            likeText.setText("" + (Integer.valueOf(likeText.getText().toString()) + 1));
        } else {
            likeText.setText("" + (Integer.valueOf(likeText.getText().toString()) - 1));
        }
    }

    /**
     * 改变徒弟的数目
     */
    private void changeTakeCount(boolean isVipSuccess) {
        if (isVipSuccess) {
            // Same approach as changeLikeCount, applied to the follower count label.
            takeText.setText("" + (Integer.valueOf(takeText.getText().toString()) + 1));
        } else {
            takeText.setText("" + (Integer.valueOf(takeText.getText().toString()) - 1));
        }
    }

    /**
     * 点赞接口
     */
    private void registerMuteReceiver() {

        // Posts a like from the logged-in member (fromMid) to the shown member (toMid).
        String url = ApiUrls.ApiNiuAddGoodUrl;

        // Unlike the other posts in this class, this one tolerates having no current user by
        // sending an empty cer.
        String cerStr = "";
        if (UserSession.currentUser != null) {
            cerStr = UserSession.currentUser.getCryptoCer();
        }

        AbRequestParams params = new AbRequestParams();
        params.put("toMid", String.valueOf(memberId));//被送赞用户的会员ID
        params.put("fromMid", String.valueOf(UserSession.getMemberId()));//送赞用户的会员ID
        params.put("cer", cerStr);
        params.put("App", String.valueOf(AppConfig.appType));//App应用渠道类型
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(CattleManProductInfoActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas resultDatas = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                if (resultDatas != null) {//result存在
                    if (resultDatas.getStatus() == 1) {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "成功点赞!", Toast.LENGTH_SHORT).show();
                        // On success isGood is set to true before it is read, so changeLikeCount
                        // always gets true here and the like count goes up by one.
                        if (manInfo != null && manInfo.getData() != null) {
                            manInfo.getData().setIsGood(true);
                            //改变赞的个数
                            changeLikeCount(manInfo.getData().isGood());
                        }
                    } else {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, resultDatas.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {//result不存在
                    ToastUtil.makeTextRes(CattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 绑定牛人资料
     */
    private void bindManInfo() {

        // A status of 0 only shows the server message and binds nothing; any other status binds
        // the data when it is present.
        if (manInfo.getStatus() == 0) {
            Toast.makeText(CattleManProductInfoActivity.this, manInfo.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (manInfo != null && manInfo.getData() != null) {//数据非空的情况下

            //头像等级图片
            if (manInfo.getData() != null && manInfo.getData().getLevel() > 0) {
                vipImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(manInfo.getData().getLevelImg(), vipImage, drawableDisplayOptions);
            } else {
                vipImage.setVisibility(View.GONE);
            }
            //新人图片
            newImage.setVisibility(View.GONE);
            //头像
            if (AbStrUtil.isEmpty(manInfo.getData().getImg())) {
                productImage.setImageResource(R.drawable.expert_produst);
            } else {
                imageLoader.displayImage(manInfo.getData().getImg(), productImage, defaultDisplayOptions, displayListener);
            }
            LogUtil.logMessage("前瞻分析", manInfo.getData().isHasNews());
            //文章
            if (isOwner) {
                writingsText.setText("我的文章");
                writingsText.setVisibility(View.VISIBLE);
            } else if (manInfo.getData().isHasNews() && !isOwner) {//如果他有文章，并且不是自己
                writingsText.setText("前瞻分析");
                writingsText.setVisibility(View.VISIBLE);
            } else {
                writingsText.setVisibility(View.INVISIBLE);
            }
            //姓名
            titleText2.setText(manInfo.getData().getName());
            // Each stat label is a two-line HTML string: a caption, a line break, then the value
            // in a coloured font.
            monthIntegralText.setText(Html.fromHtml("金菠萝排名<br/><font color='#FF9c25'>" + manInfo.getData().getNumber() + "</font>"));
            monthIntegralOwnText.setText(Html.fromHtml("金菠萝月排名<br/><font color='#FF9c25'>" + manInfo.getData().getNumber() + "</font>"));

            integralText.setText(Html.fromHtml("现有金菠萝<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getIntegral()) + "</font>"));
            integralOwnText.setText(Html.fromHtml("现有金菠萝<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getIntegral()) + "</font>"));
            niuMoneyText.setText(Html.fromHtml("活跃值<br/><font color='#FF9c25'>" + AppHelper.formatNumber((double) manInfo.getData().getRural()) + "</font>"));
            monthNiuMoneyText.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + manInfo.getData().getRural_Rank() + "</font>"));
            monthNiuMoneyOwnText.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + manInfo.getData().getRural_Rank() + "</font>"));
            countrysideIntegralText.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>" + manInfo.getData().getRural() + "</font>"));
            // Caches the active value that the exchange dialog and exchangeRural later read and
            // lower.
            rural = manInfo.getData().getRural();

            moneyNoticeText.setText(Html.fromHtml("我的收入 <font color='#FF9c25'>" + manInfo.getData().getAccount() + "</font> 元"));

            // readCount fills both the follower label here and the owner's subscriber label below.
            takeText.setText("" + manInfo.getData().getReadCount());
            likeText.setText("" + manInfo.getData().getGood());

            hitNumberText.setText("" + manInfo.getData().getWinCount());


            buyNumberText.setText("" + manInfo.getData().getBuyCount());
            subscribeNumberText.setText("" + manInfo.getData().getReadCount());
            likeNumberText.setText("" + manInfo.getData().getGood());

            //牛人介绍
            refreshDescText();

            //是否显示
            showDataCheckBox.setChecked(manInfo.getData().isDisplayWin());

            //是否显示胜率
            showDataCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDisplayWin(showDataCheckBox.isChecked());
                }
            });

            //如果是本人
            if (isOwner) {
                // Owners get a help icon in the title bar that opens a web page.
                super.setRightImageAndListener(R.drawable.spot_icon_help_default, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWebView();
                    }
                });
            }


            //是否允许显示近十场
            if (isOwner ? true : manInfo.getData().isDisplayWin()) {
                monthWinProgress.setVisibility(View.VISIBLE);
                tenWinProgress.setVisibility(View.VISIBLE);
            } else {
                monthWinProgress.setVisibility(View.GONE);
                tenWinProgress.setVisibility(View.GONE);
            }
        }
    }

    private void loadManInfo() {
        // Owners load their own profile by memberId; visitors call a second endpoint with the
        // viewer's id and the target's id.
        String url = ApiUrls.ApiNiuGetNiuPlayerUrl + "?memberId=" + memberId;

        if (!isOwner) {
            url = ApiUrls.ApiNiuGetTargetNiuPlayerUrl + "?memberid=" + UserSession.getMemberId() + "&targetMid=" + memberId;
        }

        LogUtil.logMessage("aaa", "牛人详细信息：" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("牛人用户详情返回数据", content);
                // Replaces the cached profile; when the response cannot be parsed, manInfo becomes
                // null and the header is left as it was.
                manInfo = JsonHelper.parseObjectQuietly(content, BstNiuManInfo.class);

                if (manInfo != null) {
                    bindManInfo();
                }
            }
        });
    }


    /**
     * 刷新牛人介绍
     */
    private void refreshDescText() {
        // Reads manInfo directly, so it is only called after the profile has been loaded.
        if (TextUtils.isEmpty(manInfo.getData().getDesc()))
            introduceText.setText("暂未编辑");
        else
            introduceText.setText(manInfo.getData().getDesc());
    }

    /**
     * 刷新产品列表
     */
    private void refreshProductList() {
        // Page 1 replaces the list contents; later pages append to them.
        if (pageIndex == 1)
            productList.clear();

        if (productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null)
            productList.addAll(productItem.getData().getWebserviceList());
        adapter.notifyDataSetChanged();
        //关闭加载更多
        listView.setPullLoadEnable(false);

        // Ends whichever pull indicator matches the current pageIndex.
        stopLoading();
    }

    /**
     * 加载产品列表
     */
    private void loadProducts(final int type, boolean silentMode) {

        String encStr = "";
        try {
            // The publisher id is sent encrypted with the key returned by decryptCNew; if
            // encryption throws AppException, encStr stays empty and the request is still sent.
            encStr = AESCoder.encrypt(memberId + "", AESCoder.decryptCNew());
        } catch (AppException e) {
        }

        // The query carries the encrypted publisher id, the viewer's id, the page, the app-wide
        // page size and the filter type.
        String url = ApiUrls.ApiWebserviceGetWebserviceListUrl + "?encryPublisherId=" + encStr + "&mid=" + UserSession.getMemberId()
                + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + type;

        LogUtil.logMessage("aaa", "获取牛人推介：" + url);

        // Silent mode is used by the pull gestures, which show their own indicator instead of the
        // progress dialog.
        if (!silentMode)
            showProgressDialog();

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure the dialog is dismissed and the pull indicator is stopped.
                dismissProgressDialog();
                stopLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productItem = JsonHelper.parseObjectQuietly(content, BstNiuProductItem.class);

                if (productItem != null) {
                    if (productItem.getData() != null) {
                        // Win rates go into circles whose max is 100.
                        monthWinProgress.setProgress(productItem.getData().getMonthWinrate());
                        tenWinProgress.setProgress(productItem.getData().getTenCountWinrate());
                    }
                    refreshProductList();
                } else {
                    // An unparseable response still stops the pull indicator; a parsed one does so
                    // through refreshProductList.
                    stopLoading();
                }

                dismissProgressDialog();
            }
        });
    }

    /**
     * 停止下拉
     */
    private void stopLoading() {
        //设置下拉刷新
        if (pageIndex != 1) {
            // A pageIndex above 1 means a load-more was in progress, so the footer is stopped
            // rather than the header.
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

    /**
     * 设置TextView顶部的图片
     */
    @TargetApi(17)
    private void setTopDrawable(TextView textView, Drawable bottomDrawable) {
        // Despite the parameter name, the drawable is placed in the top slot; the relative call is
        // why API 17 is required.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, bottomDrawable, null, null);
    }

    /**
     * 清除TextView四周的图片
     */
    @TargetApi(17)
    private void clearDrawables(TextView textView, Drawable drawable) {
        // The drawable argument is not used; all four compound drawables are cleared.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 初始化页面数据和本人/非本人的显示
     */
    private void showInvalidOperationAndExit() {
        // Created before the adapter at the end of this method, since the adapter is built over
        // this list.
        productList = new ArrayList<>();
        isOwner = getIntent().getBooleanExtra("owner", false);//数据获取
        memberId = getIntent().getStringExtra("MemberId");
        // A member id in groupJson overrides the intent extra, and groupJson is cleared so it is
        // used only once; a JSONException keeps the extra value.
        if (groupJson != null) {
            try {
                memberId = groupJson.getString("MemberId");
                groupJson = null;
            } catch (JSONException e) {
            }
        }

        setTitle(isOwner ? "我的推介" : "个人主页");

        // Owner layout: shows income, subscribe and buy counts, new orders, the signature edit
        // icon and the exchange link, and hides the visitor stats.
        if (isOwner) {//本人
            noMyselfLayout.setVisibility(View.GONE);//非本人布局不可见
            showDataLayout.setVisibility(View.VISIBLE);

            moneyNiuLayout.setVisibility(View.GONE);

            checkoutLayout.setVisibility(View.VISIBLE);//我的收入
            ownNumberLayout.setVisibility(View.VISIBLE);//订阅购买

            findViewById(R.id.tv_new_order).setVisibility(View.VISIBLE);//新进订单
            introIcon.setVisibility(View.VISIBLE);

            // The new-orders text opens the match guess screen.
            findViewById(R.id.tv_new_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CattleManProductInfoActivity.this, MatchGuessActivity.class));
                }
            });
            writingsText.setText("我的文章");
            changeText.setVisibility(View.VISIBLE);

        } else {
            noMyselfLayout.setVisibility(View.VISIBLE);
            showDataLayout.setVisibility(View.GONE);

            moneyNiuLayout.setVisibility(View.VISIBLE);

            checkoutLayout.setVisibility(View.GONE);
            ownNumberLayout.setVisibility(View.GONE);
            introIcon.setVisibility(View.GONE);

            // The exchange link is INVISIBLE for visitors, so it keeps its space in the layout.
            changeText.setVisibility(View.INVISIBLE);
        }

        //设定左侧的按钮
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasResultChanged)
                    setResult(AddAttentionActivity.RESULT_CODE_REFRESH);
                finish();
            }
        });

        // The adapter gets this activity as its click listener, so buy buttons in the rows reach
        // onClick with their item stored as the view tag.
        adapter = new ProductInfoAdapter(this, isOwner, productList, this);
        listView.setAdapter(adapter);
        listView.setTag(adapter);
    }


    private void initTitleBar() {
        // The header is inflated on its own and added as a list header view, so it scrolls along
        // with the products.
        View header = getLayoutInflater().inflate(R.layout.activity_cattle_produch_head, null);
        titleText2 = (TextView) header.findViewById(R.id.tv_title);
        showDataCheckBox = (CheckBox) header.findViewById(R.id.rb_show_data);
        chooseGroup = (RadioGroup) header.findViewById(R.id.rbtn_choose);
        chooseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id keeps the previous typeIndex; either way the page resets to 1 and
                // the list reloads with the dialog shown.
                if (checkedId == R.id.rbtn_all) {
                    typeIndex = 0;
                } else if (checkedId == R.id.rbtn_smg) {
                    typeIndex = 1;
                } else if (checkedId == R.id.rbtn_sizeball) {
                    typeIndex = 2;
                } else if (checkedId == R.id.rbtn_asia) {
                    typeIndex = 3;
                }
                pageIndex = 1;

                loadProducts(typeIndex, false);
            }
        });

        takeLayout = (RelativeLayout) header.findViewById(R.id.rl_take);
        likeLayout = (RelativeLayout) header.findViewById(R.id.rl_like);

        takeText = (TextView) header.findViewById(R.id.tv_take);
        likeText = (TextView) header.findViewById(R.id.tv_like);

        vipImage = (ImageView) header.findViewById(R.id.iv_vip);
        newImage = (ImageView) header.findViewById(R.id.iv_new);


        productImage = (ImageView) header.findViewById(R.id.productImage);
        monthIntegralText = (TextView) header.findViewById(R.id.tv_month_integral);
        monthIntegralOwnText = (TextView) header.findViewById(R.id.tv_month_integral_own);

        integralText = (TextView) header.findViewById(R.id.tv_integral);
        integralOwnText = (TextView) header.findViewById(R.id.tv_integral_own);
        monthNiuMoneyText = (TextView) header.findViewById(R.id.tv_month_niu_money);
        monthNiuMoneyOwnText = (TextView) header.findViewById(R.id.tv_month_niu_money_own);

        niuMoneyText = (TextView) header.findViewById(R.id.tv_niu_money);

        changeText = (TextView) header.findViewById(R.id.tv_change);

        //牛人介绍
        introduceText = (TextView) header.findViewById(R.id.tv_productIntroduce);
        introIcon = (ImageView) header.findViewById(R.id.iv_productIntroduce);

        noMyselfLayout = (LinearLayout) header.findViewById(R.id.tv_no_myself);
        checkoutLayout = (LinearLayout) header.findViewById(R.id.ll_money_checkout);
        ownNumberLayout = (LinearLayout) header.findViewById(R.id.ll_own_number);
        showDataLayout = (LinearLayout) header.findViewById(R.id.ll_show_data_layout);
        moneyNiuLayout = (LinearLayout) header.findViewById(R.id.ll_money_niu);

        moneyNoticeText = (TextView) header.findViewById(R.id.iv_money_notices);
        moneyText = (TextView) header.findViewById(R.id.iv_money);
        countrysideIntegralText = (TextView) header.findViewById(R.id.tv_countryside_integral);
        hitNumberText = (TextView) header.findViewById(R.id.tv_hit_nunber);
        buyNumberText = (TextView) header.findViewById(R.id.tv_buy_nunber);
        subscribeNumberText = (TextView) header.findViewById(R.id.tv_subscribe_nunber);
        likeNumberText = (TextView) header.findViewById(R.id.tv_like_nunber);

        //查看文章
        writingsText = (TextView) header.findViewById(R.id.tv_writings);

        monthWinProgress = (RoundProgressBar) header.findViewById(R.id.roundProgressBar1);
        tenWinProgress = (RoundProgressBar) header.findViewById(R.id.roundProgressBar2);

        // Both circles use 100 as the max because the win rates are treated as percentages; they
        // start at 0 until the list loads.
        monthWinProgress.setMax(100);
        monthWinProgress.setTextStr("月胜率");
        monthWinProgress.setProgress(0);

        tenWinProgress.setMax(100);
        tenWinProgress.setTextStr("近10场");
        tenWinProgress.setProgress(0);

        // The header must be added before the adapter is set in showInvalidOperationAndExit.
        listView = (AbPullListView) findViewById(R.id.lv_productList);
        listView.addHeaderView(header);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {//加载更多
                // Load-more moves to the next page and loads silently, so refreshProductList
                // appends to the list.
                pageIndex++;
                loadProducts(typeIndex, true);
            }

            @Override
            public void onRefresh() {//刷新啊
                // Pull-to-refresh goes back to page 1 and reloads both the profile and the list.
                pageIndex = 1;
                loadManInfo();
                loadProducts(typeIndex, true);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Buy clicks come from the adapter rows; the clicked view's tag holds the row item.
        if (v.getId() == R.id.btn_fbz || v.getId() == R.id.tv_buy_notice) {//购买
            if (productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null) {//如果有数据的情况下
                BstNiuProductItem.DataEntity.WebserviceListEntity productP = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
                // A null productId is sent as 2; any other value is parsed as an integer.
                startPay(productP.getNeedConfirm(), productP.getProductId() == null ? 2 : Integer.valueOf(productP.getProductId()), productP.getMessageId(), null);
            }
        } else if (v.getId() == R.id.rl_take) {
            //加关注(粉)
            toggleFollow();
        } else if (v.getId() == R.id.rl_like) {//赞
            //点赞
            registerMuteReceiver();
        } else if (v.getId() == R.id.iv_money) {
            //提现界面跳转
            Intent checkoutIntent = new Intent(this, MoneyCheckOutHomeActivity.class);
            // Passes the current income to the checkout screen when the profile is loaded;
            // otherwise the extra is left out.
            if (manInfo != null && manInfo.getData() != null) {
                checkoutIntent.putExtra(MoneyCheckOutHomeActivity.EXTRA_MONEY, "" + manInfo.getData().getAccount());
            }
            startActivity(checkoutIntent);
        } else if (v.getId() == R.id.iv_productIntroduce) {//签名
            showSignDialog();
        } else if (v.getId() == R.id.tv_writings) {//文章点击
            Intent writeIntent = new Intent(this, WritingsListActivity.class);
            // Passes the header's introduction text under the name extra, together with the member
            // id, type 1 and the owner flag.
            writeIntent.putExtra(WritingsListActivity.EXTRA_CATTLEMAN_NAME, introduceText.getText().toString());
            writeIntent.putExtra(WritingsListActivity.EXTRA_MEMBER_ID, memberId);
            writeIntent.putExtra(WritingsListActivity.EXTRA_TYPE, 1);
            writeIntent.putExtra(WritingsListActivity.EXTRA_OWNER, isOwner);
            startActivity(writeIntent);
        } else if (v.getId() == R.id.tv_change) {//V币兑换
            showExchangeDialog();
        }
    }

    /**
     * 兑换V币接口
     */
    private void exchangeRural(final String rural) {
        // The rural parameter shadows the field, so the field is reached through the qualified
        // this.
        showProgressDialog();
        String url = ApiUrls.ApiNiuExchangeRuralToVbUrl;

        AbRequestParams params = new AbRequestParams();
        // The amount is sent as the string the user typed.
        params.put("rural", rural);
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        LogUtil.logMessage("aaa", "获取牛人推介：" + url);

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
                ErrorToastUtil.showErrorToast(CattleManProductInfoActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstNiuManVbChange resultDatas = JsonHelper.parseObjectQuietly(content, BstNiuManVbChange.class);
                if (resultDatas != null) {//result存在
                    if (resultDatas.getStatus() == 1) {
                        dialog.dismiss();
                        //修改后的活跃值
                        CattleManProductInfoActivity.this.rural -= Integer.valueOf(rural);
                        countrysideIntegralText.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>" + CattleManProductInfoActivity.this.rural + "</font>"));
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "兑换成功!", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, resultDatas.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {//result不存在
                    ToastUtil.makeTextRes(CattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT).show();
                }
                // Runs after every parse outcome, so the dialog is also dismissed when the status
                // is not 1.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 修改牛人签名接口
     */
    private void saveDesc(final String desc) {
        // Posts the trimmed signature for the logged-in member.
        String url = ApiUrls.ApiNiuUpdateDescUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("desc", desc);
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(CattleManProductInfoActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas resultDatas = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                if (resultDatas != null) {//result存在
                    if (resultDatas.getStatus() == 1) {
                        dialog.dismiss();
                        // Updates the cached profile first, then redraws the introduction text
                        // from it.
                        manInfo.getData().setDesc(desc);
                        ToastUtil.makeText(CattleManProductInfoActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                        refreshDescText();
                    } else {
                        ToastUtil.makeText(CattleManProductInfoActivity.this, resultDatas.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {//result不存在
                    ToastUtil.makeTextRes(CattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
