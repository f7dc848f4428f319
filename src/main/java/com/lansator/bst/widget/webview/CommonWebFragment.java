package com.lansator.bst.widget.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.AppVersion2;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the retry listener for the status view and the result listener for PaymentTool, so a
 * retry reloads the default URL and a payment success loads the pay page.
 */
public class CommonWebFragment extends BaseFragment implements LoadStatusView.OnRetryListener, PaymentTool.PayResultListener {

    /**
     * Argument key under which newInstance stores the base page address, which onCreate reads back
     * into pageUrl.
     */
    public static final String PARAMS_URL = "params_url";
    /**
     * Both codes are passed to startActivityForResult and matched in onActivityResult; they must
     * differ so the two kinds of result can be told apart.
     */
    public static final int REQUEST_PICK_IMAGE = 0x10; // 选择图库图片
    public static final int REQUEST_CAPTURE_IMAGE = 0x20; // 拍摄照片

    private View rootView;

    /**
     * Built in onCreate; it wraps the inflated layout and is switched between content and error by
     * the WebView client callbacks.
     */
    private LoadStatusView pageLoader;

    private FrameLayout containerLayout;
    private WebView webView;
    /**
     * Exposed to page scripts under the name jsObj; its onDestroy is called when the fragment is
     * destroyed.
     */
    private ExeHtml jsBridge;
    /**
     * Base address without the added parameters: buildUrl appends to it, reloadUrl replaces it,
     * and handleBackPressed compares the WebView's current URL with it.
     */
    private String pageUrl;
    private PaymentTool paymentTool;
    /**
     * Pending upload callbacks from the chrome client: this one comes from onShowFileChooser and
     * uploadCallback from the openFileChooser variants. The page waits on whichever is set, so
     * each path below either delivers a Uri or passes null, and then clears the field.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback;
    private PageEventListener progressListener;
    private static final String TAG = "web";


    /**
     * Answers a pending upload with null so the page's file input is released, then clears the
     * field so a later result can't answer it a second time. If both fields are set, only
     * uploadCallback is answered; if neither is set, nothing happens.
     */
    private void resetUploadCallbacks() {
        // 上传图片回调
        if (uploadCallback != null || filePathCallback != null) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

        }
    }

    /**
     * Current pageUrl with the standard parameters and no extras; this is an empty string while
     * the activity is missing or finishing.
     */
    private String buildDefaultUrl() {
        return buildUrl((Map<String, String>) null);
    }


    /**
     * Called from onLoadData, after onCreateView has set containerLayout, which is needed to find
     * the WebView. The JS interface is registered before the first loadUrl so that scripts on the
     * first page can already reach jsObj.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {

        webView = (WebView) containerLayout.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Each client reaches the fragment only through a weak reference, so the WebView's
        // callbacks don't keep a destroyed fragment reachable.
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setWebChromeClient(new CommonWebChromeClient(this));
        webView.setDownloadListener(new CommonDownloadListener(this));
        // Wide viewport together with overview mode lays the page out at its declared viewport
        // width and zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 启动js
        settings.setJavaScriptEnabled(true);
        // 启动dom缓存
        settings.setDomStorageEnabled(true);

        //设置字符编码为UTF-8
        settings.setDefaultTextEncodingName("utf-8");

        // 关闭本地的文件访问
        settings.setAllowFileAccess(false);

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // HTTPS页面只允许混合HTTP图片等被动内容, 不允许HTTP脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This setting exists only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(settings.getMixedContentMode());
        }

        // 默认交互对象
        jsBridge = new ExeHtml(getActivity());
        // 添加JS交互对象
        webView.addJavascriptInterface(jsBridge, "jsObj");
        // 加载页面
        webView.loadUrl(buildDefaultUrl());
    }

    /**
     * 载入支付成功页面
     */
    private void loadPayPage() {
        // Adds pay=1 to the standard parameters and reloads. If the stored user has no mobile
        // number it then opens phone verification, and in either case it asks PayManager to show
        // its after-payment share.
        Map<String, String> params = new HashMap<>();
        params.put("pay", "1");
        String url = buildUrl(params);
        webView.loadUrl(url);
        //判断手机号是否绑定
        UserManager instance = UserManager.getInstance();
        User userBean = instance.getUser(getActivity());
        String mobile = userBean.getMobile();
        // A null or empty mobile opens the verification screen; the steps after it run either way.
        if (TextUtils.isEmpty(mobile)) {
            // 跳转绑定手机页面
            Intent intent = VerifyPhoneActivity.createIntentDefault(getContext());
            startActivity(intent);
        }
        PayManager mPayManager = new PayManager(getContext());
        mPayManager.showShareAfterPay();

    }


    /**
     * 选择上传图片
     */
    private void showImagePickerDialog() {
        // Offers gallery or camera as the source. Permission denial and dismissal of the sheet
        // release the pending upload through resetUploadCallbacks; a started activity answers it
        // later in onActivityResult.
        BottomMenuDialog dialog = new BottomMenuDialog.BottomMenuBuilder(this)
                .setCancelable(true).addItem(
                        "选择图片",
                        new BottomMenuDialog.OnMenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                                new PermissionHelper.PermissionRequestBuilder(getActivity())
                                        .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                                        .deniedMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                        .callback(new PermissionCallback() {
                                            @Override
                                            public void onResult(List<String> permissions, boolean isAllGranted) {
                                                Intent intent = new Intent();
                                                intent.setType("image/*");
                                                intent.setAction(Intent.ACTION_PICK);
                                                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                                            }

                                        }).deniedCallback(new PermissionDeniedCallback() {
                                    @Override
                                    public boolean onDenied(List<String> permissions, boolean isAllDenied) {
                                        resetUploadCallbacks();
                                        return false;
                                    }
                                }).request();
                            }
                        }).addItem(
                        "拍照",
                        new BottomMenuDialog.OnMenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, BottomMenuDialog.MenuItem menuItem) {
                                // 申请权限
                                new PermissionHelper.PermissionRequestBuilder(getActivity())
                                        .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                                        .deniedMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                                        .callback(new PermissionCallback() {
                                            @Override
                                            public void onResult(List<String> permissions, boolean isAllGranted) {
                                                // The camera starts only when every requested
                                                // permission was granted; otherwise the pending
                                                // upload is answered with null.
                                                if (isAllGranted) {
                                                    Intent intent = new Intent(
                                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                                    // ACTION_IMAGE_CAPTURE without an output Uri returns
                                                    // only a small Bitmap in the extras under "data",
                                                    // and onActivityResult saves that Bitmap to a file.
                                                    startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                                                } else {
                                                    resetUploadCallbacks();
                                                }
                                            }

                                        }).deniedCallback(new PermissionDeniedCallback() {
                                    @Override
                                    public boolean onDenied(List<String> permissions, boolean isAllDenied) {
                                        resetUploadCallbacks();
                                        return false;
                                    }
                                }).request();
                            }
                        }).show();

        // Dismissing the sheet also releases the pending callback, so the page is not left
        // waiting.
        if (dialog != null) {
            dialog.setDismissListener(new BottomMenuDialog.DismissListener() {

                @Override
                public void onDismiss(BottomMenuDialog dialog) {
                    resetUploadCallbacks();
                }
            });
        }

    }

    /**
     * 创建Fragment
     *
     * @param url 传递的url
     * @return CommonWebFragment
     */
    public static CommonWebFragment newInstance(String url) {
        // Keeps the url in the arguments Bundle, which survives fragment recreation; onCreate
        // reads it back from there.
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // WebView setup and the first load happen here, on the base fragment's data-load hook,
        // rather than in onCreateView.
        initWebView();
    }

    /**
     * 处理返回键
     *
     * @return true 拦截返回
     */
    public boolean handleBackPressed() {
        // When the WebView has history, a page showing exactly pageUrl passes the back press to
        // the activity, and any other page steps back inside the WebView; both cases return true.
        // With no history it returns false so that the caller handles back itself.
        if (webView != null && webView.canGoBack()) {
            if (!TextUtils.isEmpty(pageUrl)
                    && TextUtils.equals(pageUrl, webView.getUrl())) {
                getActivity().onBackPressed();
            } else {
                webView.goBack();
            }

            return true;
        }

        return false;
    }


    @Override
    public void onPayFailed(int code) {

    }

    @Override
    public void onPaySuccess(int code) {
        // A successful payment reloads the page with pay=1 and runs the post-payment steps in
        // loadPayPage.
        loadPayPage();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled picker or camera, answers the
        // pending upload with null.
        if (resultCode == Activity.RESULT_OK) {
            // Starts empty, so an unmatched request code or a failed lookup falls through to the
            // null answer below.
            String imagePath = "";
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Turns the content Uri into a file path. A null result shows a toast, and
                        // because TextUtils.isEmpty treats null as empty, it also leads to the
                        // null answer below.
                        imagePath = BitmapUtil.getImagePath(getActivity(), uri);
                        if (imagePath == null) {
                            ToastUtil.getInstance(getActivity()).showToast("图片获取失败, 请检查设备储存权限");
                        }
                    } else {
                        ToastUtil.getInstance(getActivity()).showToast("图片获取失败, 请检查设备储存权限");
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // The capture intent named no output file, so the photo arrives as a Bitmap
                    // under the "data" extra and is written to FileUtils.ROOT_DIR under the name
                    // avatar.
                    Bundle extras = data.getExtras();
                    Bitmap photo = (Bitmap) extras.get("data");
                    if (photo != null) {
                        File photoFile = FileUtils.saveBitmapFile(photo,
                                FileUtils.ROOT_DIR, "avatar");
                        imagePath = photoFile.getAbsolutePath();
                    }
                    break;
            }

            // 上传图片回调
            if (uploadCallback != null || filePathCallback != null) {
                if (!TextUtils.isEmpty(imagePath)) {
                    Uri uploadImageUri = Uri.fromFile(new File(imagePath));
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(uploadImageUri);
                        uploadCallback = null;
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{uploadImageUri});
                        filePathCallback = null;
                    }
                } else {
                    resetUploadCallbacks();
                }
            }
        } else {
            resetUploadCallbacks();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PaymentTool reports back through onPaySuccess and onPayFailed on this fragment.
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
        // Created here because onCreateView inflates the page layout through it.
        pageLoader = new LoadStatusView.Builder(getActivity()).build();
        pageLoader.setOnRetryListener(this);

        // Requires the arguments set by newInstance; a fragment created any other way has null
        // arguments here.
        pageUrl = getArguments().getString(PARAMS_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentById inflates the layout inside the status view and returns the root view that
        // this fragment shows.
        rootView = pageLoader.setContentById(R.layout.fragment_common_web_view);
        containerLayout = rootView.findViewById(R.id.web_container_layout);
        // Registered here and unregistered in onDestroyView, so login events reach the fragment
        // only while it has a view.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // jsBridge exists only after initWebView has run, hence the null check.
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the container's children detaches the WebView from the layout when the view is
        // torn down.
        containerLayout.removeAllViews();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the base address and reloads it with the standard parameters. Before initWebView
     * has run, only pageUrl changes, and the first load then uses the new address.
     */
    public void reloadUrl(String url) {
        pageUrl = url;
        if (webView != null) {
            webView.loadUrl(buildDefaultUrl());
        }
    }

    @Override
    public void onRetry() {
        // Retry from the error view reloads the default URL with freshly built parameters, so a
        // changed login state is picked up.
        webView.loadUrl(buildDefaultUrl());
    }


    /**
     * Receives progress and page titles from the chrome client; while this is null, those events
     * are dropped.
     */
    public void setProgressListener(PageEventListener listener) {
        progressListener = listener;
    }

    public interface PageEventListener {
        void onTitleReceived(String title);

        void onProgress(int progress);
    }

    /**
     * Returns an empty string when there is no live activity, because several values are read from
     * it. Fixed app and device fields go in first, then the login fields, then the ext entries,
     * which overwrite any key of the same name; for example, ext {pay=1} adds pay=1 on top of the
     * standard set.
     */
    private String buildUrl(Map<String, String> ext) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return "";
        }
        Map<String, Object> urlParams = new ArrayMap<>();
        urlParams.put("Type", "1");
        urlParams.put("way", "Android");
        urlParams.put("nodeId", AppConfig.NODE_ID);
        urlParams.put("version", String.valueOf(AppVersion2.getVersionCode(getActivity())));
        urlParams.put("versionCode", String.valueOf(AppVersion2.getVersionCode(getActivity())));
        urlParams.put("versionName", String.valueOf(AppVersion2.getVersionName(getActivity())));
        urlParams.put("Serial", AppVersion2.getSerial(getActivity()));
        urlParams.put("device", String.valueOf(UserSession.DEVICE));
        urlParams.put("client", AppConfig.CLIENT);
        urlParams.put("app", "1");
        urlParams.put("packageChanel", AnalyticsConfig.getChannel(getActivity()));
        urlParams.put("lang", AppConfig.LANG);

        // MemberID
        UserManager manager = UserManager.getInstance();
        String cer = "", u = "", memberName = "";
        // A user id of "0" counts as logged out; the login fields are still sent, but as empty
        // strings.
        if (!"0".equals(manager.getUser(getActivity()).getUserId())) {
            User user = manager.getUser(getActivity());
            cer = user.getCryptoCer();
            u = user.getMemberId();
            memberName = user.getMemberName();
        }

        // The cer value is sent twice, as cer and as k, and the member id twice, as memberId and
        // as u.
        urlParams.put("memberId", u);
        urlParams.put("cer", cer);
        urlParams.put("memberName", memberName);
        urlParams.put("k", cer);
        urlParams.put("u", u);

        if (ext != null) {
            for (Map.Entry<String, String> entry : ext.entrySet()) {
                urlParams.put(entry.getKey(), entry.getValue());
            }
        }


        // 带参数的最终URL
        String url = WebUtils.appendParams(
                pageUrl, urlParams);

        // 只记录原始地址, 不记录用户凭证
        LogUtil.logMessage(TAG, "url:" + pageUrl);

        return url;
    }

    /**
     * Delivered on the main thread, which is the thread WebView calls must run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onRetry();
    }

    /**
     * Static with a weak reference, so the WebView's client doesn't hold the fragment; each
     * callback stops early once the fragment has been collected.
     */
    private static class CommonWebViewClient extends WebViewClient {
        private WeakReference<CommonWebFragment> fragmentRef;

        CommonWebViewClient(CommonWebFragment fragment) {
            this.fragmentRef = new WeakReference<CommonWebFragment>(fragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logMessage(TAG, "onPageFinished");
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.pageLoader.showContent();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            LogUtil.logMessage(TAG, "onPageStarted");
            // Starting a page shows the content, so a retry moves the screen off the error state.
            fragment.pageLoader.showContent();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            LogUtil.logMessage(TAG, "onReceivedError");
            // Switches the status view to its error state; the four-argument overload further down
            // does the same.
            fragment.pageLoader.showError();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // 仅仅适用于当前URL
            if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT && request != null
                    && TextUtils.equals(request.getUrl().toString(), fragment.buildDefaultUrl())) {
                // 显示错误界面
                LogUtil.logMessage(TAG, "onReceivedHttpError : statusCode --> " + errorResponse.getStatusCode());
                // Reached only on API 23 exactly, and only when the failing request's URL equals
                // buildDefaultUrl() rebuilt at this moment; other failing resources leave the view
                // as it is.
                fragment.pageLoader.showError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.logMessage(TAG, "overrideUrl:" + url);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return false;
            }
            //支付标识
            if (url.startsWith("protocol://")) {
                String content = url.replaceAll("protocol://", "");
                String[] strarray = content.split("&");
                if (content.contains("JumpPay")) {
                    if (strarray.length > 0) {
                        for (String uArray : strarray) {
                            if (uArray.startsWith("OrderId=") && content.contains("JumpPay")) {
                                String OrderId = uArray.replace("OrderId=", "");
                                fragment.paymentTool.requestOrder(OrderId);
                            }
                        }
                    }
                    // Each OrderId= part triggers a requestOrder, and the page then reloads the
                    // default URL.
                    view.loadUrl(fragment.buildDefaultUrl());
                } else if (content.contains("JumpWxPay")) {
                    // The JSON after JumpWxPay&Data= must contain appid, partnerid, prepayid,
                    // noncestr, timestamp, package and sign; a missing key makes getString throw,
                    // and a toast is shown. Without a Data part the method returns false, so the
                    // WebView loads the URL itself.
                    String[] urlArray = url.split("JumpWxPay&Data=");
                    if (urlArray.length < 2) {
                        return false;
                    }
                    try {
                        JSONObject json = new JSONObject(urlArray[1]);
                        PayReq request = new PayReq();
                        request.appId = json.getString("appid");
                        request.partnerId = json.getString("partnerid");
                        request.prepayId = json.getString("prepayid");
                        request.nonceStr = json.getString("noncestr");
                        request.timeStamp = json.getString("timestamp");
                        request.packageValue = json.getString("package");
                        request.sign = json.getString("sign");
                        request.extData = "app data"; // optional
                        fragment.paymentTool.sendWechatRequest(request);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.logInfo(TAG, "alipay:" + e.getMessage());
                        ToastUtil.getInstance(fragment.getActivity()).showToast("支付失败, 请重新进入再支付");
                    }
                } else if (content.contains("JumpAliPay")) {
                    try {
                        // The whole url is decoded before splitting, and the text after
                        // JumpAliPay&Data= is passed on as it is; an empty tail does nothing.
                        url = URLDecoder.decode(url, "utf-8");
                        String[] urlArray = url.split("JumpAliPay&Data=");
                        if (urlArray.length > 1) {
                            url = urlArray[1];
                            if (!TextUtils.isEmpty(url)) {
                                LogUtil.logMessage(TAG, "alipay Data:" + url);
                                fragment.paymentTool.requestPermissionsAndPay(url);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        LogUtil.logInfo(TAG, "alipay:" + e.getMessage());
                        ToastUtil.getInstance(fragment.getActivity()).showToast("支付失败, 请重新进入再支付");
                    }
                }
            } else if (url.startsWith("http") && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(fragment.buildDefaultUrl()).getHost())) {
                // Same-host links load directly, without the standard parameters appended.
                view.loadUrl(url);
            } else {
                // 调用浏览器
                if (fragment.getContext() == null) {
                    // With the fragment detached, the link is consumed and not loaded.
                    return true;
                }
                Intent intent = IntentUtils.createBrowseIntent(fragment.getContext(), url);
                if (intent == null) {
                    // If no intent can be built, the decision falls back to the base class.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // NEW_TASK is needed because the start goes through a Context rather than the
                // fragment.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getContext().startActivity(intent);
            }
            return true;
        }

        /**
         * Older error callback; it has the same effect as the newer overload above.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            LogUtil.logMessage(TAG, "onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);
            fragment.pageLoader.showError();
        }


    }

    private static class CommonWebChromeClient extends WebChromeClient {

        private WeakReference<CommonWebFragment> fragmentRef;

        CommonWebChromeClient(CommonWebFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Stores the single-Uri callback and opens the picker; onActivityResult or
         * resetUploadCallbacks later answers it.
         */
        public void openFileChooser(
                ValueCallback<Uri> valueCallback, String acceptType) {
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.uploadCallback = valueCallback;
            fragment.showImagePickerDialog();
        }

        public void openFileChooserWithCapture(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.uploadCallback = valueCallback;
            fragment.showImagePickerDialog();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // Returning true tells the WebView that the app will answer filePathCallback itself.
            fragment.filePathCallback = filePathCallback;
            fragment.showImagePickerDialog();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return super.onJsAlert(view, url, message, result);
            }
            // Each way out of the dialog (back-cancel, the cancel button or the OK button) calls
            // cancel or confirm on result, which the page's script waits for.
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(message)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).create().show();

            // true means the app shows the dialog itself, so the WebView does not show its own.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // newProgress runs from 0 to 100 and is passed on unchanged.
            if (fragment.progressListener != null) {
                fragment.progressListener.onProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            CommonWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (fragment.progressListener != null) {
                fragment.progressListener.onTitleReceived(title);
            }
        }
    }

    /**
     * Downloads are not saved in the app: the URL goes to the intent that
     * IntentUtils.createBrowseIntent builds, and nothing happens if that intent is null.
     */
    private static class CommonDownloadListener implements DownloadListener {
        private WeakReference<CommonWebFragment> fragmentRef;

        CommonDownloadListener(CommonWebFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            CommonWebFragment fragment = fragmentRef.get();
            Intent intent = IntentUtils.createBrowseIntent(fragment.getContext(), url);
            if (intent == null) {
                return;
            }
            // Started through the fragment itself, so no NEW_TASK flag is set here, unlike in the
            // view client.
            fragment.startActivity(intent);
        }
    }
}
