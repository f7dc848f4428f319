/*
 * A paged list of followed live entries, built on BaseListFM. The constructor creates dataList,
 * and createAdapter wraps it in a LiveAttentionFMAdapter. loadPage asks for 20 entries per page
 * under the lowercase memberid parameter and parses the body quietly into LiveAttentionFMModel.
 * Otherwise rows merge by page, the adapter refreshes, and hasNext enables further pulls.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.widget.BaseAdapter;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.LiveAttentionFMAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.BaseListFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.LiveAttentionFMModel;

import java.util.ArrayList;
import java.util.List;

public class LiveAttentionFM extends BaseListFM {
    private List<ExpertLiveInfoData> dataList;

    public LiveAttentionFM() {
        dataList = new ArrayList<>();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new LiveAttentionFMAdapter(getActivity(), dataList);
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void loadPage(final int page) {
        String url = ApiUrls.ApiLiveGetMyAttentionListUrl + "?";
        url += "memberid=" + UserSession.getMemberId() + "&pageIndex=" + page + "&pageSize=20";
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                // Called whatever the outcome, so the pull indicator for this page always stops.
                stopPullLoading(page);
            }

            @Override
            public void onSuccess(int arg0, String response) {
                super.onSuccess(arg0, response);

                LiveAttentionFMModel model = JsonHelper.parseObjectQuietly(response, LiveAttentionFMModel.class);

                // A body that cannot be parsed, a status other than 1, or a missing data block
                // ends the callback with no message. The list and the pull-load flag stay as they
                // were.
                if (model == null) return;
                if (model.getStatus() != 1) return;

                LiveAttentionFMModel.DataEntity data = model.getData();
                if (data == null) return;

                List<ExpertLiveInfoData> list = data.getList();
                // An empty first page clears the whole list; an empty later page keeps it.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);


                adapter.notifyDataSetChanged();
                // Pulling for more stays enabled only while the server reports another page.
                getPullView().setPullLoadEnable(data.isHasNext());
            }
        });


    }
}
