/*
 * Shows a paged ranking of users of V coins for one media item. initTitleBar reads the media id
 * from the intent, and loadData puts it into each page request. The base class receives the
 * adapter from showInvalidOperationAndExit and the divider from registerMuteReceiver. Each
 * response is parsed straight into PropUseModel and then added to that adapter.
 */
package com.lansator.sportsapp.biz.live;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.PropUserListAdapter;
import com.lansator.sportsapp.biz.BasePtrRecycViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.model.PropUseModel;
import com.lansator.sportsapp.pull.MyItemDecoration;

import java.util.List;

/**
 * @Description: V 币使用人排行榜
 */
public class PropUserActivity extends BasePtrRecycViewActivity<PropUserListAdapter> {
    /**
     * Intent key for the media id; callers must set it because loadData puts it in the query
     * unchecked.
     */
    public static final String EXTRA_MEDIA_ID = "mediaId";

    private String mediaId;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected PropUserListAdapter showInvalidOperationAndExit() {
        // The adapter keeps its own item list, which loadData reads through getItems and fills
        // with addItems.
        return new PropUserListAdapter(this);
    }

    @Override
    protected RecyclerView.ItemDecoration registerMuteReceiver() {
        // Draws a divider between rows for a vertical list.
        return new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void loadData(final int pageIndex) {

        String url = ApiUrls.ApiLiveV53GetPropUseTopUrl + "?mediaId=" + mediaId
                + "&memberId=" + UserSession.getMemberId()
                + "&pageIndex=" + pageIndex + "&pageSize=10";

        // A new AbHttpUtil is made per call; passing PropUseModel.class below makes onSuccess
        // receive a PropUseModel instead of raw text.
        AbHttpUtil httpUtil = new AbHttpUtil<>(this);
        httpUtil.get(url, new MyAbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the refresh or load-more state is always
                // ended.
                completeRefresh();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                PropUseModel model = (PropUseModel) content;
                if (model != null) {
                    // Rows are added only when status is 1 and the list is not empty; in every
                    // other case the toast below is shown, including a later page that comes back
                    // empty.
                    if (model.getStatus() == 1 && model.getData() != null && model.getData().getList().size() > 0) {
                        List<PropUseData> list = model.getData().getList();
                        if (list.size() > 0) {
                            if (pageIndex == 1) {
                                // On page 1 the existing items are removed before the new page
                                // is added, so a refresh replaces the rows already shown.
                                adapter.getItems().clear();
                            }
                            adapter.addItems(list);
                            // hasNext from the server tells the adapter whether more pages exist.
                            adapter.setHasNext(model.getData().isHasNext());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The toast text means "no data yet".
                        ToastUtil.showToast(PropUserActivity.this, "暂无数据", Toast.LENGTH_LONG);
                    }
                }
            }
        }, PropUseModel.class);
    }

    @Override
    protected void initTitleBar() {
        // mediaId must be read before the first loadData call, or the URL carries mediaId=null.
        mediaId = getIntent().getStringExtra(EXTRA_MEDIA_ID);

        setTitle("V币贡献榜");
    }
}
