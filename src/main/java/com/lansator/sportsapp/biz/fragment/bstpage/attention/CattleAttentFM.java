/*
 * A paged list fragment built on BaseListFM. createAdapter wraps dataList in a CattleManAdapter,
 * and loadPage(page) fetches 20 rows for the current member, with Type and Order fixed at 0. A
 * status of 1 merges the rows into dataList and refreshes the adapter; other statuses show the
 * server message. The response's hasNext flag decides whether pulling for more stays enabled.
 * dataList is only created in onCreate, so the adapter depends on onCreate having run before
 * createAdapter.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.CattleManAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.ArrayList;
import java.util.List;

public class CattleAttentFM extends BaseListFM {

    private List<CattleManModel.DataEntity> dataList;

    @Override
    protected BaseAdapter createAdapter() {
        CattleManAdapter adapter = new CattleManAdapter(getActivity(), dataList);
        adapter.setNeedResult(true);
        return adapter;
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void loadPage(final int page) {
        String url = ApiUrls.ApiNiuFindNiuPlayerBookListUrl + "?";
        url += "memberId=" + UserSession.getMemberId() + "&Type=0&Order=0&pageIndex=" + page + "&pageSize=20";
        LogUtil.logMessage("aa", url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                // Runs whatever the outcome, so the pull indicator for this page stops on both
                // failure and success.
                stopPullLoading(page);
            }

            @Override
            public void onSuccess(int arg0, String response) {
                CattleManModel model = JsonHelper.parseObjectQuietly(response, CattleManModel.class);

                if (model != null) {

                    if (model.getStatus() == 1) {
                        List<CattleManModel.DataEntity> data = model.getData();
                        // Page 1 replaces earlier rows, so an empty first page clears the whole
                        // list; later pages append to them, so a blank one keeps the rows shown.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // For example, if page 1 returns 20 rows and page 2 returns 5, the list
                        // holds 25 entries.
                        dataList.addAll(data);

                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.makeToast(getActivity(), model.getMsg(), Toast.LENGTH_LONG).show();
                    }
                    // The flag is updated from hasNext even when the status is not 1, as long as
                    // the body parsed; a null model leaves it unchanged.
                    if (null != getPullView())
                        getPullView().setPullLoadEnable(model.isHasNext());
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than at construction, so it exists only from onCreate onward.
        dataList = new ArrayList<>();
    }
}
