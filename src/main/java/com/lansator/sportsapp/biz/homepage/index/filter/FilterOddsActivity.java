/*
 * Lets the user tick odds companies for one of three odds types and hands the ticked list back to
 * the caller. onCreate reads the type and any preselected companies from the intent, then sets up
 * the company grid and the tab strip. Each tab change sets oddsType and calls loadData, which
 * covers the root layout and asks MatchDataRepository for companies with this activity as
 * callback. onResult removes the cover, flags preselected companies and fills the adapter, or
 * shows an error cover whose retry repeats the request. The confirm button returns the adapter's
 * selection and the current tab index with RESULT_OK.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterOddsAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

public class FilterOddsActivity extends AbstractActivity implements PagerTitleStrip.OnPageSelectListener, DataCallbacks.OddsCompanyCallback {
    /**
     * 外部参数key
     */
    public static final String EXTRA_TAB_INDEX = "tab_index";
    /**
     * Carries the odds type string that getTabIndexForType maps to a starting tab.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Used both ways: the incoming preselection list and the outgoing result list.
     */
    public static final String EXTRA_SELECT_ODDS_COMPANY = "select_odds_company";

    /**
     * Passed to loadOddsCompanies as the request tag.
     */
    private static final String TAG = FilterOddsActivity.class.getCanonicalName();

    @BindView(R.id.tab_indicator)
    PagerTitleStrip tabIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @BindArray(R.array.match_titles)
    String[] tabTitles;

    private MatchDataRepository loader;
    private String oddsType;
    private FilterOddsAdapter adapter;
    /**
     * Holds the preselection from the intent; if the intent had none it stays null until
     * markSelectedCompanies fills it with a default entry.
     */
    private List<OddsCompany.DataBean> selectedCompanies;
    /**
     * Top margin for the loading and error covers, so they start below the action bar plus a 40dp
     * band.
     */
    private Rect loadingMargin;
    private EmptyClickListener retryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lansator.bstapplib.R.layout.activity_filter_odds);
        ButterKnife.bind(this);
        clearRootBackground();
        hideTitleLayout();
        loader = new MatchDataRepository();
        // For example, with a 112px action bar and 2px per dp, top = 112 + 80 = 192px.
        loadingMargin = new Rect(0, (int) (ViewSizeUtil.getActionBarHeight(this) + ViewSizeUtil.dipToPx(this, 40.0F)), 0, 0);
        Intent intent = getIntent();
        // Without extras oddsType stays null, so the starting tab falls back to index 0.
        if (intent != null && intent.getExtras() != null) {
            oddsType = intent.getExtras().getString(EXTRA_TYPE);
            selectedCompanies = intent.getExtras().getParcelableArrayList(EXTRA_SELECT_ODDS_COMPANY);
        }
        adapter = new FilterOddsAdapter(this);
        // A 360dp-wide screen keeps 3 columns; a 411dp screen gets 4.
        int spanCount = 3;
        if (ViewSizeUtil.pxToDip(this, ViewSizeUtil.getAppScreenWidth(this)) >= 370.0F) {
            spanCount = 4;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        int spaceInPx = (int) ViewSizeUtil.dipToPx(this, 8.0F);
        // The decoration gets the same spanCount as the layout manager so its spacing lines up
        // with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spaceInPx, true));
        recyclerView.setAdapter(adapter);
        tabIndicator.setCanCancelState(false);
        tabIndicator.setTitles(tabTitles);
        tabIndicator.setOnPageSelectListener(this);
        // Opens the strip on the tab matching the incoming type.
        tabIndicator.setCurrentTab(getTabIndexForType());
        // The error cover calls this to repeat loadData with whatever oddsType is current.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
    }

    public void toggleAll() {
        if (adapter != null) adapter.toggleAll();
    }

    public void selectAll() {
        if (adapter != null) adapter.selectAll();
    }

    @OnClick({R.id.navigator_back_tv, R.id.select_all_back_tv, R.id.select_all_tv, R.id.positive_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lansator.bstapplib.R.id.navigator_back_tv) {
            finish();
        } else if (id == com.lansator.bstapplib.R.id.select_all_back_tv) {
            toggleAll();
        } else if (id == com.lansator.bstapplib.R.id.select_all_tv) {
            selectAll();
        } else if (id == com.lansator.bstapplib.R.id.positive_tv) {
            // The result holds the adapter's selected companies and the tab index, so the caller
            // learns which type the selection belongs to.
            if (adapter != null) {
                List<OddsCompany.DataBean> selectedList = adapter.getSelected();
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EXTRA_SELECT_ODDS_COMPANY, (ArrayList) selectedList);
                data.putExtra(EXTRA_TAB_INDEX, tabIndicator.getSelectedPosition());
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Shows the loading cover first; onResult is the only place that removes it.
     */
    private void loadData() {
        PageStateManager.getInstance().showCover(rootLl, loadingMargin);
        loader.loadOddsCompanies(this, TAG, oddsType, this);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0, 1 and 2 map to the three type codes; any other position keeps the old
        // oddsType but still reloads.
        switch (position) {
            case 0:
                oddsType = "an";
                break;
            case 1:
                oddsType = "ep";
                break;
            case 2:
                oddsType = "ou";
                break;
        }
        loadData();
    }

    /**
     * Inverse of onPageSelected; a null, empty or unknown type gives tab 0.
     */
    private int getTabIndexForType() {
        if (TextUtils.isEmpty(oddsType)) {
            return 0;
        }
        switch (oddsType) {
            case "an":
                return 0;
            case "ep":
                return 1;
            case "ou":
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void onResult(int state, @Nullable OddsCompany oddsCompany) {
        PageStateManager.getInstance().removeCover(rootLl);
        // Success needs both state 200 and a body; otherwise the error text depends on the state
        // ("点击重新加载" for 404, "暂无数据" for the rest), and both cases offer the retry listener.
        if (state == 200 && oddsCompany != null) {
            // Flags are set before replaceItems so the adapter receives companies already marked.
            markSelectedCompanies(oddsCompany.getData());
            adapter.replaceItems(oddsCompany.getData());
        } else {
            String errorText = state == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootLl, loadingMargin, errorText, retryListener);
        }
    }

    /**
     * For each preselected company, the first loaded company with an equal id gets select=true;
     * unmatched ids are ignored and no flag is ever cleared. When there is no preselection, the
     * field is set to a one-entry list with id 400000, and later loads reuse that list.
     */
    private void markSelectedCompanies(List<OddsCompany.DataBean> data) {
        if (selectedCompanies == null) {
            selectedCompanies = new ArrayList<>();
            OddsCompany.DataBean dataBean = new OddsCompany.DataBean();
            dataBean.setId(400000);
            selectedCompanies.add(dataBean);
        }
        for (OddsCompany.DataBean selectedCompany : selectedCompanies) {
            for (OddsCompany.DataBean company : data) {
                if (selectedCompany.getId() == company.getId()) {
                    company.setSelect(true);
                    break;
                }
            }
        }
    }
}
