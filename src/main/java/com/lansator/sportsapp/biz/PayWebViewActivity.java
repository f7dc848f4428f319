package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.IntentUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付webview
 */
public class PayWebViewActivity extends BasePayActivity {

    public static final String URL_KEY = "url";
    public static final String GROUP_DATA_URL_KEY = "groupdata_url";
    private static final String PAGE_NAME = "PayWebViewActivity";
    public static final String PAY_SCENE_KEY = "PayScene";
    /**
     * The key string ends in a space, so callers must put the extra with this constant rather than
     * a typed literal.
     */
    public static final String GROUP_ID_KEY = "groupId ";
    public static final String TITLE_KEY = "title";

    private String title;
    private String url;
    private int payScene;

    private View contentView;
    private String groupId;
    private String orderId;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Defaults to true and is overwritten in initData from GROUP_DATA_URL_KEY, which also defaults
     * to true, so groupJson wins unless a caller passes false.
     */
    boolean useGroupDataUrl = true;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.horizontalProgressBar)
    AbHorizontalProgressBar mProgressBar;
    private IWXAPI wxApi;
    private int productId;
    private String webServiceId;
    private Handler handler2;

    /**
     * Registered at the end of initData and unregistered in onDestroy; it reloads the full URL
     * built there, with "&pay=1" appended, so the page can show its paid state.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST".equals(intent.getAction())) {
                // 在支付成功广播时,需要重新加载一次
                String url = PayWebViewActivity.this.url + "&pay=1";
                mWebView.loadUrl(url);
            }
        }
    };

    private void initData() {
        title = getIntent().getStringExtra(TITLE_KEY);
        url = getIntent().getStringExtra(URL_KEY);
        payScene = getIntent().getIntExtra(PAY_SCENE_KEY, 0);
        groupId = getIntent().getStringExtra(GROUP_ID_KEY);
        useGroupDataUrl = getIntent().getBooleanExtra(GROUP_DATA_URL_KEY, true);
        productId = getIntent().getIntExtra("ProductId", 0);

        // When groupJson is set and allowed, its title, url and ProductId replace the intent
        // values.
        if (groupJson != null && useGroupDataUrl) {
            try {
                title = groupJson.getString("title");
                url = groupJson.getString("url");
                productId = groupJson.getInt("ProductId");

                // Cleared only after all three reads succeed, so a later launch does not reuse it;
                // a JSONException leaves it set and may leave title or url partly replaced.
                groupJson = null;
            } catch (JSONException e) {
            }
        }
        webServiceId = getIntent().getStringExtra("webserviceid");

        LogUtil.logMessage("Url", url);

        // Falls back to a fixed title when neither the extra nor groupJson gave one.
        if (AbStrUtil.isEmpty(title)) {
            title = "支付";
        }

        mTitleTv.setText(title);

        // pay scenes 1 and 2 take no product or group parameters
        if (payScene == 1 || payScene == 2) {
            url += AppHelper.buildUrlSuffix(PayWebViewActivity.this);
        } else {
            // Example: payScene 0, productId 5 and groupId "g1" append the suffix plus
            // "&ProductId=5&groupid=g1"; a missing groupId concatenates as "groupid=null".
            url += AppHelper.buildUrlSuffix(PayWebViewActivity.this) + "&ProductId=" + productId + "&groupid=" + groupId;
        }
        LogUtil.logMessage("aaaaa", url);

        // The memberId check keeps a URL that already carries one from getting a second.
        if (AppHelper.isLoginValid() && !url.contains("memberId"))
            url += "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaa", url);
        // From here the url field holds the complete start URL, which onBackPressed, the
        // payReceiver, the JumpPay reload and the same-host check in handleUrl all compare against
        // or reload.
        mWebView.loadUrl(url);

        // Message what 1, sent by handleUrl for a JumpPay link, runs requestOrder with the orderId
        // stored just before it, outside the WebView callback.
        handler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    requestOrder(orderId);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        registerReceiver(payReceiver, intentFilter);
    }

    /**
     * JavaScript is enabled so the page can call WebAppBridge as "jsObj"; LOAD_NO_CACHE makes each
     * load fetch fresh payment state, and pinch zoom works without showing the on-screen controls.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebView() {
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.addJavascriptInterface(new WebAppBridge(this), "jsObj");

    }


    /**
     * Installs the URL-interception client, the progress client and the WebView settings, and
     * routes the title-bar left button to the same back handling as the hardware key.
     */
    private void sendPayBroadcast() {
        mWebView.setWebViewClient(new UrlLoadingClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // The WebView is shown and the progress bar hidden only once loading reaches 100.
                if (newProgress == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        configureWebView();

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * Steps back through web history unless the current page is the start URL, in which case the
     * activity closes even if history remains. Example: start URL, then a payment page; back from
     * the payment page returns to the start URL, and back again leaves.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            if (!TextUtils.isEmpty(url)
                    && url.equals(mWebView.getUrl())) {
                super.onBackPressed();
            } else {
                mWebView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views must be bound before anything touches them, and the WebView clients must be installed
     * before initData loads the URL so the first navigations are intercepted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        setTitleBarVisible(false);
        setStatusBarVisible(false);
        sendPayBroadcast();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearView();
        }
        // Relies on initData having registered the receiver earlier in the lifecycle.
        unregisterReceiver(payReceiver);
        if (mWebView == null) {
            return;
        }
        // Destruction is delayed by the zoom-controls timeout so zoom controls that may still be
        // showing can time out before the WebView is destroyed; hiding it meanwhile keeps it off
        // screen.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setVisibility(View.GONE);
        long time = ViewConfiguration.getZoomControlsTimeout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        }, time);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Page tracking ends here and starts again in onResume, so each visible period is counted
        // once.
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    /**
     * back_ib walks the web history through onBackPressed; close_ib calls the superclass directly
     * and leaves regardless of history.
     */
    @OnClick({R.id.back_ib, R.id.close_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                onBackPressed();
                break;
            case R.id.close_ib:
                super.onBackPressed();
                break;
        }
    }


    /**
     * Sets only title and url, so payScene defaults to 0 and the ProductId and groupid parameters
     * are appended, and groupJson still overrides when set.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent i = new Intent(context, PayWebViewActivity.class);
        i.putExtra(TITLE_KEY, title);
        i.putExtra(URL_KEY, url);
        return i;
    }

    /**
     * The grade field changed depends on AppConfig.payMode: 1 uses the sports grade, anything else
     * the dfw grade. Grade "1" or "2" becomes "3", and every other value, "3" included, becomes
     * "0".
     */
    @Override
    public void onPaySuccess() {
        if(UserSession.currentUser!=null){
            if(AppConfig.payMode==1){
                if(UserSession.currentUser.getSportsPayGrade().equals("1")||UserSession.currentUser.getSportsPayGrade().equals("2")){
                    UserSession.currentUser.setSportsPayGrade("3");
                } else if(UserSession.currentUser.getSportsPayGrade().equals("3")){
                    UserSession.currentUser.setSportsPayGrade("0");
                } else {
                    UserSession.currentUser.setSportsPayGrade("0");
                }
            } else {
                if(UserSession.currentUser.getDfwPayGrade().equals("1")||UserSession.currentUser.getDfwPayGrade().equals("2")){
                    UserSession.currentUser.setDfwPayGrade("3");
                } else if(UserSession.currentUser.getDfwPayGrade().equals("3")){
                    UserSession.currentUser.setDfwPayGrade("0");
                } else {
                    UserSession.currentUser.setDfwPayGrade("0");
                }
            }
        }

        // RESULT_OK is returned, and the id recorded as paid, only when the caller supplied a
        // webserviceid.
        if(!AbStrUtil.isEmpty(webServiceId)){
            UserSession.paidWebServiceIds.add(webServiceId);
            setResult(RESULT_OK, getIntent());
        }
        UserSession.paySucceeded = true;
        finish();
    }

    /**
     * Always returns true, so the WebView never navigates by itself; each branch loads the URL,
     * starts an activity or starts a payment itself.
     */
    private boolean handleUrl(WebView view, String url) {
        LogUtil.logMessage("aaa", "shouldOverrideUrlLoading url:" + url);
        if (url.startsWith("protocol://")) {
            String[] sp;
            String u = url.replaceAll("protocol://", "");
            sp = u.split("&");
            if (u.contains("JumpPay")) {
                if (sp != null && sp.length > 0) {
                    for (int i = 0; i < sp.length; i++) {

                        if (sp[i].startsWith("OrderId=") && u.contains("JumpPay")) {
                            orderId = sp[i].replace("OrderId=", "");
                            LogUtil.logMessage("aaa", "mOrderId ---> " + orderId);
                            handler2.sendEmptyMessage(1);
                        }
                    }
                }
                // After a JumpPay link the start URL is reloaded whether or not an OrderId was
                // found.
                view.loadUrl(PayWebViewActivity.this.url);
            } else if (u.contains("JumpWxPay")) {
                // Everything after "JumpWxPay&Data=" in the raw URL must be a JSON object with all
                // seven fields read below; a missing field or bad JSON shows the failure toast and
                // sends nothing.
                String[] temp0 = url.split("JumpWxPay&Data=");
                if (temp0.length < 2)
                    return true;
                String wc = temp0[1];
                try {
                    JSONObject json = new JSONObject(wc);
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    req.extData = "app data";
                    wxApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.logInfo(PAGE_NAME, "alipay:" + e.getMessage());
                    showToast("支付失败, 请重新进入再支付");
                }
            } else if (u.contains("JumpAliPay")) {
                try {
                    // Unlike the WeChat branch, the whole URL is URL-decoded before splitting, and
                    // an empty or absent Data part is ignored without a message.
                    String decode = URLDecoder.decode(url, "utf-8");
                    String[] temp = decode.split("JumpAliPay&Data=");
                    if (temp.length > 1) {
                        String data = temp[1];
                        if (!TextUtils.isEmpty(data))
                            pay(data);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    LogUtil.logInfo(PAGE_NAME, "alipay:" + e.getMessage());
                    showToast("支付失败, 请重新进入再支付");
                }
            }
        } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(PayWebViewActivity.this.url).getHost())) {
            view.loadUrl(url);
        } else {
            Intent intent = IntentUtils.createBrowseIntent(this, url);
            if (intent != null) {
                startActivity(intent);
            }
        }
        return true;
    }

    /**
     * 加载Url的监听,通过URL来分析是否执行支付成功的回调
     */
    public class UrlLoadingClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                // A null request is passed on as an empty string.
                return handleUrl(view, request == null ? "" : request.getUrl().toString());
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }

        }

        /**
         * Older platforms call this String overload; both overloads end in handleUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }
    }
}
