/*
 * Lets a signed-in member publish an article. onCreate binds the fields through initTitleBar,
 * wires the right-hand publish button, and then calls showInvalidOperationAndExit to load the
 * posting rules as HTML into tvRule. A tap on publish checks league, title and content in that
 * order, and content must have at least 50 characters. It then hides the keyboard and calls
 * registerMuteReceiver, which posts the form with the member id and cer from UserSession. Both
 * requests show the progress dialog in onStart and dismiss it in onFinish.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;

/**
 * Description:发表文章
 */
public class LaunchWritingsActivity extends AbstractActivity {
    /**
     * The three input fields are read fresh from their EditText at submit time. No copy of the
     * text is kept.
     */
    private EditText etLeague;
    private EditText etTitle;
    private EditText etContent;
    private TextView tvRule;
    /**
     * Comes from the application context and is used only to hide the soft keyboard before the
     * post.
     */
    private InputMethodManager inputMethodManager;


    /**
     * Uses findViewById, so it must run after setContentView. It must also run before
     * showInvalidOperationAndExit, whose callback writes to tvRule.
     */
    private void initTitleBar() {

        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        etLeague = (EditText) findViewById(R.id.et_league);
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        tvRule = (TextView) findViewById(R.id.tv_rule);

        // The first failing check wins: it sets a red error on that field, moves focus there and
        // returns, so no request is sent.
        setRightTextAndListener("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AbStrUtil.isEmpty(etLeague.getText().toString())) {
                    etLeague.setError(Html.fromHtml("<font color='#FF0000'>"+"请输入联赛"+"</font>"));
                    etLeague.requestFocus();
                    return;
                }
                if (AbStrUtil.isEmpty(etTitle.getText().toString())) {
                    etTitle.setError(Html.fromHtml("<font color='#FF0000'>"+"请输入标题"+"</font>"));
                    etTitle.requestFocus();
                    return;
                }
                if (AbStrUtil.isEmpty(etContent.getText().toString())) {
                    etContent.setError(Html.fromHtml("<font color='#FF0000'>"+"请输入内容"+"</font>"));
                    etContent.requestFocus();
                    return;
                }
                // The length counts UTF-16 units of the String. A 49-character body shows the
                // minimum-length error, and 50 characters passes.
                if (etContent.getText().toString().length()<50) {
                    etContent.setError(Html.fromHtml("<font color='#FF0000'>"+"不得少于50字"+"</font>"));
                    etContent.requestFocus();
                    return;
                }
                // Closes the keyboard using the window token of whichever view has focus, before
                // the upload starts.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                registerMuteReceiver();
            }
        });
    }

    /**
     * Fetches the posting rules with a GET request. Only a parsed model with status 1 changes
     * tvRule, whose data is rendered as HTML. A failure or any other status leaves the layout's
     * text in place.
     */
    private void showInvalidOperationAndExit() {
        String url = ApiUrls.ApiNiuGetNiuNewRuleUrl;

        HttpClient.get(url, new AbStringHttpResponseListener() {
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
                // A null result from the parser skips all handling, so unreadable content changes
                // nothing.
                BaseModel model = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        String data=model.getData();
                        tvRule.setText(Html.fromHtml(data));
                    }
                }
            }
        });

    }

    /**
     * If checkLoginOrRedirect returns false, the method stops and nothing is posted. The cer read
     * below depends on UserSession.currentUser after this check.
     */
    private void registerMuteReceiver() {
        if (!AppHelper.checkLoginOrRedirect(this)) {
            return;
        }
        String url = ApiUrls.ApiNiuAddNiuNewsUrl;

        AbRequestParams params = new AbRequestParams();
        // Prefixing an empty string turns the member id into text for the request parameters.
        params.put("memberid", "" + UserSession.getMemberId());
        params.put("league", etLeague.getText().toString());
        params.put("title", etTitle.getText().toString());
        params.put("content", etContent.getText().toString());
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
                    // Status 1 means the post was accepted. It is followed by a long toast saying
                    // the article awaits review, and then the screen closes.
                    if (model.getStatus() == 1) {
                        ToastUtil.showToast(LaunchWritingsActivity.this, "发表文章成功,等待审核", Toast.LENGTH_LONG);
                        // After finishing, the previous screen resumes. WritingsListActivity
                        // reloads page 1 in onResume, but new articles may not appear before
                        // review.
                        finish();
                    } else {
                        // Prefers the server's message. An empty message falls back to a generic
                        // retry text.
                        if (!AbStrUtil.isEmpty(model.getMsg())) {
                            ToastUtil.showToast(LaunchWritingsActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtil.showToast(LaunchWritingsActivity.this, "发表失败，请重新再试", Toast.LENGTH_LONG);
                        }
                    }

                }

            }
        });
    }

    /**
     * The order matters: the layout first, then the view lookups, then the rules request whose
     * result needs tvRule.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_launch_writings);

        setTitle("发表文章");

        initTitleBar();

        showInvalidOperationAndExit();
    }

}
