/*
 * Shows the user's question-and-answer profile: avatar, name, follower count with income,
 * description, and badges for question and answer counts. onCreate wraps the layout in a
 * LoadStatusView, binds the views, registers with EventBus and reads from the session user whether
 * the repay entry and the answer badge apply. It then calls initTitleBar, which fetches the
 * profile and fills the header or shows the error state. That fetch runs again on retry, on return
 * from an activity started with REQUEST_CODE, and on each QuestionEvent. The share icon builds its
 * dialog from the last loaded profile.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.ExpertQuestionListActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.myquestion.QuestionInfoModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends AbstractActivity {


    @BindView(R.id.rl_repay)
    RelativeLayout mRepay;
    @BindView(R.id.tv_info)
    TextView mUserInfo;
    @BindView(R.id.tv_question_name)
    TextView mQuestionName;
    @BindView(R.id.question_haerd)
    CircleImageView mQuestionHaerd;
    @BindView(R.id.tv_question_money)
    TextView mQuestionMoney;
    @BindView(R.id.tv_question_count)
    TextView mQuestionCount;
    @BindView(R.id.tv_answer_count)
    TextView mAnswerCount;

    /**
     * Set by every response body that parses, even one whose code or status reports failure; stays
     * null until then.
     */
    QuestionInfoModel questionInfo;
    /**
     * Shared by both activities started for a result; onActivityResult reloads the profile for
     * this code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Fixed once in onCreate; when false, a load never touches the answer badge.
     */
    boolean isQaExpert;

    /**
     * Requests the profile and fills the header. Content is shown only when the body parses and
     * has code 0 and status 1. A failed request, an unparsable body or any other code/status pair
     * shows the error view, whose retry calls this method again.
     */
    private void initTitleBar() {
        String url = ApiUrls.ApiQaGetUserInfoUrl;
        LogUtil.logMessage("aaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loadingHelper.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", content);
                questionInfo = JsonHelper.parseObjectQuietly(content, QuestionInfoModel.class);
                if (questionInfo == null) {
                    loadingHelper.showError();
                    return;
                }
                if (questionInfo.getCode() == 0 && questionInfo.getStatus() == 1) {
                    loadingHelper.showContent();
                    //此处进行头像处理;
                    ImageLoader.getInstance().displayImage(questionInfo.getData().getHeadImage(), mQuestionHaerd);
                    mQuestionName.setText(questionInfo.getData().getName());
                    // Builds two-colour HTML, the follower count in grey and the total income in
                    // orange, and renders it with Html.fromHtml.
                    String result = "<font color='#969696'>" + questionInfo.getData().getLikedCount() + "人关注" + "  </font><font color='#EA8E0F'>" + "总收入 " + questionInfo.getData().getQaIncome() + " V</font>";
                    mUserInfo.setText(Html.fromHtml(result));

                    mQuestionMoney.setText(questionInfo.getData().getDescription());
                    // An answer count of 0 hides the badge but keeps its space (INVISIBLE); a
                    // count of 5 shows "5".
                    if (isQaExpert) {
                        if (questionInfo.getData().getAnswerCount() == 0)
                            mAnswerCount.setVisibility(View.INVISIBLE);
                        else {
                            mAnswerCount.setVisibility(View.VISIBLE);
                            mAnswerCount.setText(questionInfo.getData().getAnswerCount() + "");
                        }
                    }
                    // A count of 0 hides the badge. The nonzero branch sets it visible again and
                    // shows the count.
                    if (questionInfo.getData().getQuestionCount() == 0)
                        mQuestionCount.setVisibility(View.INVISIBLE);
                    else {
                        mQuestionCount.setVisibility(View.VISIBLE);
                        mQuestionCount.setText(questionInfo.getData().getQuestionCount() + "");
                    }


                } else {
                    loadingHelper.showError();
                }
            }
        });

    }

    /**
     * Sets the fixed title and hides the left image and text of the title bar.
     */
    private void showInvalidOperationAndExit() {
        setTitle("我的约问");
        setLeftImgTextVisible(false);


    }

    /**
     * Opens the share dialog for the loaded profile. Before any response has parsed, questionInfo
     * is null and a tap does nothing. The link goes through String.format with the profile id, and
     * the title starts with the profile name.
     */
    private void registerMuteReceiver() {
        if (questionInfo != null) {
            String fastShareUrl = "http://share.example/v.html#!/yuewen/minepuask";
            String url2 = String.format(Locale.CHINESE, fastShareUrl, questionInfo.getData().getId());
            ShareFragment.newInstance(questionInfo.getData().getName() + "用户名分享了多条听过有价值约问给你，等你来听喔！", String.format("全新约问功能、张三等大牌名家等你来相约！", questionInfo.getData().getName()),
                    questionInfo.getData().getHeadImage(), url2).show(getSupportFragmentManager(), "share");


        }
    }


    /**
     * One handler for four entries. Listen and ask open ListenAndAskActivity with index 0 or 1 and
     * a title. Attention and repay are started for a result, so the profile reloads on return.
     */
    @OnClick({R.id.rl_listen, R.id.rl_ask, R.id.rl_attention, R.id.rl_repay})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_listen) {
            ListenAndAskActivity.start(this, 0, "我听");
        } else if (id == R.id.rl_ask) {
            ListenAndAskActivity.start(this, 1, "我问");
        } else if (id == R.id.rl_attention) {
            startActivityForResult(new Intent(QuestionActivity.this, AttentionActivity.class), REQUEST_CODE);
        } else if (id == R.id.rl_repay) {
            startActivityForResult(new Intent(QuestionActivity.this, ExpertQuestionListActivity.class), REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored; returning from either entry is enough to refresh the
        // counts.
        if (requestCode == REQUEST_CODE) {
            initTitleBar();
        }
    }

    /**
     * Wraps the content layout with loading, error and retry states; it is built in onCreate
     * before setContentView.
     */
    private LoadStatusView loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wrapper must exist before setContentView, because the layout passes through it and
        // the returned view becomes the content.
        loadingHelper = new LoadStatusView.Builder(this).build();
        loadingHelper.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                initTitleBar();
            }
        });
        setContentView(loadingHelper.setContentById(R.layout.act_question));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; each QuestionEvent posted in between
        // reloads the profile on the main thread.
        EventBus.getDefault().register(this);
        // Expert status is read once; a missing session user counts as not an expert and hides the
        // repay entry.
        if (UserSession.currentUser != null && UserSession.currentUser.isQaEx()) {
            isQaExpert = true;
            mRepay.setVisibility(View.VISIBLE);
        } else {
            isQaExpert = false;
            mRepay.setVisibility(View.GONE);
        }
        // show the guide until it has been seen once
        if (!((Boolean) SharedPrefsUtil.getPreference(this, "Question", false))) {
            GuideActivity.launch(this, 7);
        }
        setRightImageAndListener(R.drawable.ask_icon_shall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerMuteReceiver();
            }
        });
        // Tints the share icon white once it has been set.
        ColorFilterUtil.setTintColor(getRightImageView(), R.color.white);
        // The title is set before the first load so the bar is ready while the request is pending.
        showInvalidOperationAndExit();
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvent questionEvent) {
        LogUtil.logMessage("aaaa", "Subscribe>>>>>");
        initTitleBar();
    }
}
