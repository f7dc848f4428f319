/*
 * Shows a web page inside this screen, with an optional title, both taken from the launching
 * intent's extras. onCreate binds the views, sets the title if one was given, then opens the url
 * if it is non-empty. Opening the page turns on JavaScript, loads the url, gives page scripts a
 * JsBridge under the name "Android", and handles every later link itself. The back button closes
 * the screen.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.web.JsBridge;
import com.lansator.sportsapp.util.IntentUtils;

/**
 * Des  七七所有玩法h5展示页
 */

public class QiQiPlayActivity extends AbstractActivity {

   /**
    * Intent extra keys that callers use to pass the page address and the header text.
    */
   public static final String EXTRA_URL="url";
   public static final String EXTRA_TITLE="title";


    @BindView(R.id.action_share_tv)
    TextView actionShareTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.web_view)
    WebView webView;


    /**
     * h5页地址
     * @param url
     */
    @SuppressLint({"SetJavaScriptEnabled","JavascriptInterface"})
    private void openWebPage(@NonNull String url){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.addJavascriptInterface(new JsBridge(this),"Android");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the host is compared. A link on the same host as the starting url stays in
                // this view; a link on any other host is handed to IntentUtils.createBrowseIntent.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra(EXTRA_URL)).getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = IntentUtils.createBrowseIntent(QiQiPlayActivity.this, url);
                    // When no intent is returned, the link is dropped and the page stays where it
                    // was.
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                // Returning true stops the WebView from navigating on its own, so each link goes
                // through the branches above.
                return true;
            }
        });

    }

    @OnClick({R.id.back_iv,R.id.action_share_tv})
    public void onClick(View view){
        // The share view is also routed here, but only the back button has an action.
        if(view.getId()==R.id.back_iv){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiqi_play);
        ButterKnife.bind(this);

        Intent intent=getIntent();

        if(intent!=null){
            String url=intent.getStringExtra(EXTRA_URL);
            String title=intent.getStringExtra(EXTRA_TITLE);
            // An empty or missing title keeps the layout's own text.
            if(!TextUtils.isEmpty(title)){
                titleTv.setText(title);
            }
            // With no url, the page is never loaded and the web view stays blank.
            if(!TextUtils.isEmpty(url)){
                openWebPage(url);
            }
        }
    }
}
