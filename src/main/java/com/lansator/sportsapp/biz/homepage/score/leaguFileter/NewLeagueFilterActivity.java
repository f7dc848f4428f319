/*
 * Shows a league filter screen for one date: it loads the league list through LeagueLoader and
 * fills three grids, the type tags, the hot leagues and the main league list. Tags narrow the main
 * grid by type id, hot taps are recorded in selectedLeagues, and taps in the main grid toggle
 * leagues in place. On completion the selected ids from the full list and the hot picks are merged
 * into a comma-separated string, posted on EventBus with a count, and the screen closes. Each
 * adapter is bound to one of this activity's lists, so every change mutates that list and then
 * notifies the matching adapter.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLeagueFilterActivity extends BaseActivity implements LeagueCallback, View.OnClickListener {
    @BindView(R.id.league_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.league_MultipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.hot_recycler_view)
    RecyclerView HotRecyclerView;
    @BindView(R.id.all_recycler_view)
    RecyclerView AllRecyclerView;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.select_ok_tv)
    TextView select_ok_tv;
    @BindView(R.id.select_tv)
    TextView select_tv;

    // toobarHelper
    ToolbarHelper toolbarHelper;
    /**
     * Loads the league list and reports back through this activity's onResult.
     */
    LeagueLoader presenter;
    NewLeagueHotAdater hotAdapter;
    NewLeagueAllAdater allAdapter;
    NewLeagueFileterAdater filterAdapter;
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_SEARCH_TYPE = "searchType";
    public static final String EXTRA_DATE = "date";
    int selectedIndex;
    String searchType;
    String date;
    /**
     * Incremented by buildSelectedIds for each id it appends and sent with the completion event.
     */
    int selectedCount;
    /**
     * Every league from the response; source for the 全部 tag, type filtering and the completed id
     * list.
     */
    ArrayList<NewFilterLeagueModel> allLeagues = new ArrayList<>();
    /**
     * Backs filterAdapter directly, so filtering clears and refills this same instance instead of
     * assigning a new list.
     */
    ArrayList<NewFilterLeagueModel> visibleLeagues = new ArrayList<>();
    /**
     * Backs hotAdapter; filled once from the response's hot section.
     */
    ArrayList<NewFilterLeagueModel> hotLeagues = new ArrayList<>();
    /**
     * Backs allAdapter, the tag grid; selectTag keeps at most the tapped tag flagged.
     */
    ArrayList<NewFilterLeague.TagBean> tagBeans = new ArrayList<>();
    /**
     * Hot leagues the user tapped, appended on every tap whether it turned selection on or off, so
     * entries can repeat; later code counts only those still flagged selected.
     */
    ArrayList<NewFilterLeagueModel> selectedLeagues = new ArrayList<>();

    /**
     * One handler for the three bound views and the toolbar's text button, dispatched by view id.
     */
    @OnClick({R.id.updata_list, R.id.select_ok_tv, R.id.select_tv})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.updata_list) {
            multipleStatusView.showLoading();
            presenter.loadLeagues(this, date, this);
        } else if (view.getId() == R.id.select_ok_tv) {
            // Selects only the leagues currently shown under the active tag, then marks the
            // select-all text active and its neighbour inactive.
            for (int i = 0; i < visibleLeagues.size(); i++) {
                visibleLeagues.get(i).setSelected(true);
            }
            select_ok_tv.setSelected(true);
            select_tv.setSelected(false);
            filterAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.select_tv) {
            // Inverts each visible league's flag; for example two selected out of five become the
            // other three.
            for (int i = 0; i < visibleLeagues.size(); i++) {
                visibleLeagues.get(i).setSelected(!visibleLeagues.get(i).isSelected());
            }
            filterAdapter.notifyDataSetChanged();
            select_ok_tv.setSelected(false);
            select_tv.setSelected(true);
        } else if (view.getId() == R.id.new_league_complete_tv) {
            String mString = buildSelectedIds(allLeagues);// 拼接id成 "1,2,3"
            // selectedCount is filled as a side effect of buildSelectedIds, so the string must be
            // built before this event is created.
            LeagueFilterData mData = new LeagueFilterData(selectedCount, mString);
            // The event carries the count and id string to subscribers; finish follows so the
            // screen closes once the result is posted.
            EventBus.getDefault().post(mData);
            finish();
        }
    }

    /**
     * Joins the ids of selected leagues in list, then appends selected hot picks whose id is not
     * already present. Example: list selections 3 and 12 plus selected hot picks 12 and 1 give
     * "3,12,1", since 12 is skipped, and selectedCount rises by 3.
     */
    private String buildSelectedIds(List<NewFilterLeagueModel> list) {
        String mString = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                selectedCount++;
                // An empty string means nothing has been appended yet, so the first id gets no
                // leading comma.
                if (mString.equals("")) {
                    mString = String.valueOf(list.get(i).getId());
                } else {
                    mString += "," + String.valueOf(list.get(i).getId());
                }
            }
        }
        // Hot picks can repeat or already be in the string from the first pass; the containment
        // check below keeps each id once.
        for (int j = 0; j < selectedLeagues.size(); j++) {
            if (selectedLeagues.get(j).isSelected()) {
                // 第一个添加进去的东西
                if (mString.equals("")) {
                    selectedCount++;
                    mString = String.valueOf(selectedLeagues.get(j).getId());
                } else {
                    // Whole ids are compared, so a hot id 1 is still added after "12".
                    if (!("," + mString + ",").contains("," + selectedLeagues.get(j).getId() + ",")) {
                        selectedCount++;
                        mString += "," + String.valueOf(selectedLeagues.get(j).getId());
                    }
                }
            }
        }
        return mString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_leaguefilter);
        ButterKnife.bind(this);
        // createDateIntent supplies this extra; createIntent sets none, so getStringExtra returns
        // null when the screen is started that way.
        date = getIntent().getStringExtra(EXTRA_DATE);
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("赛事赛选");
        // The 完成 button gets the id new_league_complete_tv and this listener, which is how
        // onClick's completion branch is reached.
        toolbarHelper.addTextButton("完成", R.id.new_league_complete_tv, this);
        presenter = new LeagueLoader();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // The adapter receives visibleLeagues itself, so later in-place edits to that list appear
        // after a notify call.
        filterAdapter = new NewLeagueFileterAdater(this, R.layout.item_new_leaguefilter, visibleLeagues);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(filterAdapter);

        hotAdapter = new NewLeagueHotAdater(this, R.layout.item_new_leaguefilter, hotLeagues);
        GridLayoutManager hotLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        HotRecyclerView.setLayoutManager(hotLayoutManager);
        HotRecyclerView.setAdapter(hotAdapter);

        allAdapter = new NewLeagueAllAdater(this, R.layout.item_new_tag_leaguefilter, tagBeans);
        // Tags are laid out five to a row; both league grids use four.
        GridLayoutManager allLinearLayoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        AllRecyclerView.setLayoutManager(allLinearLayoutManager);
        AllRecyclerView.setAdapter(allAdapter);

        // 热门搜素里面的 item
        hotAdapter.setOnItemClickListener(new ItemClickListener<NewFilterLeagueModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeagueModel data, int position) {
                // Toggles the shared model object and logs the tap in selectedLeagues even when it
                // deselects, which is why buildSelectedIds and filterByType recheck isSelected.
                data.setSelected(!data.isSelected());
                selectedLeagues.add(data);
                hotAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeagueModel data, int position) {
                return false;
            }
        });

        allAdapter.setOnItemClickListener(new ItemClickListener<NewFilterLeague.TagBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeague.TagBean data, int position) {
                selectTag(data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeague.TagBean data, int position) {
                return false;
            }
        });

        filterAdapter.setOnItemClickListener(new ItemClickListener<NewFilterLeagueModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewFilterLeagueModel data, int position) {
                // visibleLeagues holds the same objects as allLeagues, so this toggle is what
                // buildSelectedIds later reads from allLeagues.
                data.setSelected(!data.isSelected());
                filterAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewFilterLeagueModel data, int position) {
                return false;
            }
        });

        // Nested scrolling is off so the three grids scroll with the outer NestedScrollView
        // instead of on their own.
        mRecyclerView.setNestedScrollingEnabled(false);
        HotRecyclerView.setNestedScrollingEnabled(false);
        AllRecyclerView.setNestedScrollingEnabled(false);

        // The loading state is shown before the first request; onResult switches to content or
        // error.
        multipleStatusView.showLoading();
        presenter.loadLeagues(this, date, this);
    }

    /**
     * Carries searchType and index but no date.
     */
    public static Intent createIntent(Context context, int index, String searchType) {
        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    /**
     * Sets the date extra that onCreate reads and sends with every load.
     */
    public static Intent createDateIntent(Context context, String date) {
        Intent intent = new Intent(context, NewLeagueFilterActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        return intent;
    }

    /**
     * Makes the tapped tag the only selected one, compared by id, then shows either every league
     * for the 全部 tag or only leagues of that tag's type.
     */
    private void selectTag(NewFilterLeague.TagBean data) {
        data.setSelected(true);
        for (int j = 0; j < tagBeans.size(); j++) {
            if (data.getId() != tagBeans.get(j).getId()) {
                tagBeans.get(j).setSelected(false);
            }
        }
        allAdapter.notifyDataSetChanged();
        // The 全部 tag is recognized by its name, not its id, and restores the full list without
        // reapplying hot picks.
        if ("全部".equals(data.getName())) {
            visibleLeagues.clear();
            visibleLeagues.addAll(allLeagues);
            filterAdapter.notifyDataSetChanged();
        } else {
            filterByType(data.getId());
        }
    }

    /**
     * Refills visibleLeagues with the leagues whose type ids include typeId, then carries selected
     * hot picks over to them.
     */
    private void filterByType(int typeId) {
        // 过滤看赛事
        visibleLeagues.clear();
        // Example: a type id string "2,15" splits into "2" and "15", so typeId 15 matches while 1
        // and 5 do not.
        for (int i = 0; i < allLeagues.size(); i++) {
            // typeId is matched against each whole number in the league's type ids.
            if (Arrays.asList(allLeagues.get(i).getTypeId().split("\\D+")).contains(String.valueOf(typeId))) {
                visibleLeagues.add(allLeagues.get(i));
            }
        }

        // Hot picks are matched by id because they come from a separate list in the response; this
        // pass only sets flags and never clears them.
        for (int i = 0; i < visibleLeagues.size(); i++) {
            NewFilterLeagueModel root = visibleLeagues.get(i);
            int id = root.getId();
            for (int j = 0; j < selectedLeagues.size(); j++) {
                if (selectedLeagues.get(j).getId() == id && selectedLeagues.get(j).isSelected()) {
                    root.setSelected(true);
                }
            }

        }

        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Called by LeagueLoader; the payload is used only when the call succeeded and mData is
     * present, otherwise the error view is shown.
     */
    @Override
    public void onResult(boolean isOk, String msg, NewFilterLeague mData) {
        if (isOk && mData != null) {
            multipleStatusView.showContent();
            // allLeagues and visibleLeagues receive the same league objects, which lets toggles in
            // the main grid reach buildSelectedIds.
            allLeagues.addAll(mData.getAll());
            hotLeagues.addAll(mData.getHot());
            visibleLeagues.addAll(mData.getAll());
            tagBeans.addAll(mData.getTag());

            // All three lists changed, so every adapter must be notified before its grid shows the
            // new data.
            hotAdapter.notifyDataSetChanged();
            allAdapter.notifyDataSetChanged();
            filterAdapter.notifyDataSetChanged();

        } else {
            multipleStatusView.showError();
        }
    }
}
