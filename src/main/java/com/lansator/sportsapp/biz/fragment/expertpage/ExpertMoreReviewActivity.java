/*
 * Shows an expert's published videos and reviews in a two-column grid, loaded page by page from
 * the media-list endpoint. The base activity calls loadData with a page number, and fetchReviews
 * builds the request from the signed-in user and from the expert ID and type read from the intent.
 * Each non-empty page is appended to the adapter, which is cleared first on page 1. reviewItems
 * mirrors the adapter's items so a tapped grid position can be turned back into an item for
 * ExpertLivePresenter. The presenter reports back through onResult, which either opens the live
 * stream or reloads page 1.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.adapter.ExpertMoreReviewAaptert;
import com.lansator.sportsapp.biz.BasePtrRecycViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertMoreReviewMode;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多视频复盘
 */
@Deprecated
public class ExpertMoreReviewActivity extends BasePtrRecycViewActivity<ExpertMoreReviewAaptert> implements ResultCallback<ArrayMap> {
    /**
     * Set to this activity in initTitleBar; the layout manager and the adapter factory both read
     * it, so they expect initTitleBar to have run first.
     */
    private Context context;
    String requestUrl;
    //专家ID
    private String expertId;
    //专家类型，默认 1
    private int expertType = EXPERT_TYPE_FIRST;
    // 当前列表数据，点击时按位置取项
    ArrayList<ExpertLiveDetailItem> reviewItems = new ArrayList<>();
    /**
     * Position of the most recently tapped grid item.
     */
    int clickPosition;
    //跳转用的标识
    public static final String EXTRA_EXPERT_ID = "expertId";
    public static final String EXTRA_EXPERT_TYPE = "expertType";

    public static final int EXPERT_TYPE_FIRST = 1;
    public static final int EXPERT_TYPE_SECOND = 2;

    @Override
    protected void loadData(int page) {
        fetchReviews(page);
    }

    private void fetchReviews(final int page) {
        // The URL is rebuilt only when a user is signed in; otherwise the previous requestUrl is
        // sent again, or null on the first call. The page size is fixed at 10.
        if (UserSession.currentUser != null) {
            requestUrl = ApiUrls.ApiLiveGetMediaListUrl + "?memberId=" + UserSession.getUserId() + "&expertId=" + expertId + "&type=0&mediaType=0&expertType=" + expertType + "&pageIndex=" + page + "&pageSize=10&cer=" + UserSession.currentUser.getCryptoCer();
        }
        // 日志中隐藏凭证
        LogUtil.logMessage("aaa", "加载更多:" + String.valueOf(requestUrl).replaceAll("cer=[^&]*", "cer=***"));
        HttpClient.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Called from onFinish rather than onSuccess, so a body that fails to parse or has
                // a status other than 1 still ends the refresh.
                completeRefresh();
            }

            @Override
            public void onSuccess(int i, String s) {
                ExpertMoreReviewMode expertMoreReviewMode = JsonHelper.parseObjectQuietly(s, ExpertMoreReviewMode.class);
                // Only status 1 is handled; any other status or an unparseable body leaves the
                // grid unchanged.
                if (expertMoreReviewMode != null && expertMoreReviewMode.getStatus() == 1) {
                    if (expertMoreReviewMode.getData() != null) {
                        ArrayList<ExpertLiveDetailItem> items = expertMoreReviewMode.getData().getList();
                        // An empty page adds nothing and, even on page 1, does not clear the items
                        // already shown.
                        if (items!=null&&items.size()>0){
                            if (page == 1) {
                                adapter.clearItems();
                            }
                            adapter.addData(items);
                            List<ExpertLiveDetailItem> items2 = adapter.getItems();
                            // reviewItems is replaced with the adapter's whole list after every
                            // append, so a click position indexes the same order the grid shows.
                            reviewItems.clear();
                            reviewItems.addAll(items2);
                        }
                        // The paging flags are updated even when the page was empty, so an empty
                        // last page with hasNext false still stops further loading.
                        adapter.setHasNext(expertMoreReviewMode.getData().isHasNext());
                        adapter.setLoadMoreState(expertMoreReviewMode.getData().isHasNext(), expertMoreReviewMode.getData().isHasNext());

                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected void initTitleBar() {
        context = this;
        setTitle("精彩发布");
        expertId = getIntent().getStringExtra(EXTRA_EXPERT_ID);
        // A missing or empty expert ID is sent to the server as "0"; a missing type falls back to
        // EXPERT_TYPE_FIRST.
        expertId = AbStrUtil.isEmpty(expertId) ? "0" : expertId;
        expertType = getIntent().getIntExtra(EXTRA_EXPERT_TYPE, EXPERT_TYPE_FIRST);
    }

    @Override
    protected RecyclerView.ItemDecoration registerMuteReceiver() {
        // No item decoration is supplied for the grid.
        return null;
    }

    @Override
    protected ExpertMoreReviewAaptert showInvalidOperationAndExit() {
        // The click listener takes the item from reviewItems by position. A new
        // ExpertLivePresenter is created on each click with this activity as its callback, so its
        // outcome arrives in onResult.
        adapter = new ExpertMoreReviewAaptert(context, new ExpertMoreReviewAaptert.ItemClickListener() {
            @Override
            public void onClick(int position) {
                clickPosition = position;
                ExpertLiveDetailItem item = reviewItems.get(position);
                new ExpertLivePresenter(context, new AbHttpUtil(context), item, ExpertMoreReviewActivity.this).checkPurchase(item.getType());

            }
        });
        return adapter;
    }

    @Override
    public void onResult(ArrayMap obj) {
        LiveVideBack back = (LiveVideBack) obj.get("LiveVideBack");
        if (back == null) return;
        // Type 2 opens the stream for the returned item. Types 3 and 4 reload from page 1, and
        // type 4 reloads whichever attention state it carries. Any other type is ignored.
        switch (back.getType()) {
            case 2: // 去直播
                AppHelper.playExpertLive(this, back.getDetailItem());
                break;
            case 3:
                loadData(1);
                break;
            case 4:
                if (back.isAttention()) {
                    loadData(1);
                } else {
                    loadData(1);
                }
                break;
        }
    }

}
