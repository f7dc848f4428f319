/*
 * Shows one match's detail screen: a header with both team logos, names, scores, kickoff time and
 * a circular progress value, plus a six-page tabbed pager of match fragments. onCreate first binds
 * views in showInvalidOperationAndExit. It then calls registerMuteReceiver, which loads the match
 * from the intent (or from groupData when groupJson is set), positions the time marker, builds the
 * pages and finally fills the score header. Every later step and initTitleBar read the loaded
 * MatchScoresItem from a field. The activity also receives possession updates through
 * PossessionListener and forwards them to the events page.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchCountFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailAnalysisFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailEventFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchDetailFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchHappeningFM;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchShowTeamFM;
import com.lansator.sportsapp.biz.fragment.matchpage.PointsFM;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.CircleProgressView;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.umeng.analytics.MobclickAgent;

public class MatchDetailActivity extends AbstractActivity implements MatchCountFM.PossessionListener {
    CircleProgressView progressView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    TextView timeView;
    ImageView leftImage;
    ImageView rightImage;
    private LinearLayout layoutContainer;
    int screenWidth;
    private MatchDetailEventFM eventTabFragment;
    private MatchCountFM countFragment;
    private MatchDetailAnalysisFM analysisFM;
    private MatchHappeningFM happeningFM;
    private MatchShowTeamFM showTeamFragment;
    private MatchDetailEventFM eventFragment;
    private MatchDetailFM detailFragment;

    private PointsFM pointsFragment;
    private static final String PAGE_NAME = "MatchDetailActivity";

    public int scrollX = 0;// 标记上次滑动位置
    public int scrollY = 0;

    private MatchScoresItem matchScoresItem;

    /**
     * Returns the match loaded in registerMuteReceiver, so it is null until onCreate has run that
     * step.
     */
    public MatchScoresItem initTitleBar() {
        return matchScoresItem;
    }

    /**
     * 设置Margin（用于设置时间进度条的当前位置）
     *
     * @param leftMargin
     */
    private void setLeftMargin(int leftMargin) {
        // The cast requires layoutContainer's parent to be a LinearLayout, because layout params
        // take the parent's type; any other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutContainer.setLayoutParams(layoutParams);
    }

    /**
     * 初始化
     */
    private void showInvalidOperationAndExit() {
        // Must run before registerMuteReceiver, which writes into layoutContainer, the images, the
        // pager adapter and the other views found here.
        progressView = (CircleProgressView) findViewById(R.id.tv_circleprogress);
        layoutContainer = (LinearLayout) findViewById(R.id.rl_layout);
        // Copied once here; it is the span the time marker is placed across.
        screenWidth = MyApplication.screenWidth;
        tabLayout = (TabLayout) findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        timeView = (TextView) findViewById(R.id.tv_time);
        leftImage = (ImageView) findViewById(R.id.image_left);
        rightImage = (ImageView) findViewById(R.id.image_right);
    }

    /**
     * 读取比赛数据并初始化各个页签
     */
    private void registerMuteReceiver() {
        // The intent must carry a Bundle extra named "matchScoresItem" holding a serializable
        // under the same key; if the bundle is absent, getBundleExtra returns null and this line
        // throws NullPointerException.
        matchScoresItem = (MatchScoresItem) getIntent().getBundleExtra("matchScoresItem").getSerializable("matchScoresItem");
        // When groupJson is non-null, the value taken from the intent is replaced by one parsed
        // from groupData.
        if (groupJson != null) {
            matchScoresItem = JsonHelper.parseObjectQuietly(groupData, MatchScoresItem.class);
        }

        imageLoader.displayImage(matchScoresItem.getFhlogo(), leftImage, cornerDisplayOptions);

        imageLoader.displayImage(matchScoresItem.getFalogo(), rightImage, cornerDisplayOptions);


        LogUtil.logMessage("aaa", "比赛状态》》" + matchScoresItem.getFstateid() + "比赛时长》》" + matchScoresItem.getCurrentTime() + ">>screenWidth>>>" + screenWidth);

        String status = matchScoresItem.getStatus();
        // A "未" status leaves the marker at its layout position, "完" parks it near the right edge,
        // and any other status places it by current time.
        if (!"未".equals(status)) {
            if ("完".equals(status)) {
                LogUtil.logMessage("aaa", ">>>>>完" + layoutContainer.getWidth());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
                // Puts the marker 30dp short of the screen width; for example, if 30dp converts to
                // 90px on a 1080px screen, the margin is 990px.
                layoutParams.leftMargin = screenWidth - AppHelper.dpToPx(this, 30.0F);
                layoutContainer.setLayoutParams(layoutParams);
            } else {
                // Example: currentTime 45 gives 105 / 45 = 2.33, ceiling 3, so the margin is
                // screenWidth / 3 (360px on a 1080px screen). The margin therefore only takes the
                // values screenWidth / 1, / 2, / 3 and so on. A time of 105 or more gives m = 1
                // and a full-width margin. A time of 0 divides as double to infinity, which casts
                // to Integer.MAX_VALUE, giving a margin of 0.
                double ss = matchScoresItem.getCurrentTime();
                double sss = 105 / ss;
                int m = (int) Math.ceil(sss);

                setLeftMargin(screenWidth / m);
            }
        }


        timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", matchScoresItem.getMatchTime()).toString());
        // The same current time drives both this circular progress and the marker margin above.
        progressView.setProgress(matchScoresItem.getCurrentTime());
        // Four pages are built from the match item; the rate and points pages below are created
        // without it.
        eventTabFragment = MatchDetailEventFM.newInstance(matchScoresItem);
        countFragment = MatchCountFM.newInstance(matchScoresItem);

        showTeamFragment = MatchShowTeamFM.newInstance(matchScoresItem);
        analysisFM = MatchDetailAnalysisFM.newInstance(matchScoresItem);


        detailFragment = new MatchDetailFM();
        pointsFragment = new PointsFM();
        //运用adapter来管理Fragment

        pagerAdapter.addFragment(eventTabFragment, "赛况");
        pagerAdapter.addFragment(countFragment, "统计");
        pagerAdapter.addFragment(showTeamFragment, "阵容");
        pagerAdapter.addFragment(analysisFM, "分析");
        pagerAdapter.addFragment(detailFragment, "回报率");
        pagerAdapter.addFragment(pointsFragment, "积分");

        // Pages were added in tab order, so index 0 is the events page and index 5 the points
        // page. Attaching the adapter after all six adds lets the pager see the full list at once.
        viewPager.setAdapter(pagerAdapter);
        // With six pages, a limit of 6 keeps every page alive once created, so switching tabs does
        // not destroy any fragment's view.
        viewPager.setOffscreenPageLimit(6);
        // Tabs are generated from the adapter's pages and titles, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Runs last because it reads the matchScoresItem resolved above.
        bindTeamScores();
    }

    /**
     * 绑定比分界面
     */
    private void bindTeamScores() {

        TextView teamHNameView = (TextView) findViewById(R.id.tv_teamhname);
        TextView teamANameView = (TextView) findViewById(R.id.tv_teamaname);
        TextView hScoreView = (TextView) findViewById(R.id.tv_hscore);
        TextView aScoreView = (TextView) findViewById(R.id.tv_ascore);

        teamHNameView.setText(matchScoresItem.getTeamHName());
        teamANameView.setText(matchScoresItem.getTeamAName());

        // 若主客队比分是空的 则使用默认值
        if (!AbStrUtil.isEmpty(matchScoresItem.getHScore()))
            hScoreView.setText(matchScoresItem.getHScore());

        // The empty check is per side, so one side can show a real score while the other keeps its
        // layout text.
        if (!AbStrUtil.isEmpty(matchScoresItem.getAScore()))
            aScoreView.setText(matchScoresItem.getAScore());
    }

    // 比赛回调
    @Override
    public void onPossessionChanged(int wPosses, int someThingElse) {
        LogUtil.logMessage("aaa", ">>>>回调数据" + wPosses);
        // Depends on eventTabFragment having been built in registerMuteReceiver; wPosses is passed
        // as both arguments of setPercent.
        eventTabFragment.setPercent(wPosses, wPosses);
    }

    /**
     * 设置scroll  信息
     *
     * @param sx
     * @param sy
     */
    public void setScrollOffsets(int sx, int sy) {
        this.scrollX = sx;
        this.scrollY = sy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetail);
        setTitle(R.string.title_matchdetail);
        LogUtil.logMessage("aaaa", "数据？》》》》");
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.analysisFM = null;
        this.happeningFM = null;
        this.detailFragment = null;
        this.pointsFragment = null;
    }

    /**
     * umeng统计页面
     */
    @Override
    public void onPause() {
        super.onPause();
        // Ends the named page before pausing the session, the reverse of onResume, where the page
        // starts after the session resumes.
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    /**
     * umeng统计页面
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

}
