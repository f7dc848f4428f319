/*
 * Shows the current user's expert question page: a header with avatar, nickname, a V-suffixed
 * income figure and an attention count, above a tabbed pager. onCreate first fills the header from
 * the session user. It then starts three separate requests: account info, which refreshes session
 * fields and the income text; expert detail, which sets the attention text; and award values
 * through AskApiService. The pager and tab strip are wired only when the award callback returns
 * 200, building one share page and two list pages that all get the same award values list. While
 * the activity is registered on the event bus, an ExpertQuestionEvent makes the two list pages
 * reload.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.http.AbStringHttpResponseListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.ExpertQuestionShareFM;
import com.lansator.sportsapp.biz.ask.fragment.ExpertQuestionTabFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.evbus.ExpertQuestionEvent;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertQuestionActivity extends AbstractActivity implements FinanceCallbacks.AskAwardCallback
{
    /**
     * Tag handed to the award-values request along with this activity.
     */
    private static final String TAG = ExpertQuestionActivity.class.getSimpleName();
    //icon
    @BindView(R.id.logo_iv)
    CircularImageView logoIv;
    //昵称
    @BindView(R.id.name_tv)
    TextView nameTv;
    //v值
    @BindView(R.id.income_tv)
    TextView incomeTv;
    //关注度
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    //tab
    @BindView(R.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    /**
     * Created in onCreate; issues the award-values request whose answer comes back through
     * onResult.
     */
    private AskApiService requester;
    /**
     * Top inset equal to the action bar height, so the loading cover starts below it.
     */
    private Rect statusBarPadding;
    /**
     * Tab labels from a string array; the pager adapter takes its page count from this array, so
     * it must not have more entries than the three fragments onResult adds.
     */
    private String[] tabTitles;
    /**
     * Pages in fixed order: share page, ask list, reply list; onExpertQuestionEvent relies on this
     * order when it casts items 2 and 3.
     */
    private List<Fragment> fragments;
    /**
     * Award values from the last successful result, passed to all three pages.
     */
    List<AskAwardValues.ValuesEntity> awardValues;

    /**
     * Requests the logged-in member's account info with member id and cer in the query string; on
     * status "1" it copies the account figures into the session user and rewrites the income text.
     */
    private void initTitleBar()
    {
        final User loginUserInfo = MyApplication.getLoginUserInfo();
        String url = ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId() + "&cer=" + loginUserInfo.getCryptoCer();
        // The logged URL leaves out the cer parameter.
        LogUtil.logMessage("aaa", "个人信息>>" + ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId());
        HttpClient.get(url, new AbStringHttpResponseListener()
        {
            @Override
            public void onFailure(int statusCode, String content, Throwable error)
            {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content)
            {
                try
                {
                    LogUtil.logMessage("aaa", "个人账号信息==" + content);

                    JSONObject obj = new JSONObject(content);
                    // Status is compared as the string "1"; any other value leaves the session and
                    // the view untouched.
                    String status = obj.getString("Status");
                    if (status.equals("1"))
                    {
                        String data = obj.getString("Data");
                        // Parsed quietly, so an unparsable Data payload yields null and the check
                        // below skips it.
                        User userinfo = JsonHelper.parseObjectQuietly(data, User.class);
                        // Fields are copied onto the existing session user rather than replacing
                        // it, so fields not listed here, such as nickname and icon, keep their
                        // values.
                        if (userinfo != null && UserSession.currentUser != null)
                        {
                            UserSession.currentUser.setSportsAccount(userinfo.getSportsAccount());
                            UserSession.currentUser.setSportsGrade(userinfo.getSportsGrade());
                            UserSession.currentUser.setDfwAccount(userinfo.getDfwAccount());
                            UserSession.currentUser.setDfwGrade(userinfo.getDfwGrade());
                            UserSession.currentUser.setSportsCount(userinfo.getSportsCount());
                            UserSession.currentUser.setDfwCount(userinfo.getDfwCount());
                            UserSession.currentUser.setSportsPayGrade(userinfo.getSportsPayGrade());
                            UserSession.currentUser.setDfwPayGrade(userinfo.getDfwPayGrade());
                            UserSession.currentUser.setSportsGold(userinfo.getSportsGold());
                            UserSession.currentUser.setDfwGold(userinfo.getDfwGold());
                            UserSession.currentUser.setSportsDailyGold(userinfo.getSportsDailyGold());
                            UserSession.currentUser.setDfwDailyGold(userinfo.getDfwDailyGold());
                            UserSession.currentUser.setSportsNoRead(userinfo.getSportsNoRead());
                            UserSession.currentUser.setDfwNoRead(userinfo.getDfwNoRead());
                            UserSession.currentUser.setBetScore(userinfo.getBetScore());
                            UserSession.currentUser.setOverage(userinfo.getOverage());
                            UserSession.currentUser.setMsgCount(userinfo.getMsgCount());
                            UserSession.currentUser.setHasPrize(userinfo.isHasPrize());
                            UserSession.currentUser.setQaIncome(userinfo.getQaIncome());
                            // Overwrites the income set from the session in onCreate; a value of
                            // 120, for example, shows as "120V".
                            incomeTv.setText(String.format("%sV", userinfo.getQaExIncome()));
                        }
                    }
                }
                catch (JSONException e)
                {
                }
            }
        });
    }

    /**
     * Fetches the expert detail for the session user's expert id and shows its attention count;
     * with no session user the id "0" is sent.
     */
    private void showInvalidOperationAndExit()
    {
        final User loginUser = UserSession.currentUser;
        String expertId = loginUser == null ? "0" : loginUser.getExpertId();
        String url = ApiUrls.ApiExpertGetExpertDetailUrl + "?expertId=" + expertId
                + "&memberId=" + UserSession.getMemberId();
        HttpClient.get(url, new AbStringHttpResponseListener()
        {
            @Override
            public void onFailure(int statusCode, String content, Throwable error)
            {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content)
            {
                super.onSuccess(statusCode, content);
                // Any exception while parsing or displaying is ignored, so a bad response leaves
                // the header as it was.
                try
                {
                    // A null result or null data returns early and leaves the attention text as
                    // laid out.
                    BstExpertInfo expertInfo = JsonHelper.parseObject(content, BstExpertInfo.class, true);
                    if (expertInfo == null || expertInfo.getData() == null)
                        return;
                    // The attention count is turned into a string, put into the
                    // expert_ask_attention format resource and rendered as HTML; a count of 35 is
                    // passed as "35".
                    BstExpertInfo.DataEntity dataEntity = expertInfo.getData();
                    //专家关注度
                    attentionTv.setText(Html.fromHtml(getString(R.string.expert_ask_attention, dataEntity.getAttentionCount() + "")));
                }
                catch (Exception e)
                {

                }

            }
        });
    }

    /**
     * Only the back icon is bound here, and it closes the activity.
     */
    @OnClick(R.id.back_iv)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_question);
        // Binding has to happen before any of the view fields below are used.
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();
        // Registered here and unregistered in onDestroy, so events arrive only between the two.
        EventBus.getDefault().register(this);
        requester = new AskApiService();
        statusBarPadding = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        // The cover stays until onResult removes it, whatever status the award request returns.
        PageStateManager.getInstance().showCover(rootLl, statusBarPadding);
        // This activity is the callback; onResult reads fragments, which is assigned only at the
        // end of onCreate, so the result must arrive after onCreate returns.
        requester.fetchAwardValues(this, TAG, this);
        //获取账号信息与专家关注度
        initTitleBar();
        // Both header requests run alongside the award request and touch only header views.
        showInvalidOperationAndExit();
        // The header is first filled from the cached session user; with no session user, name,
        // avatar and income keep their layout defaults.
        User loginUser = UserSession.currentUser;
        if (loginUser != null)
        {
            String userName = loginUser.getNickName();
            nameTv.setText(userName);
            //设置专家头像
            Glide.with(this).load(loginUser.getIcon()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(logoIv);
            //设置专家问答币
            incomeTv.setText(String.format("%sV", loginUser.getQaExIncome()));
        }
        tabTitles = getResources().getStringArray(R.array.expert_question_tab_title);
        fragments = new ArrayList<>();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the cover in every case, but builds pages only on status 200 with a result;
     * otherwise the pager is left without an adapter.
     */
    @Override
    public void onResult(int status, @Nullable AskAwardValues result)
    {
        PageStateManager.getInstance().removeCover(rootLl);
        if (status == 200 && result != null)
        {
            // getData() is used directly, so a 200 result is expected to carry data.
            awardValues = result.getData().getValues();
            // Clearing first keeps the list at exactly three pages if a result is delivered again.
            fragments.clear();
            //分享界面
            ExpertQuestionShareFM shareFM = ExpertQuestionShareFM.newInstance(awardValues);
            fragments.add(shareFM);
            fragments.add(ExpertQuestionTabFM.newInstance(ExpertQuestionTabFM.TYPE_ASK, awardValues));
            fragments.add(ExpertQuestionTabFM.newInstance(ExpertQuestionTabFM.TYPE_REPLY, awardValues));
            // A new adapter is set on each successful result, and the tab strip is re-attached so
            // it picks up the pages and titles.
            viewPager.setAdapter(new ExpertQuestionPagerAdapter(getSupportFragmentManager()));
            tabIndicator.setViewPager(viewPager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertQuestionEvent(ExpertQuestionEvent event)
    {
        // Before the first successful award result the list is empty and the event is ignored.
        if (fragments == null || fragments.isEmpty())
            return;
        //只刷新第2、3个页面（问答列表）
        int count = 0;
        // count is 1-based, so positions 2 and 3 are the ask and reply list pages; the share page
        // at position 1 is skipped and never cast.
        for (Fragment f : fragments)
        {
            count++;
            if (count == 2 || count == 3)
                ((ExpertQuestionTabFM) f).lazyLoad();
        }
    }

    /**
     * Serves pages from the activity's fragments list and titles from tabTitles, both by the same
     * position.
     */
    private class ExpertQuestionPagerAdapter extends RestoreFragmentPagerAdapter
    {

        public ExpertQuestionPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return tabTitles[position];
        }
    }
}
