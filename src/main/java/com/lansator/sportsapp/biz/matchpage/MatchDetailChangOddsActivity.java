/*
 * Shows how one company's odds changed over a match, beside a list of companies to switch between.
 * onCreate reads the company id, match and play type from the intent, and closes at once if no
 * match was passed. It then binds both lists to adapters that share the activity's own list
 * objects, and fetches the company list. A successful company fetch marks the selected company and
 * loads that company's odds history. The history is cached per match and company, so returning to
 * a company skips the network. Taps on a company row go through onClick into the same loadOdds
 * path.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CompanyListAdapter;
import com.lansator.sportsapp.adapter.OddsChangeAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.CompanyModel;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchDetailChangOddsActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * Shared by reference with companyAdapter, so it is refilled with clear/addAll rather than
     * reassigned.
     */
    private List<CompanyModel.DataEntity> companies = new ArrayList<>();
    private CompanyListAdapter companyAdapter;

    /**
     * Shared by reference with oddsAdapter in the same way.
     */
    private List<CompanyOddsChangModel.DataEntity> oddsChanges = new ArrayList<>();
    private OddsChangeAdapter oddsAdapter; // 赔率列表
    // 缓存各个公司的赔率变化，若下次再请求该公司的赔率则不再重新加载(id+公司id)
    private HashMap<String, List<CompanyOddsChangModel.DataEntity>> oddsCache = new HashMap<>();

    private MatchScoresItem matchData;

    /**
     * The selected company; initTitleBar compares it with each company to set the selection flags.
     */
    private int companyId; // 公司id

    /**
     * The "ep" default is overwritten in onCreate by the EXTRA_STYLE value.
     */
    private String playType = "ep";
    public static final String EXTRA_COMPANY_ID = "companyid";
    public static final String EXTRA_MATCH_DATA = "matchdata";
    public static final String EXTRA_STYLE = "style"; // 玩法

    /**
     * Null input leaves the list unchanged; selection flags are reapplied before the adapter is
     * notified.
     */
    private void setCompanies(List<CompanyModel.DataEntity> companies) {
        if (companies != null) {
            this.companies.clear();
            this.companies.addAll(companies);
            initTitleBar();
            companyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化要切换公司的bar 指定选中的公司id
     */
    private void initTitleBar() {
        // Every company whose id equals companyId is flagged and all others are cleared; when none
        // matches (for example the default 0), nothing is selected.
        for (CompanyModel.DataEntity item : companies) {
            if (item.getCompanyId() == companyId) {
                item.setIsSelected(true);
            } else {
                item.setIsSelected(false);
            }
        }

    }

    private void showInvalidOperationAndExit() {
        setTitle("回报率变化");
        ListView lvCompany = (ListView) findViewById(R.id.lv_company);
        companyAdapter = new CompanyListAdapter(this, companies, this);
        lvCompany.setAdapter(companyAdapter);
        ListView lvChange = (ListView) findViewById(R.id.lv_change);
        // The adapter receives playType as read in onCreate.
        oddsAdapter = new OddsChangeAdapter(this, oddsChanges, playType);
        lvChange.setAdapter(oddsAdapter);
    }

    /**
     * 加载公司数据
     */
    private void registerMuteReceiver() {
        String url = ApiUrls.AppOddsCompanyGetAllV4Url;
        LogUtil.logMessage("aaa", url);
        httpUtil.get(url,new AbStringHttpResponseListener(){
            @Override
            public void onStart() {
                // The dialog opened here stays up through the first odds request. This onFinish is
                // empty and the success path returns before dismissing. loadOdds with firstLoad
                // true opens no second dialog, and its own onFinish closes this one.
                showProgressDialog();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CompanyModel company = JsonHelper.parseObjectQuietly(content,CompanyModel.class);
                if (company != null && company.getCode() == 1) {
                    List<CompanyModel.DataEntity> companies = company.getData();
                    if (companies != null && companies.size() > 0) {
                        findViewById(R.id.li_content).setVisibility(View.VISIBLE);
                        // Flags are set before the first odds load so the list marks the company
                        // whose history is being shown.
                        setCompanies(companies);
                        loadOdds(companyId, true);
                        return;
                    }
                }
                // Reached on parse failure, a code other than 1, or an empty list; li_content is
                // not made visible on this path.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                dismissProgressDialog();
                ErrorToastUtil.showErrorToast(MatchDetailChangOddsActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_companyitem) {
            // Row tags carry the company id as text; a non-numeric tag makes parseInt throw
            // NumberFormatException.
            companyId = Integer.parseInt(view.getTag().toString());
            initTitleBar();
            companyAdapter.notifyDataSetChanged();
            loadOdds(companyId, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent.
        companyId = getIntent().getIntExtra(EXTRA_COMPANY_ID, 0);
        matchData = (MatchScoresItem) getIntent().getSerializableExtra(EXTRA_MATCH_DATA);
        // getStringExtra returns null when the extra is missing, which replaces the "ep" default.
        playType = getIntent().getStringExtra(EXTRA_STYLE);
        // The layout is set only after this check, so a missing match closes the screen without
        // inflating it.
        if (matchData == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_matchdetail_changodds);
        showInvalidOperationAndExit();
        registerMuteReceiver();
    }

    /**
     * 显示历史变化赔率
     *
     * @param oddsChanges
     */
    private void showOddsChanges(List<CompanyOddsChangModel.DataEntity> oddsChanges) {
        // Null leaves the current rows in place; an empty list clears them.
        if (oddsChanges != null) {
            this.oddsChanges.clear();
            (this.oddsChanges).addAll(oddsChanges);
            oddsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载赔率
     *
     * @param companyId
     * @param firstLoad 是否第一次加载
     */
    private void loadOdds(int companyId, boolean firstLoad) {
        final long matchId = matchData.getMatchId();
        // The key is the match id and company id joined as text; for example, match 501 and
        // company 8 give "5018". A hit shows the cached rows with no request and no dialog.
        if (oddsCache.get(String.valueOf(matchId) + String.valueOf(companyId)) != null) {
            this.showOddsChanges(this.oddsCache.get(String.valueOf(matchId) + String.valueOf(companyId)));
            return;
        }

        String optUrl = ApiUrls.AppOddsGetHistoryOddsV4Url + "?matchId=" + matchId + "&playtype=" + playType + "&oddCompanyId=" + companyId + "&lang=" + AppConfig.language;
        LogUtil.logMessage("aaa", "赔率变化：" + optUrl);
        // Final copies let the anonymous listener read the arguments. curCompanyId fixes the cache
        // key to the company requested, even if another company is tapped before the reply
        // arrives.
        final boolean isFirstLoad = firstLoad;
        final int curCompanyId = companyId;
        httpUtil.get(optUrl,new AbStringHttpResponseListener(){
            @Override
            public void onStart() {
                if (!isFirstLoad)
                    showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CompanyOddsChangModel changModel = JsonHelper.parseObjectQuietly(content,CompanyOddsChangModel.class);
                if (changModel != null && changModel.getCode() == 1) {
                    List<CompanyOddsChangModel.DataEntity> changes = changModel.getData();
                    if (changes != null && changes.size() > 0) {
                        // Only non-empty results are cached, so a company that returned nothing is
                        // requested again on its next tap.
                        oddsCache.put(String.valueOf(matchId) + String.valueOf(curCompanyId), changes);
                        showOddsChanges(changes);
                        return;
                    }
                }
                // An empty list clears the previous company's rows instead of leaving them under
                // the new selection.
                showOddsChanges(new ArrayList<CompanyOddsChangModel.DataEntity>());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                showOddsChanges(new ArrayList<CompanyOddsChangModel.DataEntity>());
                ErrorToastUtil.showErrorToast(MatchDetailChangOddsActivity.this, error);
            }
        });
    }
}
