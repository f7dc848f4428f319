package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ShareCallback so the bridge created in configWebSettings can report a finished share
 * back here, and onShareSuccess can tell the page.
 */
public class MyWebViewActivity extends BasePayActivity implements WebAppBridge.ShareCallback {

    /**
     * Request codes that onActivityResult matches to decide whether the result carries a picked
     * Uri or a camera thumbnail.
     */
    public static final int REQUEST_PICK_IMAGE = 0x100;
    public static final int REQUEST_CAMERA = 0x101;
    /**
     * Intent extra keys written by newIntent and read back in initData.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    private static final String TAG = "MyWebViewActivity";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.horizontalProgressBar)
    AbHorizontalProgressBar mProgressBar;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    private View rootView;
    private Handler uiHandler;
    private WebAppBridge jsBridge;
    /**
     * Pending answer for a page file input. The openFileChooser overloads fill the single-Uri form
     * and onShowFileChooser fills the array form. Each is set when the chooser opens, answered
     * once and then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private IWXAPI wxApi;
    /**
     * Set from a JumpPay link and read later, when payHandler runs its message, because the
     * handler call carries no data of its own.
     */
    private String orderId;

    /**
     * An empty title lets onReceivedTitle show the page's own title.
     */
    private String title = "";
    /**
     * Start URL without session parameters. It is also the host that links must match to stay in
     * this view, the page where back leaves the screen, and the page reloaded after JumpPay.
     */
    private String url = "";
    private LoadStatusView loadingManager;

    private Handler payHandler;

    /**
     * Makes onResume load the page only on the first resume, so coming back from the gallery, the
     * camera or a payment screen does not reload it.
     */
    private boolean needLoadUrl = true;

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(downloadListener);
        configWebSettings();
    }

    private String buildWebUrl() {
        final User loginData = UserSession.currentUser;
        String k = "";
        String userId = "0";
        if (loginData != null) {
            k = loginData.getCryptoCer();
            userId = loginData.getMemberId();
        }

        String mUrl;
        if (TextUtils.isEmpty(url) || !url.contains("?")) {

            mUrl = url + "?Type=1&way=Android&nodeId=" + AppConfig.getNodeId() + "&k=" + k + "&u=" + userId + AppHelper.buildUrlSuffix(this);
        } else {
            mUrl = url + "&Type=1&way=Android&nodeId=" + AppConfig.getNodeId() + "&k=" + k + "&u=" + userId + AppHelper.buildUrlSuffix(this);
        }
        LogUtil.logMessage("aa", "openWeb->" + url);
        return mUrl;
    }

    /**
     * Back walks the web history through onBackPressed; close calls the parent's handler directly,
     * so it leaves whatever the history holds.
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
     * Downloads are not saved here. The URL is handed to the intent from
     * IntentUtils.createBrowseIntent, and nothing happens if that intent is null.
     */
    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
            Intent intent = IntentUtils.createBrowseIntent(MyWebViewActivity.this, url);
            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The bar follows every progress step, but only a full 100 reveals the WebView and
            // hides the bar.
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title passed in the intent wins; the page title only fills an empty one.
            if (TextUtils.isEmpty(MyWebViewActivity.this.title))
                mTitleTv.setText(title);
        }

        // Returning true tells WebView the request is handled here, so filePathCallbacks must
        // later receive a value, or null to cancel.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            filePathCallbacks = filePathCallback;
            showImageChooser();
            return true;
        }


        // These overloads carry no @Override. They open the same image-only menu through the
        // single-Uri callback, and acceptType and capture are ignored.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            filePathCallback = uploadMsg;
            showImageChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            filePathCallback = uploadMsg;
            showImageChooser();
        }

    };


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configWebSettings() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置 DomStorage可用
        mWebView.getSettings().setDomStorageEnabled(true);

        jsBridge = new WebAppBridge(this, uiHandler);
        jsBridge.setShareCallback(this);
        mWebView.addJavascriptInterface(jsBridge, "jsObj");
        int currentapiVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Offers a gallery pick and a camera capture; both results come back through onActivityResult
     * under their request codes. When the menu is dismissed, sendPayBroadcast answers any callback
     * still pending with null.
     */
    private void showImageChooser() {
        BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder(this);
        BottomMenuDialog dialog = builder.setCancelable(true)
                .addItem("图库", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                })
                .show();

        if (dialog != null) {
            dialog.setDismissListener(new BottomMenuDialog.DismissListener() {
                @Override
                public void onDismiss(BottomMenuDialog dialog) {
                    sendPayBroadcast();
                }
            });
        }
    }

    // Cancels the pending file chooser request, if any.
    private void sendPayBroadcast() {
        // With no callback pending this does nothing. When both are set, only the single-Uri one
        // is answered.
        if (filePathCallback == null && filePathCallbacks == null) return;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    @Override
    public void onShareSuccess() {
        if (mWebView != null) {
            // Calls the page's global shareSucess function; the null check covers the view being
            // cleared after onDestroy.
            mWebView.loadUrl("javascript:shareSucess()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            sendPayBroadcast();
            return;
        }

        String filePath = "";
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                Uri uri = data.getData();
                if (uri != null) {
                    filePath = BitmapUtil.getPathFromUri(this, uri);
                    // A null path stays null here, and TextUtils.isEmpty treats it as empty, so
                    // the chooser is cancelled below after the toast.
                    if (filePath == null) {
                        ToastUtil.with(this).show("图片获取失败, 请检查设备储存权限");
                    }
                } else {
                    ToastUtil.with(this).show("图片获取失败, 请检查设备储存权限");
                }
                break;
            case REQUEST_CAMERA:
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                if (imageBitmap != null) {
                    filePath = FileUtils.saveBitmapFile(imageBitmap, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();
                }
                break;
        }

        if (filePathCallback == null && filePathCallbacks == null) return;

        if (!TextUtils.isEmpty(filePath)) {
            Uri result = Uri.fromFile(new File(filePath));
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else {
                filePathCallbacks.onReceiveValue(new Uri[]{result});
                filePathCallbacks = null;
            }
        } else {
            sendPayBroadcast();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back in web history only while there is history and the loading view's state is 0;
        // otherwise the screen closes. When the current URL equals the bare start url exactly,
        // back also leaves instead of stepping further back.
        if (mWebView != null && mWebView.canGoBack() && loadingManager.getState() == 0) {
            if (!TextUtils.isEmpty(url) && url.equals(mWebView.getUrl())) {
                super.onBackPressed();
            } else {
                mWebView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    public static Intent newIntent(Context packageContext, String title, String url) {
        Intent intent = new Intent(packageContext, MyWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Passes an empty title, so the toolbar shows the page's own title.
     */
    public static Intent newIntent(Context packageContext, String url) {
        return newIntent(packageContext, "", url);
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logMessage("aaa", "onPageFinished");

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.logMessage("aaa", "onPageStarted");
            // Each page start clears any error view left by an earlier failure.
            loadingManager.showContent();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            LogUtil.logMessage("MyWebViewActivity", "aaa:" + url);
            if (url.startsWith("protocol://")) {
                String command = url.replaceAll("protocol://", "");
                String[] datas = command.split("&");
                if (command.contains("JumpPay")) {

                    if (null != datas && datas.length > 0) {
                        for (int i = 0; i < datas.length; i++) {
                            if (datas[i].startsWith("OrderId=") && command.contains("JumpPay")) {
                                orderId = datas[i].replace("OrderId=", "");
                                LogUtil.logMessage("aaa", "mOrderId ---> " + orderId);
                                payHandler.sendEmptyMessage(1);

                            }
                        }
                    }
                    view.loadUrl(MyWebViewActivity.this.url);


                } else if (command.contains("JumpWxPay")) {
                    // The split runs on the raw url, not a decoded one, so the text after Data=
                    // must already be valid JSON. All seven keys are required, and a missing one
                    // lands in the catch with a toast.
                    String[] sp = url.split("JumpWxPay&Data=");
                    if (sp.length < 2) {
                        return false;
                    }
                    try {
                        JSONObject data = new JSONObject(sp[1]);
                        PayReq req = new PayReq();
                        req.appId = data.getString("appid");
                        req.partnerId = data.getString("partnerid");
                        req.prepayId = data.getString("prepayid");
                        req.nonceStr = data.getString("noncestr");
                        req.timeStamp = data.getString("timestamp");
                        req.packageValue = data.getString("package");
                        req.sign = data.getString("sign");
                        req.extData = "app data";
                        wxApi.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.logInfo("MyWebViewActivity", "alipay:" + e.getMessage());
                        showToast("支付失败, 请重新进入再支付");
                    }

                } else if (command.contains("JumpAliPay")) {
                    try {
                        // Unlike the JumpWxPay branch, the whole URL is percent-decoded first.
                        // Everything after Data= goes unchanged to pay, and an empty order string
                        // is ignored without a message.
                        String decode = URLDecoder.decode(url, "utf-8");
                        String[] sp = decode.split("JumpAliPay&Data=");
                        if (sp.length > 1) {
                            String orderInfo = sp[1];
                            if (!TextUtils.isEmpty(orderInfo)) {
                                pay(orderInfo);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        LogUtil.logInfo("MyWebViewActivity", "alipay:" + e.getMessage());
                        showToast("支付失败, 请重新进入再支付");
                    }
                }
            } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(MyWebViewActivity.this.url).getHost())) {
                view.loadUrl(url);
            } else {
                Intent intent = IntentUtils.createBrowseIntent(MyWebViewActivity.this, url);
                if (intent != null) {
                    startActivity(intent);
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadingManager.showError();
            LogUtil.logMessage("aaa", "onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The error view appears only when the failing request is exactly the bare start url
            // on API level M; any other HTTP error only reaches super.
            if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
                if (request != null) {
                    String url = request.getUrl().toString();
                    if (TextUtils.equals(url, MyWebViewActivity.this.url)) {
                        loadingManager.showError();
                        LogUtil.logMessage("aaa", "onReceivedHttpError : statusCode --> " + errorResponse.getStatusCode());
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed subresources such as images do not replace the page with the error view.
            if (request != null && request.isForMainFrame()) {
                loadingManager.showError();
            }
            LogUtil.logMessage("aaa", "onReceivedError");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingManager = new LoadStatusView.Builder(this).build();
        loadingManager.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (!TextUtils.isEmpty(buildWebUrl())) {
                    mWebView.loadUrl(buildWebUrl());
                }
            }
        });
        setContentView(R.layout.activity_common_webview);


        ButterKnife.bind(this);

        loadingManager.wrapContent(mContentLayout, true);

        setTitleBarVisible(false);
        setStatusBarVisible(false);


        uiHandler = new Handler();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        initWebView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(TAG);
        // The WebView is hidden at once but destroyed only after the zoom-controls timeout, on a
        // Handler on the main thread. mWebView is then nulled, which the null checks in
        // onBackPressed and onShareSuccess allow for.
        mWebView.getSettings().setBuiltInZoomControls(true);
        //web隐藏
        mWebView.setVisibility(View.GONE);
        //销毁Web
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        }, timeout);
    }

    /**
     * Reads title and url from the intent. When groupJson is set, it overrides both and is then
     * cleared, so it is used once. A title equal to MainActivity.bstActivityTag hides the toolbar
     * instead of showing text. payHandler is created here, before the first load in onResume,
     * because JumpPay links post to it.
     */
    private void initData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        title = TextUtil.defaultIfEmpty(title, "");

        url = getIntent().getStringExtra(EXTRA_URL);

        if (groupJson != null) {
            try {
                title = groupJson.getString("title");
                url = groupJson.getString("url");
                groupJson = null;
            } catch (JSONException ignored) {
            }
        }

        if (!TextUtils.isEmpty(url) && url.startsWith("")) {

            if (title.equals(MainActivity.bstActivityTag)) {
                setTitleBarVisible(false);
                mToolBar.setVisibility(View.GONE);
            } else {
                mTitleTv.setText(title);
            }


        }
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        requestOrder(orderId);
                        break;
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart pairs with onPageEnd in onDestroy, so the page is tracked once per screen,
        // while onResume and onPause track each visit.
        if (needLoadUrl) {
            mWebView.loadUrl(buildWebUrl());
            MobclickAgent.onPageStart(TAG);
            needLoadUrl = false;
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPaySuccess() {
        if (UserSession.currentUser != null) {
            //充值成功,设置等级
            if (AppConfig.PAY_MODE == 1) {
                if(UserSession.currentUser.getSportsPayGrade().equals("1")||UserSession.currentUser.getSportsPayGrade().equals("2"))
                    UserSession.currentUser.setSportsPayGrade("3");
                else if(UserSession.currentUser.getSportsPayGrade().equals("3"))
                    UserSession.currentUser.setSportsPayGrade("0");
                else UserSession.currentUser.setSportsPayGrade("0");
            } else {
                if(UserSession.currentUser.getDfwPayGrade().equals("1")||UserSession.currentUser.getDfwPayGrade().equals("2"))
                    UserSession.currentUser.setDfwPayGrade("3");
                else if(UserSession.currentUser.getDfwPayGrade().equals("3"))
                    UserSession.currentUser.setDfwPayGrade("0");
                else UserSession.currentUser.setDfwPayGrade("0");
            }
        }
        UserSession.needRefreshUser = true;
        finish();
    }

    /**
     * Runs on the main thread. When the login is still valid, it reloads with a freshly built URL
     * so the page gets the current session values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPlaySuccess(sendPlaySuccess bean) {
        if (AppHelper.isLoginValid()) {
            mWebView.loadUrl(buildWebUrl());
        }
    }

}
