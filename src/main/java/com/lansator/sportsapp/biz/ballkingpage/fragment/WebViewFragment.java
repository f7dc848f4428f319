package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends BaseFragment {

    public static final String PARAMS_URL = "params_url";
    public static final String PARAMS_IS_VP = "params_is_vp";
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Built in configureWebSettings with the same handler this fragment posts message 1 to when a
     * JumpPay link carries an order id.
     */
    private WebAppBridge jsBridge;
    private Handler handler;
    /**
     * Holds the value after "OrderId=" from the last JumpPay link; it stays null until such a link
     * arrives.
     */
    private String orderId;
    /**
     * Holds the last fully built address, including the user credential and member id, and it is
     * overwritten on every loadUrl call. JsWebViewClient reloads it after JumpPay and compares it
     * against main-frame requests in onReceivedHttpError.
     */
    private String url = "";
    // 传入的原始地址，每次加载都从它拼接参数
    private String baseUrl = "";
    private IWXAPI wxApi;
    private LoadStatusView pageState;
    private boolean isVerticalPage = false;

    public WebViewFragment() {
    }

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    /**
     * The flag decides which callback triggers the first load: onActivityCreated when it is false,
     * and lazyLoad from BaseFragment when it is true.
     */
    public static WebViewFragment newInstance(String url, boolean isVerticalPage) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_URL, url);
        args.putBoolean(PARAMS_IS_VP, isVerticalPage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // getArguments is assumed non-null, so the fragment must be created through newInstance or
        // given the same argument keys.
        url = arg.getString(PARAMS_URL);
        baseUrl = url;
        isVerticalPage = arg.getBoolean(PARAMS_IS_VP, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        pageState = new LoadStatusView.Builder(getActivity()).build();
        pageState.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry rebuilds the address from baseUrl, so fresh login data is picked up rather
                // than replaying a stale url.
                loadUrl();
            }
        });

        View rootView = pageState.setContentById(R.layout.fragment_game_web);

        ButterKnife.bind(this, rootView);
        // initWebView must run after ButterKnife.bind, since it dereferences mWebView.
        initWebView();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isVerticalPage) {
            loadUrl();
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Either this branch or the one in onActivityCreated loads, never both, so a single load
        // happens per trigger.
        if (isVerticalPage) {
            loadUrl();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initWebView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        // The handler is created on the thread running onCreateView and is shared with the bridge.
        handler = new Handler();
        LogUtil.logMessage("aaa", "url:" + url);
        mWebView.setWebViewClient(new JsWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        configureWebSettings();
    }

    private void loadUrl() {
        // Without a logged-in user the credential is empty and the member id is "0", so the page
        // still loads as a guest.
        String cryptoCer = "";
        String memberId = "0";
        User user = UserSession.currentUser;

        if (user != null) {
            cryptoCer = user.getCryptoCer();
            memberId = UserSession.currentUser.getMemberId();
        }
        if (TextUtils.isEmpty(baseUrl)) {
            pageState.showError("页面加载失败");
            return;
        }
        // A base that already has a query gets AppHelper's suffix form, and one without gets the
        // query form. The fixed parameters after it always start with "&".
        if (baseUrl.contains("?")) {
            url = baseUrl + AppHelper.buildUrlSuffix(getActivity());
        } else {
            url = baseUrl + AppHelper.buildUrlQuery(getActivity());
        }
        url = url + "&Type=1&way=Android&nodeId=" + AppConfig.getServerDomain() + "&k=" + cryptoCer + "&u=" + memberId;
        // 日志中不输出用户凭证
        LogUtil.logMessage("aaa", "url:" + url.substring(0, url.lastIndexOf("&k=")));
        mWebView.loadUrl(url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebSettings() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // Caching is off, so every load, including a retry, goes back to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        jsBridge = new WebAppBridge(getActivity(), handler);
        // Pages can reach the bridge from script under the name "jsObj"; JavaScript is enabled
        // just above for this.
        mWebView.addJavascriptInterface(jsBridge, "jsObj");
    }

    public class JsWebViewClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageState.showError();
            LogUtil.logMessage("aaa", "onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // This branch only acts when the SDK level is exactly M. It only reacts when the
            // failing request's address equals the full built url, so errors on sub-resources are
            // ignored.
            if (Build.VERSION_CODES.M == android.os.Build.VERSION.SDK_INT) {
                // 这里仅对页面请求为MainFrame的情况进行处理
                if (null != request && TextUtils.equals(request.getUrl().toString(), url)) {
                    pageState.showError();
                    LogUtil.logMessage("aaa", "onReceivedHttpError : statusCode --> " + errorResponse.getStatusCode());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure switches to the error view; failures of images or scripts
            // are just logged.
            if (request != null && request.isForMainFrame()) {
                pageState.showError();
            }
            LogUtil.logMessage("aaa", "onReceivedError");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.logMessage("aaa", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logMessage("aaa", "onPageFinished");
            // Any finished page, including one reached by a same-host link, brings the content
            // view back.
            pageState.showContent();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtil.logMessage("aaa", "shouldOverrideUrlLoading url:" + url);
            // 如果是指定协议
            if (url.startsWith("protocol://")) {
                String unCodeUrl = "";
                String path = url.replaceAll("protocol://", "");
                String[] param = path.split("&");
                // "JumpPay" is tested before "JumpWxPay" and "JumpAliPay"; neither of those
                // contains "JumpPay", so the branches do not overlap.
                if (path.contains("JumpPay")) {
                    if (param != null && param.length > 0) {
                        for (int i = 0; i < param.length; i++) {
                            if (param[i].startsWith("OrderId=")) {
                                if (path.contains("JumpPay")) {
                                    orderId = param[i].replace("OrderId=", "");
                                    LogUtil.logMessage("aaa", "mOrderId ---> " + orderId);
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                    // Reloads the last built address, not baseUrl, so no new parameters are
                    // computed here.
                    view.loadUrl(WebViewFragment.this.url);
                } else if (path.contains("JumpWxPay")) {// 微信支付


                    // Everything after "JumpWxPay&Data=" is read as a JSON object. It must carry
                    // the seven string keys read below, or getString throws and the request is not
                    // sent.
                    String[] params = url.split("JumpWxPay&Data=");
                    try {
                        JSONObject json = new JSONObject(params[1]);
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.packageValue = json.getString("package");
                        req.sign = json.getString("sign");
                        req.extData = "app data"; // optional
                        wxApi.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (path.contains("JumpAliPay")) {// 支付宝支付
                    try {
                        // The whole link is URL-decoded before splitting, so an encoded Data
                        // payload becomes readable. If decoding fails, unCodeUrl stays empty.
                        unCodeUrl = URLDecoder.decode(url, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String[] params = unCodeUrl.split("JumpAliPay&Data=");
                    if (params.length > 1) {
                        if (!TextUtils.isEmpty(params[1])) {
                            String orderInfo = params[1];
                        }
                    }

                }
            } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                view.loadUrl(url);
            } else {
                // A detached fragment has no activity to start an intent from, so the link is
                // swallowed.
                if (getActivity() == null) {
                    return true;
                }
                Intent intent = IntentUtils.createBrowseIntent(getActivity(), url);
                if (intent != null) {
                    startActivity(intent);
                }
            }
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess event) {
        if (AppHelper.isLoginValid()) {
            loadUrl();
        }
    }
}
