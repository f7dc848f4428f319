/*
 * Club detail screen with two tabs in a ViewPager. onCreate binds the views, reads the club id and
 * name from the launching intent, sets the title, and then builds the pager, whose two pages,
 * RaidersFragment then AttackFragment, each receive the club id through newInstance. The TabLayout
 * takes its tabs from the pager and each tab gets a custom view. OnClick handles the rules area,
 * which shows a popup, and the back button, which closes the screen.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.ArrayList;

/*
 *俱乐部详情页
 *
 */
public class ClubUserinfoActivity extends AbstractActivity {
    /**
     * Intent extra keys read in onCreate; a caller that omits either leaves the matching field
     * null.
     */
    public static final String     EXTRA_ID   = "id";
    public static final String     EXTRA_NAME = "name";
    @BindView(R.id.viewpage_clubuser)
    ViewPager                      viewpage_clubuser;
    @BindView(R.id.tab_cludinfo)
    TabLayout                      tab_cludinfo;
    @BindView(R.id.ll_view)
    LinearLayout                   ll_view;
    @BindView(R.id.rl_rules)
    RelativeLayout                 rl_rules;
    @BindView(R.id.tv_tetle)
    TextView                       tv_tetle;
    @BindView(R.id.image_club_info)
    ImageView                      image_club_info;
    ArrayList<String>              tabTitles  = new ArrayList<>();
    AttackFragment                 attackFragment;
    String                         clubId;
    String                         clubName;


    /**
     * Builds the two tabs. Both fragments read the club id from their arguments, so clubId must
     * already be read from the intent before this runs.
     */
    private void showInvalidOperationAndExit() {

        tabTitles.add("赛事攻略");
        tabTitles.add("今日出击");

        attackFragment = new AttackFragment();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Page order must match the custom views set on tabs 0 and 1 below.
        adapter.addFragment(RaidersFragment.newInstance(clubId), "赛事攻略");
        adapter.addFragment(AttackFragment.newInstance(clubId), "今日出击");
        viewpage_clubuser.setAdapter(adapter);
        tab_cludinfo.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter, so getTabAt only returns them
        // after this call.
        tab_cludinfo.setupWithViewPager(viewpage_clubuser);
        // Tab 0 is marked selected because the pager opens on its first page.
        tab_cludinfo.getTabAt(0).setCustomView(createTabView(R.layout.tab_userinfo_raiders, true));
        tab_cludinfo.getTabAt(1).setCustomView(createTabView(R.layout.tab_userinfo_attack, false));

    }

    public String getClubId() {
        return clubId;
    }

    /**
     * Serves both views bound in ClubUserinfoActivity_ViewBinding, which route clicks here through
     * a debouncing listener.
     */
    @OnClick({R.id.rl_rules, R.id.left_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_rules:
                //详情说明
                PopupUtil.showRulesPopup(this, rl_rules, "实战报告取自上一周的赛事数据");
                break;
            case R.id.left_button:
                finish();
                break;
        }
    }

    public View createTabView(int layoutId, boolean tabSelect) {

        View view = LayoutInflater.from(this).inflate(layoutId, null);

        if (tabSelect) {
            view.setSelected(tabSelect);
        }
        return view;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_clubuserinfo);
        // Must run before the following lines, which use the bound fields.
        ButterKnife.bind(this);
        hideTitleLayout();
        ColorFilterUtil.setTintColor(image_club_info, R.color.white);
        applyStatusBarPadding(ll_view);
        clubId = getIntent().getStringExtra(EXTRA_ID);
        clubName = getIntent().getStringExtra(EXTRA_NAME);
        // A missing name extra gives a title beginning with "null", by Java string concatenation.
        tv_tetle.setText(clubName + "的实战报告");
        LogUtil.logMessage("aaaa", ">>>>>>" + clubId);
        showInvalidOperationAndExit();

    }

}
