/*
 * Shows, for one match, a list of odds companies on the left and the handicap-change rows of the
 * selected companies on the right. onCreate reads the match id, match type and push flag from the
 * launching intent, and setupViews then wires both adapters and starts the first load through
 * MatchDataRepository. A successful compare reply refills the company list, rebuilds
 * oddsByCompanyId from the reply's odds and redraws the right list from the current selection.
 * Picking companies redraws from that same map without a new request. The tab strip changes
 * matchType and reloads, and the switch view sends a push toggle whose reply arrives through the
 * other onResult.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapCompareAdapter;
import com.lansator.sportsapp.adapter.dataActuary.OddsCompanyAdapter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares handicap changes of the selected odds companies for one match.
 */

public class ChangeHandicapCompareActivity extends BaseActivity implements
        DataCallbacks.ChangeHandicapCompareCallback, View.OnClickListener,
        DataCallbacks.BaseModelVoidCallback,
        OddsCompanyAdapter.OnCompanySelectListener {


    /**
     * Extra keys written by newIntent and read back in onCreate, so the two must stay in step.
     */
    private static final String    MATCH_ID_KEY = "match_id";
    private static final String    MATCH_TYPE_KEY = "match_type";
    private static final String    HAS_PUSH_KEY = "has_push";
    /**
     * Passed as an argument to every repository call made here.
     */
    private static final String    CLASS_NAME = ChangeHandicapCompareActivity.class.getCanonicalName();
    @BindView(R.id.root_ll)
    LinearLayout                   rootLl;
    @BindView(R.id.switch_view)
    SwitchView                     switchView;
    @BindView(R.id.pager_title)
    PagerTitleStrip                pagerTitle;
    @BindView(R.id.left_recycler_view)
    RecyclerView                   leftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView                   rightRecyclerView;
    @BindView(R.id.top_view)
    ImageView                      topView;
    /**
     * Replaced by the binding class with the change_handicap_odds_titles array; its length sizes
     * the tab strip.
     */
    @BindArray(R.array.club_recommend)
    String[]                       tabTitles;
    private String                 matchId;
    /**
     * Sent with each load; null when the intent has no extras, then set to "an" for tab 0 and "ou"
     * for any other tab.
     */
    private String                 matchType;
    /**
     * Mirrors the switch view; sent with each toggle request and updated only in the toggle reply.
     */
    private boolean                hasPush;
    private OddsCompanyAdapter     companyAdapter;
    private ChangeHandicapCompareAdapter handicapAdapter;
    private MatchDataRepository oddsRequester;
    /**
     * Top inset of one action bar height, given to every cover shown on rootLl.
     */
    private Rect                   topInset;
    private EmptyClickListener     retryListener;
    private LoadingDialog          loadingDialog;
    /**
     * Company id to that company's odds entry, holding only the last successful reply's odds.
     */
    private ArrayMap<String, ChangeHandicapOdds.DataBeanX.DataBean> oddsByCompanyId;

    private void loadData(boolean showLoadingInPage) {
        // Tab changes pass false because they show the loading dialog instead of a page cover.
        if (showLoadingInPage) {
            PageStateManager
                    .getInstance().showCover(rootLl, topInset);
        }
        // The activity is passed as the callback; the cover or dialog is removed when the compare
        // reply arrives.
        oddsRequester.loadHandicapCompare(this, CLASS_NAME, matchId, matchType, this);
    }

    private void setupViews() {
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int p) {
                // Dismissed at the start of the compare onResult.
                loadingDialog.show(getSupportFragmentManager(), null);
                matchType = p == 0 ? "an" : "ou";
                loadData(false);
            }
        });
        ViewGroup.LayoutParams lp = pagerTitle.getLayoutParams();
        // Integer math, multiplied before dividing: a 1080 px screen with 2 titles gives 1080 * 2
        // / 4 = 540.
        lp.width = ViewSizeUtil.getAppScreenWidth(this) * tabTitles.length / 4;
        companyAdapter = new OddsCompanyAdapter(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(companyAdapter);
        companyAdapter.setSelectListener(this);
        handicapAdapter = new ChangeHandicapCompareAdapter(this);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(handicapAdapter);
        // The switch's click is set here because the binding class wires only the back and result
        // views.
        switchView.setOnClickListener(this);
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };
        // Runs last, after the adapters exist, since the reply fills both of them.
        loadData(true);
    }

    @OnClick({R.id.navigator_back_tv, R.id.match_result_tv})
    @Override
    public void onClick(View v) {
        int sId = v.getId();
        if (sId == R.id.navigator_back_tv) {
            finish();
        } else if (sId == R.id.match_result_tv) {
            Intent i = MatchInfoActivity.createIntent(this, matchId);
            // Opens the match info screen in a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else if (sId == R.id.switch_view) {
            loadingDialog.show(getSupportFragmentManager(), null);
            // Sends the current hasPush; the switch is set again in the toggle reply, whatever the
            // outcome.
            oddsRequester.toggleAttention(this, CLASS_NAME, hasPush, matchId, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and the views it binds are used further
        // down in onCreate.
        setContentView(R.layout.activity_change_handicap_compare);
        ButterKnife.bind(this);
        oddsRequester = new MatchDataRepository();
        topInset = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        loadingDialog = new LoadingDialog();
        oddsByCompanyId = new ArrayMap<>();
        Intent data = getIntent();
        if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            matchId = extras.getString(MATCH_ID_KEY);
            matchType = extras.getString(MATCH_TYPE_KEY);
            hasPush = extras.getBoolean(HAS_PUSH_KEY);
            // Without extras, matchId and matchType stay null and the switch keeps its layout
            // state.
            switchView.setOpened(hasPush);
        }
        // Runs after the repository, inset, dialog and map exist, because it starts the first
        // load.
        setupViews();
    }

    @Override
    public void onResult(int errorCode, @Nullable ABaseModel data) {
        loadingDialog.dismiss();
        // the push state only flips when the request succeeded
        hasPush = errorCode == 200 != hasPush;
        // With hasPush true, a 200 reply gives true != true = false; any other code gives false !=
        // true = true, which restores the state from before the tap.
        switchView.setOpened(hasPush);
    }

    public static Intent newIntent(Context context, String matchId, String matchType,
                                   boolean hasPush) {
        // The extras set here are the ones onCreate reads back.
        Intent i = new Intent(context, ChangeHandicapCompareActivity.class);
        i.putExtra(MATCH_ID_KEY, matchId);
        i.putExtra(MATCH_TYPE_KEY, matchType);
        i.putExtra(HAS_PUSH_KEY, hasPush);
        return i;
    }

    private void showOddsForCompanies(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies) {
        if (companies == null) {
            return;
        }
        List<ChangeHandicapOdds.DataBeanX.DataBean> data = new ArrayList<>();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c : companies) {
            // Rows follow the selection order, and a selected company with no odds in the last
            // reply adds a null row.
            data.add(oddsByCompanyId.get(c.getId()));
        }
        if (handicapAdapter != null) {
            handicapAdapter.replaceItems(data);
        }
    }

    @Override
    public void onResult(int errorCode, @Nullable ChangeHandicapCompare data) {
        loadingDialog.dismiss();
        PageStateManager.getInstance().removeCover(rootLl);
        // A reply passes only if it has code 200 and a non-null body and data; anything else shows
        // the error cover.
        if (errorCode == 200 && data != null && data.getData() != null) {
            ChangeHandicapCompare.DataBeanX dataBeanX = data.getData();
            ChangeHandicapCompare.DataBeanX.DataBean _data = dataBeanX.getData();
            if (_data != null) {
                final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies =
                        _data.getCompany();
                if (companies != null && !companies.isEmpty()) {
                    // The selection is captured before the items are replaced, so it can be put
                    // back on the new list.
                    final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean>
                            previouslySelected = companyAdapter.getSelectedCompanies();
                    companyAdapter.resetColorStack();
                    companyAdapter.replaceItemsThen(companies, new Runnable() {
                        @Override
                        public void run() {
                            //重置之前选择的
                            companyAdapter.selectCompanies(previouslySelected);
                            // With nothing selected before, as on the first load, the first
                            // company of the reply is picked.
                            if (previouslySelected.isEmpty()) { //初始进入操作
                                companyAdapter.selectCompany(companies.get(0));
                            }
                        }
                    });
                }
                List<ChangeHandicapOdds.DataBeanX.DataBean> odds = _data.getOdd();
                oddsByCompanyId.clear();
                if (odds != null && !odds.isEmpty()) {
                    // Odds are keyed by company id. A later entry with the same id replaces an
                    // earlier one. The map is cleared for each reply, so only this reply's entries
                    // stay in it.
                    for (ChangeHandicapOdds.DataBeanX.DataBean o : odds) {
                        oddsByCompanyId.put(o.getCompanyId(), o);
                    }
                }
                // Draws the right list from whatever selection the adapter reports at this point.
                showOddsForCompanies(companyAdapter.getSelectedCompanies());
            }
        } else {
            String emptyText = "暂无数据";
            // A 404 gets a different message from other failures; both covers retry through
            // retryListener.
            if (errorCode == 404) {
                emptyText = "点击重新加载";
            }
            PageStateManager
                    .getInstance().showErrorCover(rootLl, topInset, emptyText, retryListener);
        }
    }

    @Override
    public void onCompanySelected(OddsCompanyAdapter adapter, int position, boolean selected) {
        // Any selection change just redraws the right list from the stored odds, with no new
        // request.
        if (adapter == null || oddsByCompanyId == null) {
            return;
        }
        showOddsForCompanies(adapter.getSelectedCompanies());
    }
}
