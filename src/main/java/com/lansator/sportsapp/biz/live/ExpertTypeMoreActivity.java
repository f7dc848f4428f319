/*
 * Shows a paged list of live items and review items for one anchor type or one topic, chosen by
 * intent extras that showInvalidOperationAndExit reads. loadData builds the request URL for a
 * page, parses the reply into ExpertModel and rewrites the shared items list, which the adapter
 * from registerMuteReceiver displays. onResult reacts to LiveVideBack events: type 2 starts
 * playback, and types 3 and 4 reload from page 1.
 */
package com.lansator.sportsapp.biz.live;

import android.support.v4.util.ArrayMap;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.ExpertLiveTypeAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.evbus.LiveVideBack;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         功能:更多主播或者话题下的内容 已废弃
 */


@Deprecated
public class ExpertTypeMoreActivity extends BaseListActivity<ExpertLiveTypeAdapter> implements ResultCallback<ArrayMap> {
    /**
     * Intent extra keys read in showInvalidOperationAndExit; TopicListActivity sets all three,
     * with type_topic 1, when it opens this screen for a topic.
     */
    public static final String EXTRA_TYPE_ID = "typeid";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE_TOPIC = "type_topic";

    private int typeTopic;//0-主播详情列表1-话题详情列表

    /**
     * typeId is sent as the typeId parameter for the anchor list and as topicId for the topic
     * list; title is only used for the screen title.
     */
    private String typeId,title;

    /**
     * The adapter returned by registerMuteReceiver is built on this same list, so loadData changes
     * it in place and then calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<ExpertLiveDetailItem> items = new ArrayList<>();

    @Override
    protected void loadData(final int pageIndex) {
        String url;
        // Both URLs request 10 rows per page; for example typeTopic 1, typeId "7" and pageIndex 2
        // gives the topic URL with topicId=7&pageIndex=2&pageSize=10.
        if (typeTopic == 0) {

            url = ApiUrls.ApiLiveGetMediaListForLiveTypeUrl+"?memberId="+UserSession.getMemberId()+"&typeId="+typeId+"&pageIndex="+pageIndex+"&pageSize=10";
        } else {
            url= ApiUrls.ApiLiveV53GetMediaForTopicUrl+"?memberId="+UserSession.getMemberId()+"&topicId="+typeId+"&pageIndex="+pageIndex+"&pageSize=10";
        }
        LogUtil.logMessage("aaaa","列表URL:"+url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Page 1 comes from a pull-to-refresh and later pages from load-more, so the
                // matching indicator is stopped whether the request succeeded or failed.
                if (pageIndex == 1) {
                    initTitleBar().stopRefresh();
                } else {
                    initTitleBar().stopLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertModel model =
                        JsonHelper.parseObjectQuietly(content, ExpertModel.class);
                // parseObjectQuietly is used so bad JSON gives null here, and the list is left
                // unchanged unless the status is 1 and data is present.
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    // Clearing only on page 1 makes a refresh replace the rows, while later pages
                    // are appended.
                    if (pageIndex == 1) {
                        items.clear();
                    }
                    ExpertModel.DataEntity.LiveListEntity liveListEntity = model.getData().getLiveList();

                    if (liveListEntity != null) {
                        List<ExpertLiveDetailItem> list = liveListEntity.getList();
                        if (list.size() > 0) {
                            items.addAll(list);
                        }
                    }
                    // On page 1 only, a blank item with view type 1 is added between the live rows
                    // and the review rows; for example 3 live and 10 review rows give 14 items,
                    // with the blank item at index 3.
                    if (pageIndex == 1) {
                        ExpertLiveDetailItem item = new ExpertLiveDetailItem();
                        item.setItemViewType(1);
                        items.add(item);
                    }

                    ExpertModel.DataEntity.ReviewListEntity reviewListEntity = model.getData().getReviewList();
                    if (reviewListEntity != null) {
                        List<ExpertLiveDetailItem> list = reviewListEntity.getList();
                        if (list.size() > 0) {
                            items.addAll(list);
                        }
                    }


                    adapter.notifyDataSetChanged();
                    // Further loading follows the review list's hasNext flag only; if the reply
                    // has no review list, the previous setting stays.
                    if (reviewListEntity != null) {
                        initTitleBar().setPullLoadEnable(reviewListEntity.isHasNext());
                    }
                }
            }
        });
    }

    @Override
    protected void showInvalidOperationAndExit() {
        //0-主播详情列表1-话题详情列表
        typeTopic=getIntent().getIntExtra(EXTRA_TYPE_TOPIC,0);
        typeId=getIntent().getStringExtra(EXTRA_TYPE_ID);
        title=getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void initListView() {

        setTitle(title);
        setupScrollListener();
    }

    @Override
    protected ExpertLiveTypeAdapter registerMuteReceiver() {
        return new ExpertLiveTypeAdapter(this,items);
    }

    @Override
    public void onResult(ArrayMap result) {
        // The result map is expected to carry a LiveVideBack under the key "LiveVideBack"; any
        // other content, or an unknown type, does nothing.
        LiveVideBack liveVideBack = (LiveVideBack) result.get("LiveVideBack");
        if (liveVideBack != null) {
            switch (liveVideBack.getType()) {
                case 2://点击播放
                    ExpertLiveDetailItem detailItem = liveVideBack.getDetailItem();
                    if (detailItem != null) {
                        AppHelper.playExpertLive(this, detailItem);
                    }
                    break;
                // Both follow states reload page 1, which clears and rebuilds the list so the new
                // state is shown.
                case 4://关注/非关注
                    //状态改变 更新列表
                    if (liveVideBack.isAttention()) {
                        loadData(1);
                    } else {
                        loadData(1);
                    }
                    break;
                case 3:

                    loadData(1);
                    break;
            }
        }
    }
}
