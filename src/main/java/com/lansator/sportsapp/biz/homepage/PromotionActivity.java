/*
 * Shows an expert-publishing web page inside a WebView with JavaScript enabled. onCreate binds the
 * view and sets the title, then loads the page. The page URL is the base URL with the current
 * user's number appended in encrypted form. If no user is logged in, or encryption throws
 * AppException, nothing is loaded and the WebView stays blank.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;

public class PromotionActivity extends AbstractActivity {

    public static final String URL_KEY = "URL";
    /**
     * Filled by ButterKnife.bind in onCreate, which must run before initTitleBar uses it.
     */
    @BindView(R.id.mywebview)
    WebView mywebview;
    String baseUrl = "https://wap.sports.example/publish/menu.aspx?userNo=";

    private void initTitleBar() {

        // A plain WebViewClient keeps link navigation inside this WebView.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setJavaScriptEnabled(true);

        try {
            if (UserSession.currentUser == null) {
                return;
            }

            // The user number is encrypted with the key AESCoder returns, and the result is
            // appended to baseUrl.
            String aes = AESCoder.encrypt(String.valueOf(UserSession.currentUser.getExpertTjUserNo()), AESCoder.decryptCNew());

            // Logs only the base URL, not the encrypted part.
            LogUtil.logMessage("aaaa", "aes<>>>" + baseUrl);
            mywebview.loadUrl(baseUrl + aes);
        } catch (AppException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion);
        ButterKnife.bind(this);
        setTitle("专家发布");
        initTitleBar();
    }

}
