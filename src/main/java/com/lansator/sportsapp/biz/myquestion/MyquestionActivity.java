/*
 * Hosts a three-tab pager of share and question fragments under a collapsing app bar with a
 * pull-to-refresh frame, and shows the logged-in user's icon, name and Q&A income. onCreate binds
 * the views and then calls showInvalidOperationAndExit, which builds the adapter, starts an
 * account-info request and wires the refresh frame. A pull is allowed only while the app bar is
 * fully expanded and the current tab is a BaseLiveFragment with live enabled. That fragment
 * reloads and reports back through onResult or onFinish2, both of which end the refresh animation.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.myquestion.share.FastshareFM;
import com.lansator.sportsapp.biz.myquestion.share.ShareRecordFM;
import com.lansator.sportsapp.biz.myquestion.userquestion.UserQuestionFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragments get this activity as their listener, so the two callbacks below are where their
 * loads report back.
 */
public class MyquestionActivity extends AbstractActivity implements BaseLiveFragment.LiveListener, ResultCallback<Integer> {

    @BindView(R.id.question_tab_layout)
    TabLayout question_tab_layout;
    @BindView(R.id.question_content_pager)
    ViewPager question_content_pager;
    @BindView(R.id.tv_income_withdrawals)
    TextView tv_income_withdrawals;

    @BindView(R.id.iv_qusestion_icon)
    CircleImageView iv_qusestion_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_income_number)
    TextView tv_income_number;
    @BindView(R.id.question_appBar)
    AppBarLayout mQuestionAppBar;
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative as it collapses,
     * which is why the pull check requires it to be >= 0.
     */
    int scrollOffset;
    FastshareFM shareFragment;
    ShareRecordFM shareRecordFragment;
    UserQuestionFM userQuestionFragment;
    /**
     * Created in showInvalidOperationAndExit; initTitleBar and the refresh handler read it, so
     * they must not run before that.
     */
    TabPagerAdapter pagerAdapter;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Decides whether the visible tab may be pulled to refresh. It indexes the adapter's fragment
     * list by the pager's current item, so list order must match tab order. It returns true only
     * for a BaseLiveFragment that reports live enabled; any other fragment gives false.
     */
    public boolean initTitleBar() {
        if (pagerAdapter.getFragments().get(question_content_pager.getCurrentItem()) instanceof BaseLiveFragment) {
            BaseLiveFragment fragment = (BaseLiveFragment) pagerAdapter.getFragments().get(question_content_pager.getCurrentItem());
            return fragment.isLiveEnabled();
        } else {
            return false;
        }
    }

    private void showInvalidOperationAndExit() {
        // The adapter is created first so the pager, the tabs and the refresh handler all work
        // from this one instance.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Header views are filled from the cached session user, if there is one; the income text
        // is written again when the account request succeeds.
        if (UserSession.currentUser != null) {
            ImageLoader.getInstance().displayImage(UserSession.currentUser.getIcon(), iv_qusestion_icon, cornerDisplayOptions);
            tv_name.setText(UserSession.currentUser.getNickName());
            tv_income_number.setText(UserSession.currentUser.getQaIncome());
        }

        // Starts the asynchronous account-info request; its callback writes into tv_income_number,
        // which is already bound at this point.
        registerMuteReceiver();

        shareFragment = new FastshareFM();
        shareRecordFragment = new ShareRecordFM();
        userQuestionFragment = new UserQuestionFM();

        // Each fragment is handed this activity so it can report through the callbacks below; only
        // the first fragment also gets it as action listener.
        shareFragment.setActionListener(this);
        shareFragment.setListener(this);

        shareRecordFragment.setListener(this);
        userQuestionFragment.setListener(this);

        // Insertion order fixes tab positions 0, 1 and 2, which initTitleBar and onRefreshBegin
        // read back through the pager's current item.
        pagerAdapter.addFragment(shareFragment, "快速分享");
        pagerAdapter.addFragment(userQuestionFragment, "我的约问");
        pagerAdapter.addFragment(shareRecordFragment, "分享记录");

        question_content_pager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the number of other pages, so swiping never destroys and
        // rebuilds any of the three fragments.
        question_content_pager.setOffscreenPageLimit(3);
        question_tab_layout.setupWithViewPager(question_content_pager);
        // The same header object is both the drawn header and a UI handler, so it follows the pull
        // state while it animates.
        final AbPtrHander header = new AbPtrHander(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // only pull to refresh while the app bar is fully expanded
                return scrollOffset >= 0 && initTitleBar();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The current tab is checked again because the page may have changed since the
                // pull was allowed; only a BaseLiveFragment is asked to reload.
                if (pagerAdapter != null && pagerAdapter.getFragments().get(question_content_pager.getCurrentItem()) instanceof BaseLiveFragment) {
                    BaseLiveFragment baseLiveFragment = (BaseLiveFragment) pagerAdapter.getFragments().get(question_content_pager.getCurrentItem());
                    baseLiveFragment.loadLiveData();
                }
            }
        });


        // Keeps scrollOffset current so checkCanDoRefresh can refuse a pull while the bar is even
        // partly collapsed.
        mQuestionAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                scrollOffset = i;
            }
        });


    }

    /**
     * Fetches the account record for the session member. It copies the account, grade, count,
     * gold, unread, score, balance, message, prize and income values into UserSession.currentUser,
     * then shows the new income. The query uses the login user's crypto cer, so a logged-in user
     * is expected.
     */
    private void registerMuteReceiver() {
        User user = MyApplication.getLoginUserInfo();

        String url = ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId() + "&cer=" + user.getCryptoCer();
        // The logged URL leaves out the cer parameter.
        LogUtil.logMessage("aaa", "个人信息>>" + ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId());
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failure goes only to the base listener; the header keeps the cached values.
                super.onFailure(statusCode, content, error);

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    LogUtil.logMessage("aaa", "个人账号信息==" + content);
                    JSONObject json = new JSONObject(content);
                    // The response is applied only when Status is the string "1". Any other
                    // status, or a Data that does not parse to a User, leaves the session
                    // untouched.
                    if (json.getString("Status").equals("1")) {
                        User user = JsonHelper.parseObjectQuietly(json.getString("Data"), User.class);
                        if (user == null)
                            return;
                        // Values are copied onto the existing session object rather than replacing
                        // it, so other holders of currentUser see them and fields not listed keep
                        // their values.
                        if (UserSession.currentUser != null) {
                            UserSession.currentUser.setSportsAccount(user.getSportsAccount());
                            UserSession.currentUser.setSportsGrade(user.getSportsGrade());
                            UserSession.currentUser.setDfwAccount(user.getDfwAccount());
                            UserSession.currentUser.setDfwGrade(user.getDfwGrade());
                            UserSession.currentUser.setSportsCount(user.getSportsCount());
                            UserSession.currentUser.setDfwCount(user.getDfwCount());
                            UserSession.currentUser.setSportsPayGrade(user.getSportsPayGrade());
                            UserSession.currentUser.setDfwPayGrade(user.getDfwPayGrade());
                            UserSession.currentUser.setSportsGold(user.getSportsGold());
                            UserSession.currentUser.setDfwGold(user.getDfwGold());
                            UserSession.currentUser.setSportsDailyGold(user.getSportsDailyGold());
                            UserSession.currentUser.setDfwDailyGold(user.getDfwDailyGold());
                            UserSession.currentUser.setSportsNoRead(user.getSportsNoRead());
                            UserSession.currentUser.setDfwNoRead(user.getDfwNoRead());
                            UserSession.currentUser.setBetScore(user.getBetScore());
                            UserSession.currentUser.setOverage(user.getOverage());
                            UserSession.currentUser.setMsgCount(user.getMsgCount());
                            UserSession.currentUser.setHasPrize(user.isHasPrize());
                            UserSession.currentUser.setQaIncome(user.getQaIncome());
                            tv_income_number.setText(user.getQaIncome());
                        }
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * The integer from the fragment is ignored; the result only stops the refresh animation.
     */
    @Override
    public void onResult(Integer integer) {
        mPtrFrameLayout.refreshComplete();
    }

    /**
     * The LiveListener end-of-load callback, which ends the refresh in the same way.
     */
    @Override
    public void onFinish2() {
        mPtrFrameLayout.refreshComplete();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before
        // showInvalidOperationAndExit, which uses the bound views.
        setContentView(R.layout.act_myquestion);
        ButterKnife.bind(this);
        setTitleWithColor("我的约问", Color.parseColor("#EF9800"));
        showInvalidOperationAndExit();

    }
}
