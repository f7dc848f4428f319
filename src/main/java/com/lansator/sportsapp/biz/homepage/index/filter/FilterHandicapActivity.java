/*
 * Shows a two-column grid of handicap options for the type and URL given in the launch intent,
 * flags the options the caller passed in as already chosen, and returns the user's choice as the
 * activity result. onCreate reads the extras and then calls initTitleBar, which sets the type
 * label, builds the repository, adapter and grid, and starts the first load. The repository
 * answers through onResult, which removes the loading cover and then either fills the adapter or
 * shows an error cover whose retry listener loads again. The confirm button sends the adapter's
 * selected items back with RESULT_OK.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterHandicapAdapter;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilterHandicapActivity extends AbstractActivity implements DataCallbacks.HandicapCallback {
    /**
     * TYPE and REQUEST_URL are only read in onCreate. SELECTED_HANDICAP is read there too, and it
     * is also the key of the list this activity returns, so a caller can pass a result straight
     * back in.
     */
    public static final String SELECTED_HANDICAP = "selected_handicap";
    public static final String TYPE = "type";
    public static final String REQUEST_URL = "request_url";
    /**
     * Passed to loadHandicap together with the activity itself.
     */
    private static final String CLASS_NAME = FilterHandicapActivity.class.getCanonicalName();
    private String type;
    private String requestUrl;
    /**
     * Holds the caller's earlier selection. It is null when the extra is absent, and markSelected
     * then puts a single placeholder entry in its place.
     */
    private List<Handicap.DataBean> selectedHandicaps;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    private MatchDataRepository presenter;
    /**
     * The top inset is the action bar height, so the loading and error covers start below the bar.
     */
    private Rect insets;
    private EmptyClickListener retryListener;
    private FilterHandicapAdapter adapter;

    /**
     * Sets select on each bean in data whose id equals the id of a selected entry. The cost is
     * selected × data comparisons, and the break means only the first bean with a matching id is
     * flagged. For example, selected ids {1, 3} against data ids 1, 2, 3 flag beans 1 and 3 and
     * leave bean 2 as it was. It runs before replaceItems, so the adapter receives the flags
     * already set.
     */
    private void markSelected(List<Handicap.DataBean> data) {
        // Without a previous selection, preselect the default handicap entry
        if (selectedHandicaps==null){
            selectedHandicaps=new ArrayList<>();
            Handicap.DataBean sp = new Handicap.DataBean();
            // The placeholder carries only an id. A data bean flags only if its id equals this
            // exact value.
            sp.setId(400000);
            selectedHandicaps.add(sp);
        }
        for (Handicap.DataBean dataBean : selectedHandicaps) {
            for (Handicap.DataBean bean : data) {
                if (dataBean.getId() == bean.getId()) {
                    bean.setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * The type argument is passed on to the request; the retry path and the first load both pass
     * the type the intent gave.
     */
    private void loadData(String type) {
        // The cover is shown before the request, and onResult removes it on both success and
        // failure.
        PageStateManager.getInstance().showCover(rootLl, insets);
        presenter.loadHandicap(FilterHandicapActivity.this, CLASS_NAME, type, requestUrl, FilterHandicapActivity.this);
    }

    private void initTitleBar() {
        // Here this call only sets the type label text. The values "an" and "ep" get the same
        // text, and any other value leaves the label unchanged.
        showInvalidOperationAndExit();
        presenter = new MatchDataRepository();
        insets = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the type field when clicked, so a retry asks for the same type as the
                // first load.
                loadData(type);

            }
        };
        adapter = new FilterHandicapAdapter(FilterHandicapActivity.this);
        recyclerView.setLayoutManager(new GridLayoutManager(FilterHandicapActivity.this, 2));
        int spacingInPixels = (int) ViewSizeUtil.dipToPx(FilterHandicapActivity.this, 8);
        // The decoration's span count of 2 matches the layout manager's column count. The spacing
        // is 8dp converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        recyclerView.setAdapter(adapter);

        // The load is started last, after the adapter is attached, because onResult writes into
        // the adapter.
        loadData(type);
    }

    private void showInvalidOperationAndExit() {
        switch (type) {
            case "ou":
                typeTv.setText("大小");
                break;
            case "an":
                typeTv.setText("让球");
                break;
            case "ep":
                typeTv.setText("让球");
                break;
        }
    }

    @OnClick({R.id.navigator_back_tv, R.id.positive_tv, R.id.select_all_back_tv, R.id.select_all_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigator_back_tv:
                // Finishes without calling setResult, so the caller receives Android's default
                // RESULT_CANCELED.
                FilterHandicapActivity.this.finish();
                break;
            case R.id.positive_tv:
                if (this.adapter != null) {
                    List<Handicap.DataBean> selectedItems = adapter.getSelectedItems();
                    Intent i = new Intent();
                    // The returned list is whatever the adapter reports as selected at the moment
                    // of the click.
                    i.putParcelableArrayListExtra(SELECTED_HANDICAP, (ArrayList<? extends Parcelable>) selectedItems);
                    setResult(Activity.RESULT_OK, i);
                    FilterHandicapActivity.this.finish();
                }
                break;
            case R.id.select_all_back_tv:
                if (this.adapter != null) {
                    adapter.invertSelection();
                }
                break;
            case R.id.select_all_tv:
                if (this.adapter != null) {
                    adapter.selectAll();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_handicap);
        ButterKnife.bind(this);
        clearRootBackground();
        hideTitleLayout();
        Intent intent = getIntent();
        // If the intent has no extras, type, requestUrl and selectedHandicaps all stay null.
        if (intent != null && intent.getExtras() != null) {
            type = intent.getExtras().getString(TYPE);
            requestUrl = intent.getExtras().getString(REQUEST_URL);
            selectedHandicaps = intent.getExtras().getParcelableArrayList(SELECTED_HANDICAP);
        }
        // Must run after the extras are read, because it uses type for both the label and the
        // request.
        initTitleBar();
    }

    @Override
    public void onResult(int result, @Nullable Handicap handicap) {
        // The cover is removed first, whatever the outcome.
        PageStateManager.getInstance().removeCover(rootLl);
        // Only status 200 with a non-null body fills the list. Any other status, and a 200 with a
        // null body, shows the error cover instead. A 404 gets the reload text and every other
        // failure gets the no-data text; both attach retryListener.
        if (result == 200 && handicap != null) {
            markSelected(handicap.getData());
            adapter.replaceItems(handicap.getData());
        } else {
            String text = "暂无数据";
            if (result == 404) {
                text = "点击重新加载";
            }
            PageStateManager.getInstance().showErrorCover(rootLl, insets, text, retryListener);

        }
    }
}
