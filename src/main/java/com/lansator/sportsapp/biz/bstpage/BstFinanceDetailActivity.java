/*
 * Lists the operation records of one finance item, page by page. The base list class drives it:
 * showInvalidOperationAndExit reads the id, initListView sets the title from "Name", and
 * registerMuteReceiver supplies the adapter over days. loadData fetches a page into days,
 * replacing the list on page 1 and appending after that.
 */
package com.lansator.sportsapp.biz.bstpage;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.FinancialDetailAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstFinancialDetail;
import com.lansator.sportsapp.model.BstFinancialDetailDatas;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财排行的明细：按天列出所选理财的操作记录（extras "Id", "Name"）
 */
public class BstFinanceDetailActivity extends BaseListActivity<FinancialDetailAdapter> {

    /**
     * Defaults to 0 when the "Id" extra is missing, and 0 is then sent as the id.
     */
    private long financeId;
    private final List<BstFinancialDetailDatas> days = new ArrayList<>();

    @Override
    protected void showInvalidOperationAndExit() {
        financeId = getIntent().getLongExtra("Id", 0);
    }

    @Override
    protected void initListView() {
        setTitle(getIntent().getStringExtra("Name"));
    }

    @Override
    protected FinancialDetailAdapter registerMuteReceiver() {
        return new FinancialDetailAdapter(this, days);
    }

    @Override
    protected void loadData(final int pageIndex) {
        // The page size comes from AppConfig; pageIndex is sent as given, with 1 as the first
        // page.
        String url = ApiUrls.ApiProductGetFinanceDetailUrl + "?id=" + financeId + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the loading state ends even when the
                // request fails.
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstFinancialDetail detail = JsonHelper.parseObjectQuietly(content, BstFinancialDetail.class);
                if (detail == null) return;
                // Any status other than 1 shows the server's message and keeps the current rows.
                if (detail.getStatus() != 1) {
                    ToastUtil.showToast(BstFinanceDetailActivity.this, detail.getMsg());
                    return;
                }
                // Page 1 replaces the list and later pages append: loading page 1 then page 2
                // shows both, while reloading page 1 starts over.
                if (pageIndex == 1) days.clear();
                days.addAll(detail.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
