/*
 * Screen for choosing one odds company from two four-column grids, the full list and a hot list,
 * both filled by a single request for the date passed in the launching intent. Both adapters send
 * button clicks to this activity. The activity keeps the two lists in step by marking the item
 * with the clicked id as selected in each list and all others unselected, and it remembers that id
 * and name. On leaving, by the toolbar arrow or the back key, goBack posts the remembered choice
 * on the default EventBus, if one was made, and then finishes.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.OddsItemNew;
import com.lansator.sportsapp.model.OddsNewMode;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description： 赔率选择公司
 */
public class OddsCompanySettingActivity extends BaseActivity implements View.OnClickListener, OddsCallbacks.OddsListListener {
    private static final String TAG = "OddsCompanySettingActivity";
    public static final String DATE_KEY = "date";
    @BindView(R.id.gv_oddscompany)
    RecyclerView gv_oddscompany;
    @BindView(R.id.hot_oddscompany)
    RecyclerView hot_oddscompany;
    @BindView(R.id.odds_bar)
    Toolbar mToolBar;

    GVBtnListTwoAdapter twoAdapter;
    GVBtnListHotAdapter hotAdapter;

    ToolbarHelper toolbarHelper;
    /**
     * Stays null until a button is clicked, and goBack posts an event only when it is set; it
     * holds the tag id as text, e.g. tag 7 gives "7".
     */
    String selectedId;
    String selectedName;
    /**
     * Backing lists for the two adapters: the loader appends to them and the click handler flips
     * their selected flags.
     */
    private List<OddsItemNew> twoItems;
    private List<OddsItemNew> hotItems;

    OddsRepository oddsRepository;

    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oddscompanysetting);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The date stays null when the extra is absent and is passed on unchanged to the request.
        if (intent != null) {
            date = intent.getStringExtra(DATE_KEY);
        }

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("回报率公司设置");

        // Routes the toolbar arrow through goBack so the choice is posted just as it is for the
        // back key.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        initViews();
        LogUtil.logMessage("aaaa", "title_oddscompanysetting>>>>>");
    }

    private void initViews() {
        oddsRepository = new OddsRepository();
        // The lists must exist before the adapters are built around them, and the request is fired
        // last, once both grids have adapters to notify.
        twoItems = new ArrayList<>();
        hotItems = new ArrayList<>();

        GridLayoutManager gm = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        gv_oddscompany.setLayoutManager(gm);
        twoAdapter = new GVBtnListTwoAdapter(this, R.layout.activity_oddscompanysetting_item, twoItems);
        twoAdapter.setClickListener(this);

        hotAdapter = new GVBtnListHotAdapter(this, R.layout.activity_oddscompany_hot_item, hotItems);
        hotAdapter.setClickListener(this);
        hot_oddscompany.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        hotAdapter.setOnItemClickListener(new ItemClickListener<OddsItemNew>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, OddsItemNew item, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, OddsItemNew item, int position) {
                return false;
            }
        });
        hot_oddscompany.setAdapter(hotAdapter);
        gv_oddscompany.setAdapter(twoAdapter);
        hot_oddscompany.setNestedScrollingEnabled(false);
        gv_oddscompany.setNestedScrollingEnabled(false);

        oddsRepository.loadOddsByDate(this, date, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key so the default finish is skipped and goBack can post the choice
        // and play the slide-out animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * goBack Data
     */
    private void goBack() {

        if (selectedId != null) {
            LogUtil.logMessage("aaaa", "onBack>>>>");
            // Pairs the id string with the name taken from the grid that was clicked.
            EventBus.getDefault().post(new MatchOddsEvBus(selectedId, selectedName));
        }

        finish();
        // Stay-in-place enter and slide-right exit animation, applied right after finish.
        overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
    }

    @Override
    public void onClick(View view) {
        int selectedTag;
        OddsItemNew item;
        int viewId = view.getId();
        if (viewId == R.id.btn_item) {
            // The tag was set from the item id when the row was bound; the cast expects an Integer
            // tag.
            selectedTag = (int) view.getTag();
            selectedId = selectedTag + "";

            // Example: clicking the button tagged 5 selects the item with id 5 in the full list
            // and takes its name, then selects id 5 in the hot list if present, clearing every
            // other flag in both lists.
            for (int i = 0; i < twoItems.size(); i++) {
                item = twoItems.get(i);
                if (item.getId() != selectedTag) {
                    item.setSelected(false);
                } else {
                    selectedName = item.getName();
                    item.setSelected(true);
                }
            }
            twoAdapter.notifyDataSetChanged();

            // The hot list is synced too, but its names are not read here.
            for (int i = 0; i < hotItems.size(); i++) {
                item = hotItems.get(i);
                if (item.getId() != selectedTag) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);

                }
            }
            hotAdapter.notifyDataSetChanged();

        } else if (viewId == R.id.btn_hot_item) {
            selectedTag = (int) view.getTag();
            selectedId = selectedTag + "";

            for (int i = 0; i < hotItems.size(); i++) {
                item = hotItems.get(i);
                if (item.getId() != selectedTag) {
                    item.setSelected(false);
                } else {
                    selectedName = item.getName();
                    item.setSelected(true);
                }
            }
            hotAdapter.notifyDataSetChanged();

            // Mirror step for a hot click: the full list follows the same id, while selectedName
            // keeps the hot item's name.
            for (int i = 0; i < twoItems.size(); i++) {
                item = twoItems.get(i);
                if (item.getId() == selectedTag) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            twoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the date under DATE_KEY, which onCreate reads back.
     */
    public static Intent newIntent(Context context, String date) {
        Intent intent = new Intent(context, OddsCompanySettingActivity.class);
        intent.putExtra(DATE_KEY, date);
        return intent;
    }

    @Override
    public void onOddsListLoaded(boolean isSuccess, String msg, OddsNewMode mode) {
        // On failure nothing changes and msg is not shown, so the grids stay empty.
        if (isSuccess) {
            if (null == mode || null == mode.getData()) {
                return;
            }
            // Appends to the existing lists; initViews issues the only request.
            twoItems.addAll(mode.getData().getAll());
            hotItems.addAll(mode.getData().getHot());
            twoAdapter.notifyDataSetChanged();
            hotAdapter.notifyDataSetChanged();
        }
    }
}
