/*
 * Screen with three buttons around one edit box: one opens the typed text as a URL, one shares a
 * fixed mini program card through WXMiniShareHelper, and one launches a WeChat mini program with
 * the typed text as the page path. ButterKnife fills the view fields in onCreate, and only then
 * does setupViews attach the listeners, so that order must be kept.
 */
package com.lansator.sportsapp.biz.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.user.wxmini.WXMiniShareHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TestWebActivity extends BaseActivity implements WXMiniShareHelper.ShareCallback {
    @BindView(R.id.test_btn)
    Button mTestBtn;
    @BindView(R.id.test_web_btn)
    Button mTestWebBtn;
    @BindView(R.id.test_web_edt)
    EditText mTestWebEdt;
    @BindView(R.id.to_wx_btn)
    Button mToWxBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        // Binding must come before setupViews, otherwise the @BindView fields are still null when
        // the listeners are attached.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // The box starts filled so the open button works without typing; the third button reuses
        // the same text as the mini program path.
        mTestWebEdt.setText("http://web.sample.example/v.html#!/christmasHome");

        mTestWebEdt.setHint("输入地址");

        mTestWebBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = mTestWebEdt.getText().toString();
                // Empty input only shows a toast and returns, so openUrl never receives an empty
                // string.
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getInstance(TestWebActivity.this).show("没东西你Go个屁啊!", Toast.LENGTH_SHORT, true);
                    return;
                }
                IntentUtils.openUrl(TestWebActivity.this, url);
            }
        });

        mTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMiniProgram();
            }
        });

        mToWxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.getInstance(TestWebActivity.this).show("先试试吧");
                String path = mTestWebEdt.getText().toString();
                IWXAPI api = WXAPIFactory.createWXAPI(TestWebActivity.this, AppConfig.WX_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                // 小程序原始id
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // With an empty box, path is left unset on the request, and only the program name
                // from userName is sent.
                if (!TextUtils.isEmpty(path)) {
                    // 拉起小程序页面的可带参路径
                    req.path = path;
                }

                // 0 为正式版
                req.miniprogramType = 0;

                api.sendReq(req);

            }
        });
    }

    /**
     * 分享小程序
     */
    private void shareMiniProgram() {
        // This activity is passed as the ShareCallback, which is why it implements onSuccess and
        // onError; build() must come before share().
        new WXMiniShareHelper.Builder(this)
                //图片
                .setImageUrl("图片地址")
                //网页地址
                .setWebPageUrl("http://sample.example")
                //小程序路径
                .setPath("pages/goodsDetail/goodsDetail?productId=1320136")
                //描述
                .setDescription("描述")
                //标题
                .setTitle("标题")
                //回调
                .setCallback(this)
                .build()
                .share();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }
}
