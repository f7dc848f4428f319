/*
 * Shows one news article in a WebView and lets a logged-in user post and browse comments on it.
 * onCreate binds the views, then initView sets the title and web settings, initData builds the
 * article from the launching intent and loads its page, and initListeners installs the web clients
 * and button handlers, using the chrome client that initData creates. FullscreenChromeClient swaps
 * the page for a landscape full-screen video view and back. It shares fullscreenView and
 * customViewCallback with onKeyDown. The reply count is fetched on every resume and after each
 * successful post, and leaving returns the article to the caller in a result intent.
 */
package com.lansator.sportsapp.biz.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.database.NewsDbHelper;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.ReplyListActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.NetworkUtil;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.NewsReplyModel;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class NewsDetailActivity extends AbstractActivity {
    private static final String TAG = "NewsDetailActivity";

    /**
     * Handles HTML5 full-screen video and the page load progress bar; onShowCustomView and
     * onHideCustomView must alternate, because hiding uses the view and callback saved when
     * showing.
     */
    class FullscreenChromeClient extends WebChromeClient {
        private View videoProgressView;

        @Override
        public View getVideoLoadingProgressView() {
            // The progress view is inflated once and cached, so later video loads reuse the same
            // view.
            if (videoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(NewsDetailActivity.this);
                videoProgressView = inflater.inflate(R.layout.video_progress, null);
            }

            return videoProgressView;
        }

        @Override
        public void onHideCustomView() {
            NewsDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//转回竖屏
            // Clears only the keep-screen-on bit that onShowCustomView set, leaving the other
            // window flags as they were.
            NewsDetailActivity.this.getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            setTitleBarVisible(true);
            customfullView.setVisibility(View.GONE);
            llWebview.setVisibility(View.VISIBLE);
            mywebview.setVisibility(View.VISIBLE);
            // customViewCallback is set only by onShowCustomView, so this method must run only
            // while full screen, which onKeyDown checks through fullscreenView.
            customViewCallback.onCustomViewHidden();
            customfullView.removeView(fullscreenView);
            // Resetting fullscreenView is how onKeyDown learns that full-screen mode has ended.
            fullscreenView = null;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            horizontalProgressBar.setProgress(newProgress);
            // Progress runs from 0 to 100; when it reaches 100 the page has finished loading and
            // the bar is hidden.
            if (newProgress >= 100)
                horizontalProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            NewsDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//转为横屏
            NewsDetailActivity.this.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            setTitleBarVisible(false);
            // The view and callback are saved so the back key and onHideCustomView can restore the
            // normal page later.
            fullscreenView = view;
            llWebview.setVisibility(View.GONE);
            customfullView.setVisibility(View.VISIBLE);
            customfullView.addView(view);
            customViewCallback = callback;
        }

    }

    /**
     * Only defers to the default behaviour, but having any WebViewClient installed makes the
     * WebView load followed links itself instead of passing them to another app.
     */
    public class CustomWebViewClient extends WebViewClient {

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            return super.shouldInterceptRequest(view, url);
        }
    }

    private NewsItem newsItem;
    private FullscreenChromeClient chromeClient;
    private WebAppBridge jsBridge;
    private ShareHelper shareHelper;

    @BindView(R.id.mywebview)
    WebView mywebview;
    @BindView(R.id.horizontalProgressBar)
    AbHorizontalProgressBar horizontalProgressBar;
    @BindView(R.id.ll_webview)
    RelativeLayout llWebview;

    @BindView(R.id.customfullView)
    FrameLayout customfullView;

    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.iv_tell)
    ImageView ivTell;
    @BindView(R.id.tv_tell_num)
    TextView tvTellNum;
    private View fullscreenView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private NewsCommentCount commentCount;
    private PopupWindow popupWindow;

    private void initListeners() {
        mywebview.setWebViewClient(new CustomWebViewClient());
        mywebview.setWebChromeClient(chromeClient);
        leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backCallback();
            }
        });
        tvTell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Commenting needs a loaded article and a logged-in user; if either is missing the
                // click does nothing more here.
                if (newsItem == null || !AppHelper.checkLoginOrRedirect(NewsDetailActivity.this)) {
                    return;
                }
                View root = View.inflate(NewsDetailActivity.this, R.layout.popupwindow_input, null);
                // A new popup is built on every click, and the field keeps the latest one so
                // postComment can dismiss it after a successful post.
                popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);

                // A background drawable is set so that touches outside the popup and the back key
                // can dismiss it on older platform versions.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Resize mode makes room for the keyboard, so the input row is not hidden under
                // it.
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(mywebview, Gravity.BOTTOM, 0, 0);

                final EditText text = (EditText) root.findViewById(R.id.et_input);
                final TextView tvPost = (TextView) root.findViewById(R.id.tv_post);
                //获取焦点并弹出键盘
                InputMethodManager inputManager = (InputMethodManager)text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the keyboard open at once, so the user can type without first tapping the
                // field.
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The post button becomes enabled as soon as there is one character and is
                        // disabled again when the field is emptied.
                        if (editable.length() > 0) {
                            tvPost.setEnabled(true);
                        } else {
                            tvPost.setEnabled(false);
                        }

                    }
                });

                tvPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the current text; the popup stays open until the server reports
                        // success.
                        postComment(text.getText().toString());
                    }
                });

            }
        });

        // One listener serves both the icon and the count, opening the reply list with the
        // article's id, title, source and formatted post time.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItem == null) {
                    return;
                }
                Intent intent = new Intent(NewsDetailActivity.this, ReplyListActivity.class);
                intent.putExtra("id", newsItem.getId());
                intent.putExtra("title", newsItem.getTitle());
                intent.putExtra("source", newsItem.getSource());
                // The post time is turned into epoch milliseconds as a string, the form
                // DateUtil.formatTimestamp takes here.
                intent.putExtra("posttime", DateUtil.formatTimestamp(newsItem.getPostTime().getTime() + "", null));
                startActivity(intent);
            }
        };

        ivTell.setOnClickListener(clickListener);
        tvTellNum.setOnClickListener(clickListener);
    }

    /**
     * 初始化WebSettings
     */
    private void initWebSettings() {
        // Wide viewport together with overview mode scales the page to fit the screen width.
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes jsBridge to page scripts under the name jsObj; this works only because
        // JavaScript is enabled just above.
        mywebview.addJavascriptInterface(jsBridge, "jsObj");
    }

    /**
     * Finds a public no-argument WebView method by name through reflection and calls it, ignoring
     * any lookup or invocation failure; once onDestroy has set mywebview to null it does nothing.
     */
    private void invokeWebViewMethod(String methodName) {
        if (mywebview != null) {
            try {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(mywebview);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    private void postComment(String contain) {
        // Nickname, comment text and icon go through Uri.encode so that characters such as spaces
        // or '&' cannot break the query, while the numeric ids, version and device serial are
        // appended as they are; it relies on the login check made before the popup opens.
        String url = "http://news.example/news.php?s=news/CommentComment&Type=0&NickName=" + Uri.encode(MyApplication.getLoginUserInfo().getNickName()) +
                "&uid=" + MyApplication.getLoginUserInfo().getUserId() + "&app=1&v=" + AppHelper.getVersionName2(NewsDetailActivity.this) +
                "&serial=" + AppHelper.getDeviceId(NewsDetailActivity.this) + "&Id=" + newsItem.getId() +
                "&Content=" + Uri.encode(contain) + "&HeadImgUrl=" + Uri.encode(MyApplication.getLoginUserInfo().getIcon());
        Log.e("aa",url);
        // The dialog is shown before the request and dismissed in both the failure and the success
        // callback.
        showProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // On success the reply count is refreshed and the popup closed; after a failure
                // the popup stays open with the typed text still in it.
                loadReplyCount();
                dismissProgressDialog();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
    }


    /**
     * 设置标题并初始化WebView
     */
    private void initView() {
        setTitle(R.string.title_newsdetail);
        initWebSettings();
    }

    private void loadReplyCount() {
        // Sends the same identifying parameters as postComment, without the content, and shows the
        // count from the reply; it reads newsItem, so onResume calls it only when an article is
        // loaded.
        String url = "http://news.example/news.php?s=news/getComments&Type=0&NickName=" + Uri.encode(MyApplication.getLoginUserInfo().getNickName()) +
                "&uid=" + MyApplication.getLoginUserInfo().getUserId() + "&app=1&v=" + AppHelper.getVersionName2(NewsDetailActivity.this) +
                "&serial=" + AppHelper.getDeviceId(NewsDetailActivity.this) + "&Id=" + newsItem.getId();
        Log.e("aa",url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // When parsing yields null, the count already on screen is left unchanged.
                NewsReplyModel model = JsonHelper.parseObjectQuietly(content, NewsReplyModel.class);
                if (model != null) {
                    tvTellNum.setText(model.getCount() + "");
                }
            }
        });
    }

    /**
     * Fetches the article's comment count by id and stores the parsed result, replacing the empty
     * object that initData creates.
     */
    private void loadCommentCount() {
        String url = ApiUrls.AppInfoGetNewsCommentCountUrl + "?newsId=" + newsItem.getId();
        Log.e("aa",url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                commentCount = JsonHelper.parseObjectQuietly(content, NewsCommentCount.class);
                if (commentCount != null) {

                }
            }
        });
    }

    private void initData() {

        jsBridge = new WebAppBridge(this);
        chromeClient = new FullscreenChromeClient();

        shareHelper = new ShareHelper(this);
        // The article arrives inside a bundle extra keyed "newsItem", which holds an entry under
        // the same key.
        Bundle newsBundle = getIntent().getBundleExtra("newsItem");
        newsItem = newsBundle == null ? null : (NewsItem) newsBundle.getParcelable("newsItem");
        // With no article in the intent, it is parsed from groupData when groupJson is set, and
        // groupJson is then cleared; with neither, the method returns before loading a page,
        // leaving newsItem null, which the click handlers and onResume check.
        if (groupJson != null && newsItem == null) {
            newsItem = JsonHelper.parseObjectQuietly(groupData, NewsItem.class);
            groupJson = null;
        } else if (newsItem == null) {
            return;
        }
        // The device serial and a Wi-Fi flag are appended with '&', so the stored URL must already
        // carry a query string; for example "...&serial=ID&wifi=1" on Wi-Fi and "&wifi=0"
        // otherwise.
        String url = newsItem.getUrl() + "&serial=" + AppHelper.getDeviceId(this);
        NetworkUtil nu = new NetworkUtil(this);
        if (nu.isWifiConnected()) {
            url = url + "&wifi=1";
        } else {
            url = url + "&wifi=0";
        }
        LogUtil.logMessage("aa", url);
        mywebview.loadUrl(url);
        // Sharing passes the title, summary, image and the stored URL without the serial and Wi-Fi
        // parameters; commitAllowingStateLoss lets the fragment be added even after the state has
        // been saved.
        setRightImageAndListener(R.drawable.icon_chat_room_share, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareFragment sf = ShareFragment.newInstance(newsItem.getTitle(), newsItem.getFSUMMARY(), newsItem.getImg(), newsItem
                        .getUrl());
                getSupportFragmentManager().beginTransaction().add(sf, "share").commitAllowingStateLoss();
            }
        });

        // Starts as an empty object until loadCommentCount replaces it.
        commentCount = new NewsCommentCount();
    }

    /**
     * 赞
     */
    private void submitPraise() {
        // Posts a type 1 vote with the article id, app code, version and device serial; the
        // progress dialog spans onStart to onFinish.
        final String url = ApiUrls.AppInfoApproveOrNegativeUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("newsId", String.valueOf(newsItem.getId()));
        params.put("type", String.valueOf(1));
        params.put("App", String.valueOf(AppConfig.APP_CODE));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // Only the exact body "true" counts as success, and then the article is marked and
                // saved through NewsDbHelper so the vote is kept locally.
                if (content.equals("true")) {
                    newsItem.setHadCaiOrZan(1);
                    NewsDbHelper.getInstance(NewsDetailActivity.this).save(newsItem);
                    ToastUtil.showToast(NewsDetailActivity.this, "赞成功", Toast.LENGTH_LONG);
                } else {
                    ToastUtil.showToast(NewsDetailActivity.this, "提交失败", Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * ButterKnife.bind must come before the init calls, since all of them use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListeners();
    }

    /**
     * The bridge's popups are closed and both clients detached before the WebView is destroyed, so
     * no later callback reaches this activity; afterwards mywebview is null, which
     * invokeWebViewMethod checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(jsBridge != null){
            jsBridge.closePopups();
            jsBridge = null;
            LogUtil.logMessage("aa","closeWebView.exeHtml = null");
        }

        mywebview.setWebChromeClient(null);
        mywebview.setWebViewClient(null);
        mywebview.removeAllViews();
        mywebview.destroy();
        mywebview = null;

        if(chromeClient != null){
            chromeClient = null;
        }
        LogUtil.logMessage("aa","NewsDetailActivity.onDestroy()");
        System.gc();
    }

    /**
     * The back key first leaves full screen, then steps back in the page history, and only then
     * returns the article to the caller; it always consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullscreenView != null) {
                chromeClient.onHideCustomView();
                return true;
            } else if (fullscreenView == null) {
                if (mywebview.canGoBack()) {
                    mywebview.goBack();
                    return true;
                }
            }
            backCallback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, the blank page replaces the article so its media and scripts stop before
        // the WebView is destroyed.
        if(isFinishing()){
            mywebview.loadUrl("about:blank");
        }
        invokeWebViewMethod("onPause");
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Refreshes the reply count on every resume, for example after returning from
        // ReplyListActivity.
        if (newsItem != null) {
            loadReplyCount();
        }
    }


    /**
     * 返回事件
     */
    protected void backCallback() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        setResult(20, intent);
        finish();
        LogUtil.logMessage("aa", "NewsDetailActivity.backCallback()");
    }

    /**
     * Builds a minimal article from a home page entry: the id is parsed as a long and cast to int,
     * for example "12345" becomes 12345; the source is a fixed label; the post time is now; the
     * type name serves as the summary.
     */
    public static Intent createIntent(Context context, HomePageBean.NewsBean newsBean) {
        NewsItem newsItem = new NewsItem();
        newsItem.setId((int) NumberUtils.parseLong(newsBean.getId()));
        newsItem.setTitle(newsBean.getTitle());
        newsItem.setUrl(newsBean.getUrl());
        newsItem.setImg(newsBean.getImg());
        newsItem.setSource("体坛资讯");
        newsItem.setPostTime(new Date());
        newsItem.setFSUMMARY(newsBean.getTypeName());

        Intent intent = new Intent(context, NewsDetailActivity.class);
        // NEW_TASK lets callers start this activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        return intent;
    }
}
