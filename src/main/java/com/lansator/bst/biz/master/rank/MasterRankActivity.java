/*
 * Shows the expert ranking screen, where two tabs choose the betting mode held in type ("1" live,
 * "2" lottery) and two text buttons choose the board held in kind. Every change ends in
 * loadRankFragment, which relabels the header and has a FragmentSwitcher show a MasterRankFragment
 * in container_fl built from the current type and kind. initPageData creates the switcher before
 * resetToProfitTab selects a tab, because the tab callback ends in loadRankFragment, which uses
 * the switcher. The click handler and the tab callback both read mProfitTv's selected state to
 * choose between the win-rate and profit-rate boards.
 */
package com.lansator.bst.biz.master.rank;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerTitleStrip;

/**
 * 达人排行榜
 */
public class MasterRankActivity extends BaseActivity implements PagerTitleStrip.OnPageSelectListener {
    /**
     * These indexes match the order of the titles given to the tab strip in initTabStrip: 0 is
     * "临场" and 1 is "竞彩".
     */
    private static final int TAB_INDEX_FIRST = 0;
    private static final int TAB_INDEX_SECOND = 1;

    /**
     * These string codes are passed through MasterRankFragment's arguments to
     * masterApi.loadRankList as its type and kind.
     */
    private static final String KIND_ONE ="1";//胜率
    private static final String KIND_TWO ="2";//人气
    private static final String TYPE_ONE ="1";//临场
    private static final String TYPE_TWO ="2";//竞彩
    private static final String KIND_THREE ="3";//盈利率


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.profit_tv)
    TextView mProfitTv;
    @BindView(R.id.pop_tv)
    TextView mPopTv;
    @BindView(R.id.title_strip)
    PagerTitleStrip mTapStrip;
    @BindView(R.id.rank_name_tv)
    TextView mRankNameTv;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;

    //竞猜方式（1临场，2竞彩）
    private String type=TYPE_ONE;
    //排行类型（1胜率，2人气，3盈利率），渲染列表
    private String kind="";
    /**
     * It is created in initPageData and stays null until then, so nothing may call
     * loadRankFragment earlier.
     */
    private FragmentSwitcher fragmentSwitcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_rank);
        ButterKnife.bind(this);

        initToolbar();

        // The tab strip listener must be set before initPageData, because resetToProfitTab selects tab
        // 0 and relies on onPageSelected to load the first list.
        initTabStrip();

        initPageData();

    }

    private void initToolbar() {
        ToolbarHelper helper = new ToolbarHelper(this, mToolBar, true);
        helper.setTitle("达人排行榜");
    }

    private void initTabStrip() {
        mTapStrip.setTitles(new String[]{"临场", "竞彩"});
        mTapStrip.setOnPageSelectListener(this);
        mTapStrip.setCanCancelState(false);
    }

    private void initPageData() {
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_fl);
        resetToProfitTab();
    }

    /**
     * 重置profit tv
     *
     */
    private void resetToProfitTab() {
        mProfitTv.setSelected(true);
        // When onPageSelected(0) runs for the tab selected next, it replaces this with KIND_ONE
        // because mProfitTv has just been selected.
        kind=KIND_THREE;
        mTapStrip.setCurrentTab(0);
    }

    /**
     * 根据不同的类型加载fragment
     *
     */
    private void loadRankFragment() {
        // The local int shadows the field type and only picks the header labels: KIND_TWO gives 0,
        // KIND_ONE gives 1 and KIND_THREE gives 2. An unmatched kind, such as the initial empty
        // string, leaves -1 and changes no label.
        int type = -1;
        switch (kind) {
            case KIND_ONE:
                type = 1;
                break;
            case KIND_TWO:
                type = 0;
                break;
            case KIND_THREE:
                type = 2;
                break;
        }
        // The popularity case sets only mRankNameTv, so mProfitTv keeps the label of the last
        // win-rate or profit-rate board.
        switch (type) {
            case 0:
                mRankNameTv.setText("周人气");
                break;
            case 1:
                mRankNameTv.setText("周胜率");
                mProfitTv.setText("周胜率榜");
                break;
            case 2:
                mRankNameTv.setText("周盈利率");
                mProfitTv.setText("周盈利率榜");
                break;
        }

        // this.type refers to the String field, not the local int. Example: the lottery tab with
        // the profit button selected gives type "2", kind "3", the header "周盈利率" and fragment
        // arguments "2" and "3".
        Bundle args = new Bundle();
        args.putString(MasterRankFragment.ARG_TYPE, String.valueOf(this.type));
        args.putString(MasterRankFragment.ARG_KIND, kind);


        // Appending the one-character type and kind codes gives each of the six combinations its
        // own tag, such as the suffix "23" for the example above.
        String tag = MasterRankFragment.class.getName() + this.type + kind;

        fragmentSwitcher.switchTo(MasterRankFragment.class, tag, args);
    }

    @OnClick({R.id.profit_tv, R.id.pop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_tv://胜率/盈利率排行，默认选中
                // Clicking the button that is already selected returns without reloading the same
                // list.
                if (view.isSelected()) return;

                mProfitTv.setSelected(true);
                mPopTv.setSelected(false);

                // The profit button shows the win-rate board on the live tab and the profit-rate
                // board on the lottery tab, the same pairing that onPageSelected uses.
                if (TextUtils.equals(this.type, TYPE_ONE)) kind = KIND_ONE;//临场
                else kind = KIND_THREE;//竞彩


                loadRankFragment();
                break;
            case R.id.pop_tv://人气排行
                if (view.isSelected()) return;

                mProfitTv.setSelected(false);
                mPopTv.setSelected(true);

                // Popularity uses the same kind on both tabs.
                kind = KIND_TWO;

                loadRankFragment();
                break;
        }

    }

    /**
     * TabStrip选中状态回调
     *
     * @param index
     */
    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case TAB_INDEX_FIRST:
                this.type = TYPE_ONE;
                // A tab change sets kind only while the profit button is selected; with popularity
                // selected, kind stays KIND_TWO and only type changes.
                if (mProfitTv.isSelected()){
                    kind = KIND_ONE;
                }
                break;
            case TAB_INDEX_SECOND:
                this.type = TYPE_TWO;
                if (mProfitTv.isSelected()){
                    kind = KIND_THREE;
                }
                break;
        }

        // It reloads for every index, including one that matched no case and left type and kind
        // unchanged.
        loadRankFragment();
    }
}
