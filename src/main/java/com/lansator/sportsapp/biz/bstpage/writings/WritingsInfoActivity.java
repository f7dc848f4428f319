/*
 * Shows the full text of one article and lets the reader tip its author. The list entry passed
 * under EXTRA_ITEM supplies only the FID. Each onResume uses it to fetch the detail, and showInfo
 * fills the views and stores the result in info. The pay button posts a tip of 1 through
 * registerMuteReceiver and works only once info is set. The launch button and the right-hand title
 * text both open LaunchWritingsActivity and close this screen. A failed detail fetch shows nothing
 * unless the server sends a message.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.WritingsInfoModel;
import com.lansator.sportsapp.model.WritingsModel;

/**
 * Description:详情
 */
public class WritingsInfoActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * Extra key used by WritingsListActivity to pass the tapped WritingsModel.DataEntity, which is
     * read back as a Serializable.
     */
    public static final String EXTRA_ITEM = "item";

    /**
     * Stays null until a detail response with status 1 and non-null data arrives. onClick checks
     * it before tipping.
     */
    private WritingsInfoModel.DataEntity info;

    private TextView tvTitle;
    private TextView tvAuth;
    private TextView tvTimes;
    private TextView tvContent;
    private TextView tvNotice;
    private TextView tvFtip;

    private Button btnLaunch;
    private Button btnPay;

    /**
     * Read from the intent in initTitleBar. Only its FID is used, to build the detail request URL.
     */
    private WritingsModel.DataEntity item;

    private void initTitleBar() {
        item = (WritingsModel.DataEntity) getIntent().getSerializableExtra(EXTRA_ITEM);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAuth = (TextView) findViewById(R.id.tv_auth);
        tvTimes = (TextView) findViewById(R.id.tv_times);
        // The content TextView is bound to the view with id et_content.
        tvContent = (TextView) findViewById(R.id.et_content);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        tvFtip = (TextView) findViewById(R.id.tv_ftip);
        btnLaunch = (Button) findViewById(R.id.btn_launch);
        btnPay = (Button) findViewById(R.id.btn_pay);

        // Both buttons use this activity as their listener, and onClick tells them apart by view
        // id.
        btnLaunch.setOnClickListener(this);
        btnPay.setOnClickListener(this);

    }

    /**
     * Loads the detail with id=FID in the query string. No progress dialog is shown, because
     * onStart and onFinish only call super. It runs on every resume, so tip counts refresh when
     * the user comes back.
     */
    private void showInvalidOperationAndExit() {
        String url = ApiUrls.ApiNiuGetNiuNewsUrl + "?id=" + item.getFID();
        LogUtil.logMessage("aa","详情utl="+url);
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                WritingsInfoModel model = JsonHelper.parseObjectQuietly(content, WritingsInfoModel.class);
                if (model != null) {
                    // With status 1 and non-null data, the views are filled. With status 1 and
                    // null data, they stay as they were. Any other status shows only a non-empty
                    // server message.
                    if (model.getStatus() == 1) {
                        WritingsInfoModel.DataEntity dataEntity = model.getData();
                        if (dataEntity != null) {
                            showInfo(dataEntity);
                        }
                    } else {
                        if (!AbStrUtil.isEmpty(model.getMsg())) {
                            ToastUtil.showToast(WritingsInfoActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                }
            }
        });

    }

    /**
     * Sends a tip of fixed amount "1" from the current member. newsid comes from info, the loaded
     * detail, rather than the intent item, so it needs a prior successful load. Without login,
     * nothing is sent.
     */
    private void registerMuteReceiver() {
        if (!AppHelper.checkLoginOrRedirect(WritingsInfoActivity.this)) {
            return;
        }
        String url = ApiUrls.ApiNiuAddNiuNewsTipUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("fromMid", "" + UserSession.getMemberId());
        params.put("newsid", "" + info.getFID());
        params.put("money", "1");
        params.put("cer", UserSession.currentUser.getCryptoCer());

        HttpClient.post(url, params, new AbStringHttpResponseListener() {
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
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        ToastUtil.showToast(WritingsInfoActivity.this, "打赏成功!", Toast.LENGTH_LONG);
                        // A successful tip closes the screen instead of reloading the counts.
                        finish();
                    } else {
                        if (!AbStrUtil.isEmpty(model.getMsg())) {
                            ToastUtil.showToast(WritingsInfoActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtil.showToast(WritingsInfoActivity.this, "打赏失败，请重新再试", Toast.LENGTH_LONG);
                        }
                    }

                }

            }
        });
    }

    /**
     * R.id.RightText_Abstract is the id of the title-bar text that onCreate wires to this
     * listener. It therefore behaves the same as the launch button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_launch || id == R.id.RightText_Abstract) {
            startActivity(new Intent(this, LaunchWritingsActivity.class));
            // Finishing here means that backing out of the publish screen skips this detail
            // screen.
            finish();
        } else if (id == R.id.btn_pay) {
            // info is null when no detail response has been shown yet, so tipping is refused with
            // an error toast.
            if (info != null) {
                registerMuteReceiver();
            } else {
                ToastUtil.showToast(this, "获取信息错误!", Toast.LENGTH_LONG);
            }
        }
    }


    /**
     * onCreate does not fetch. The first load happens in onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_writingsinfo);

        setTitle("波经前瞻");

        initTitleBar();

        setRightTextAndListener("发表文章  ", this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        showInvalidOperationAndExit();
    }

    /**
     * Stores the entity in info, which enables tipping, and then writes each field to its view.
     */
    private void showInfo(WritingsInfoModel.DataEntity dataEntity) {
        info = dataEntity;

        // The league is shown in brackets before the title. League "A" and title "B" give " [ A ]
        // B".
        tvTitle.setText(" [ " + dataEntity.getFLEAGUE() + " ] " + dataEntity.getFTITLE());
        // parseEmpty is applied to the author name before display, and the empty-string prefix
        // forces it to text.
        tvAuth.setText(""+AbStrUtil.parseEmpty(dataEntity.getFNAME()));

        // Formats the article date as a four-digit year, month and day joined by hyphens. Any time
        // of day is dropped.
        String s = DateFormat.format("yyyy-MM-dd", dataEntity.getFDATE()).toString();
        tvTimes.setText("" + s);
        tvContent.setText(dataEntity.getFCONTENT());
        tvFtip.setText("" + dataEntity.getFTIPCOUNT());

        // The notice combines the number of tippers and the total V coins into one sentence.
        tvNotice.setText("该文章已有" + dataEntity.getFTIPPEOPLE() + "人打赏，共" + dataEntity.getFTIPV() + "V币");

    }
}
