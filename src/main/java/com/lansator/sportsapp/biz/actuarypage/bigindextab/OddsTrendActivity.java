/*
 * Shows one match's header and a three-tab strip, and switches in a chart fragment for the lottery
 * code of the selected tab. newIntent packs the match data and a starting lottery code. onCreate
 * binds the views, creates the FragmentSwitcher on the container, and then calls
 * showInvalidOperationAndExit, which reads the extras, fills the header and selects the starting
 * tab. Tab selections go through onPageSelected, showChartForTab and showChartFragment, which tags
 * each fragment by lottery code and passes it the code and the match id. The go-match button opens
 * the match info screen.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

/**
 * Description: 单场比赛左、中、右走势页
 */
public class OddsTrendActivity extends AbstractActivity implements PagerTitleStrip.OnPageSelectListener {
    /**
     * Tab positions in the strip. The strip's titles come from text_lottery, and showChartForTab
     * maps each position to a lottery code.
     */
    private static final int TAB_EP = 0;
    private static final int TAB_AN = 1;
    private static final int TAB_OU = 2;

    /**
     * 比赛信息数据
     */
    public static final String PARAMS_DATA_KEY = "params_data";
    @BindView(R2.id.match_time_tv)
    TextView mMatchTimeTv;
    @BindView(R2.id.match_vs_tv)
    TextView mMatchVsTv;
    @BindView(R2.id.pager_title)
    PagerTitleStrip mPagerTitle;

    private FragmentSwitcher fragmentSwitcher;

    private OddsTrendTableData matchData;

    /**
     * The match data goes under PARAMS_DATA_KEY and is read back with getParcelableExtra. The
     * lottery code goes under "params_lottery", the same key the chart fragment's bundle uses.
     */
    public static Intent newIntent(Context context, OddsTrendTableData data, String lottery) {
        Intent intent = new Intent(context, OddsTrendActivity.class);
        intent.putExtra(PARAMS_DATA_KEY, data);
        intent.putExtra("params_lottery", lottery);
        return intent;
    }

    private void showChartFragment(String lottery) {
        // One tag per lottery code: "ou" gives the class's toString plus "_ou", so each code maps
        // to its own fragment in the switcher.
        String tag = String.valueOf(OddsTrendChartFragment.class) + "_" + lottery;
        Bundle bundle = new Bundle();
        bundle.putString("params_lottery", lottery);
        // Without match data, the fragment gets no match id.
        if (matchData != null) {
            bundle.putString("params_match_id", matchData.getFmatchrid());
        }

        fragmentSwitcher.switchTo(OddsTrendChartFragment.class, tag, bundle);
    }

    /**
     * 面板点击切换
     *
     * @param index 0：欧赔中间图标，1：亚盘中间图标，2：大小球中间图标
     */
    private void showChartForTab(int index) {
        String lottery;
        // Unknown positions fall back to "ep".
        switch (index) {
            case TAB_AN:
                lottery = "an";
                break;
            case TAB_EP:
                lottery = "ep";
                break;
            case TAB_OU:
                lottery = "ou";
                break;
            default:
                lottery = "ep";
                break;
        }
        showChartFragment(lottery);
    }

    /**
     * Opens the match info screen for the current match id, and does nothing if no match data was
     * passed.
     */
    private void initTitleBar() {
        if (matchData == null) {
            return;
        }

        Intent intent = MatchInfoActivity.createIntent(this, matchData.getFmatchrid());
        startActivity(intent);
    }

    /**
     * Reads both extras, fills the header, sets up the tab strip and selects the starting tab.
     * matchData is stored here for showChartFragment and initTitleBar to use.
     */
    private void showInvalidOperationAndExit() {
        String lottery = getIntent().getStringExtra("params_lottery");
        matchData = getIntent().getParcelableExtra(PARAMS_DATA_KEY);
        if (matchData != null) {
            String matchInfo = String.format("%s [%s]",
                    matchData.getFstartdateStr(), matchData.getFleaguename());
            mMatchTimeTv.setText(SpanUtil.colorText(matchInfo, new int[]{0xff307ecf}));

            String vs = String.format("%s vs %s", matchData.getFteamhname(), matchData.getFteamaname());
            mMatchVsTv.setText(vs);
        }

        String[] texts = getResources().getStringArray(R.array.text_lottery);
        mPagerTitle.setTitles(texts);
        mPagerTitle.setOnPageSelectListener(this);
        mPagerTitle.setCanCancelState(false);

        int tab;
        // A missing or unknown lottery code starts on the "an" tab, while "ou" selects position 2.
        // The fallback here is "an", unlike the "ep" fallback in showChartForTab.
        if (TextUtils.isEmpty(lottery)) {
            tab = TAB_AN;
        } else {
            switch (lottery) {
                case "an":
                    tab = TAB_AN;
                    break;
                case "ep":
                    tab = TAB_EP;
                    break;
                case "ou":
                    tab = TAB_OU;
                    break;
                default:
                    tab = TAB_AN;
                    break;
            }
        }
        mPagerTitle.setCurrentTab(tab);
    }

    @Override
    public void onPageSelected(int position) {
        // Each tab selection shows the chart fragment for that tab's lottery code.
        showChartForTab(position);
    }

    @OnClick({R2.id.back_tv, R2.id.go_match_tv})
    public void onClick(View view) {
        // Both ids are wired up by the generated binding; the id decides between leaving the
        // screen and opening match info.
        int id = view.getId();
        if (id == R.id.back_tv) {
            onBackPressed();
        } else if (id == R.id.go_match_tv) {
            initTitleBar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_trend);
        setTitleBarVisible(false);
        setStatusBarVisible(false);

        ButterKnife.bind(this);

        // Created before showInvalidOperationAndExit sets up the tabs, because tab selection
        // reaches showChartFragment, which uses it.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);

        showInvalidOperationAndExit();
    }
}
