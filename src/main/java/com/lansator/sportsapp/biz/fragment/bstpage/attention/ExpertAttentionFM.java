/*
 * A paged list of the experts the member follows, built on BaseListFM. The constructor creates
 * dataList, createAdapter wraps it in an ExpertAttentionAdapter, and loadPage requests 20 entries
 * per page. ToastResponseListener parses the body into ExpertAttentionModel. A status other than 1
 * shows the error text, and a missing data block is ignored. Otherwise page 1 replaces the list
 * and later pages append to it. The hasNext flag controls whether more pages can be pulled.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.lansator.statistics.ToastResponseListener;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注 -- 名家
 */

public class ExpertAttentionFM extends BaseListFM {

    private List<ExpertAttentionModel.ListEntity> dataList;

    public ExpertAttentionFM() {
        dataList = new ArrayList<>();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ExpertAttentionAdapter(getActivity(), dataList);
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void loadPage(final int page) {
        String url = ApiUrls.ApiExpertGetMyAttentionListUrl + "?memberId=" + UserSession.getMemberId() + "&pageIndex=" + page + "&pageSize=20";
        LogUtil.logMessage("aaa 我的关注-名家", "url:"+url);
        new AbHttpUtil<>(getActivity()).get(url, new ToastResponseListener(getActivity()) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the listener's own finish handling, so the pull indicator stops for
                // this page whatever the result.
                stopPullLoading(page);
            }

            @Override
            public void onSuccess(int arg0, Object arg1) {
                super.onSuccess(arg0, arg1);
                // Anything that is not an ExpertAttentionModel, null included, ends the callback
                // without changing the list.
                if (arg1 == null || !(arg1 instanceof ExpertAttentionModel)) {
                    return;
                }
                ExpertAttentionModel model = (ExpertAttentionModel) arg1;
                // A status other than 1 returns before the list or the pull-load flag is touched,
                // so the rows already shown remain.
                if (model.getStatus() != 1) {
                    Toast.makeText(getActivity(), model.getErrMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (model.getData() == null) {
                    return;
                }

                ExpertAttentionModel.DataEntity data = model.getData();
                // For example, a page 1 with 5 entries leaves exactly 5 rows; a page 2 with 5 more
                // makes 10.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(data.getList());
                adapter.notifyDataSetChanged();
                getPullView().setPullLoadEnable(data.isHasNext());
            }
        }, ExpertAttentionModel.class);


    }
}
