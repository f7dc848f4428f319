/*
 * Shows a web page for the expert entry inside a pull-to-refresh container. onCreate runs three
 * steps in order: find the pull view, build the URL and the WebView, then hook the refresh. Each
 * refresh reloads the same URL, and the refresh indicator stops when loading reaches 100 percent.
 * onResume and onPause report this page to MobclickAgent under TAG.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ab.view.listener.AbOnRefreshListener;
import com.ab.view.pullview.AbPullView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.umeng.analytics.MobclickAgent;

public class ComingToExpertActivity extends AbstractActivity {
    private static final String TAG = "ComingToExpertActivity";
    private WebView webView;
    private String url = "";
    private AbPullView pullView;

    private void initTitleBar() {
        setTitle(R.string.usercenter_wyzzj);
        pullView = (AbPullView) findViewById(R.id.mPullView);
        // The pull view is assigned here, and the next two steps in onCreate use it, so this must
        // run first.
        pullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular)); // 自定义进度条样式
    }

    private void showInvalidOperationAndExit() {
        // url is reset from ApiUrls before the query is appended, so a repeated call does not
        // stack two queries.
        url = ApiUrls.AppExpertIndexUrl;
        String k = "";
        User user = UserSession.currentUser;
        if (user != null) {
            if (user.getCryptoCer() != null) {
                k = UserSession.currentUser.getCryptoCer();
            }
        }
        // Query: h=1, k is the user's crypto value or empty, u is the user id, and g is the
        // display height minus AppHelper.dpToPx(this, 50). For example, with a display 1920 px
        // tall where dpToPx returns 150, g is 1770.
        url += "?h=1" + "&k=" + k + "&u=" + UserSession.getUserId() + "&g=" + (getWindowManager().getDefaultDisplay().getHeight() - AppHelper.dpToPx(this, 50));
        webView = new WebView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        observeLayout();
        configureWebView();
        // The WebView is created in code and placed in the pull view, so the layout holds no
        // WebView of its own.
        pullView.addChildView(webView);
    }

    private void registerMuteReceiver() {
        // Every pull reloads the url built in showInvalidOperationAndExit, so that method must run
        // first to set webView and url.
        pullView.setAbOnRefreshListener(new AbOnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(url);
            }
        });
        pullView.onFirstRefersh();
    }

    private void observeLayout() {
        pullView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int height = pullView.getMeasuredHeight();
                        int width = pullView.getMeasuredWidth();
                        return true;
                    }
                });
    }

    private void configureWebView() {
        webView.setFocusable(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The default cache policy is used, and the cache is also cleared just below at setup.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The cache is emptied each time this screen sets up a WebView.
        webView.clearCache(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Intermediate progress values leave the refresh indicator running; only 100 stops
                // it.
                if (newProgress == 100) {
                    pullView.stopRefresh();

                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                webView.requestFocus();
                int webHeight = webView.getHeight();
                int webContentHeight = webView.getContentHeight();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_to_expert);
        initTitleBar();
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page tracking before the session pause, the reverse of the order used in onResume.
        MobclickAgent.onPageEnd(TAG);  //统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
