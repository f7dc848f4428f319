/*
 * Drives the detail screen from network results. loadDetail fetches the article and turns it into
 * list rows: the content, then more hot news, then related news. These rows replace the list,
 * after which the comment cursor is reset and the first comment page is fetched. A first page
 * becomes titled essence, hot and plain sections, and later pages only append plain comments.
 * lastId is the paging cursor for both paths: empty means first page, and each successful page
 * replaces it with the server's value. Praise and reply calls show a loading dialog and report
 * back to the view.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentTitleHot;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailCommentTitleID;
import com.lansator.bst.biz.homepage.hot.detail.item.RelationTitleDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.TitleDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnListInfo.ListEntity;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotNewsDetailPresenterImpl implements HotNewsDetailContract.HotNewsDetailPresenter {

    private HotNewsDetailContract.HotNewsDetailView view;
    private ColumnDetailApi api;

    private String id;
    private ColumnDetailInfo detailInfo;
    /**
     * Cursor for the next comment page. Empty selects the first page.
     */
    private String lastId;

    public HotNewsDetailPresenterImpl(HotNewsDetailContract.HotNewsDetailView view, String id) {
        this.view = view;
        this.id = id;
        // The API is built from the view's context, so the view must already return one when the
        // presenter is created.
        api = new ColumnDetailApi(view.getContext());
    }

    /**
     * Does nothing before the detail loads. The rows are: the detail itself; then, if present, a
     * more-hot-news title and each entry followed by a 1px gray divider inset by 16dp; then a 16dp
     * white spacer; then, if present, a related title and each entry with a 1px divider without
     * inset. For example, 2 hot and 1 related entries give 1+1+4+1+1+2 = 10 rows.
     */
    private void buildContentList() {
        if (detailInfo != null) {
            view.showDetail(detailInfo);
            // 热点 List
            List<Object> datum = new ArrayList<>();

            datum.add(detailInfo);
            TitleDelegate.TitleItem hotSpotTitle = new TitleDelegate.TitleItem("更多热点", "HOT SPOT");
            List<ListEntity> moreNews = detailInfo.getMoreNews();
            if (!moreNews.isEmpty()) {
                datum.add(hotSpotTitle);
                for (int i = 0; i < moreNews.size(); i++) {
                    ListEntity entity = moreNews.get(i);
                    // Detail type 1 is set only on more-news entries. Related entries are added as
                    // received.
                    entity.setDetailType(1);
                    datum.add(entity);
                    SpaceItemDelegate.SpaceData data = new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(view.getContext(), R.color.gray_line));
                    data.setMargin(AbViewUtil.dip2px(view.getContext(), 16));
                    datum.add(data);
                }
            }

            //添加最外层空格
            SpaceItemDelegate.SpaceData parent = new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(view.getContext(), 16), Color.WHITE);
            datum.add(parent);


            // 推荐 List
            List<ListEntity> relationNews = detailInfo.getRelationNews();
            if (!relationNews.isEmpty()) {
                RelationTitleDelegate.RelationTitleItem relationTitle = new RelationTitleDelegate.RelationTitleItem("相关推荐");
                datum.add(relationTitle);


                for (ListEntity entity : relationNews) {
                    datum.add(entity);

                    SpaceItemDelegate.SpaceData data = new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(view.getContext(), R.color.gray_line));
                    datum.add(data);
                }
            }

            // Sent as a full replacement, which also lets the fragment start accepting load-more
            // requests.
            view.showComments(true, "", datum);
        }
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadDetail();
    }

    @Override
    public void refreshAfterReply() {
        // Rebuilds the content rows to drop the old comments, then fetches the first comment page
        // again so the new reply can appear. The scroll is queued now and may run before the
        // comments arrive.
        if (detailInfo != null) {
            buildContentList();
            lastId = "";
            loadCommentPage();
            view.scrollToBottom();
        }
    }

    private void loadCommentPage() {
        // The first-page check reads lastId when the response arrives, not when the request was
        // sent.
        api.getNewsComments(id, lastId, new ResponseCallback<HotNewsDetailCommentList>() {
            @Override
            public void onResult(ApiResponse<HotNewsDetailCommentList> response) {
                if (response.hasError()) {
                    // Errors go to showMoreComments so the footer shows an error. The cursor is
                    // left unchanged, so the next request asks for the same page.
                    view.showMoreComments(false, response.getMessage(), Collections.<Object>emptyList(), false);

                } else {
                    HotNewsDetailCommentList commentList = response.getData();

                    if (TextUtils.isEmpty(lastId)) {
                        //首次加载评论
                        buildCommentList(commentList);
                    } else {
                        //加载更多
                        List<Object> temp = new ArrayList<>();
                        temp.addAll(commentList.getList());
                        view.showMoreComments(true, "", temp, commentList.hasNext());
                    }
                    // The cursor moves forward only after the rows have been handed to the view.
                    lastId = commentList.getLastId();
                }
            }
        });
    }

    private void loadDetailPage() {
        api.getNewsDetail(id, new ResponseCallback<ColumnDetailInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnDetailInfo> response) {
                if (response.hasError()) {
                    // A failed detail load reaches the view as a failed full load, which shows the
                    // error state with retry.
                    view.showComments(false, response.getMessage(), Collections.<Object>emptyList());
                } else {
                    detailInfo = response.getData();
                    buildContentList();
                    // Reset before the fetch so the response is handled as a first page.
                    lastId = "";
                    loadCommentPage();
                }
            }
        });
    }

    @Override
    public void loadComments() {
        loadCommentPage();
    }

    @Override
    public void replyComment(String content, String cid) {
        view.showLoading();
        api.addNewsComment(id, content, cid, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                view.hideLoading();
                view.onReplyResult(response);
            }
        });
    }

    @Override
    public void loadDetail() {
        loadDetailPage();
    }

    @Override
    public void praiseComment(final HotNewsDetailCommentItem item) {
        view.showLoading();
        api.praiseNewsType2(item.getCid(), new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                view.hideLoading();
                if (response.hasError()) {
                    view.onCommentPraised(false, response.getMessage());
                } else {
                    // The local count and flag change only if the item was not praised before, so
                    // a repeat praise does not count twice. For example, a count of "12" becomes
                    // "13" and hadPraise becomes "1".
                    if (!item.hasPrainse()) {
                        int i = NumberUtils.toInt(item.getPraise());
                        i++;
                        item.setPraise(String.valueOf(i));
                        item.setHadPraise("1");
                    }
                    view.onCommentPraised(true, "");
                }
            }
        });
    }

    /**
     * Builds the first comment page. An essence title and the flagged essence comments come first,
     * then a hot title with the flagged hot comments, then a plain title with the remaining
     * comments. Each section appears only if its list is not empty. For example, 1 essence, 0 hot
     * and 2 plain comments give 1+1+1+2 = 5 rows.
     */
    private void buildCommentList(HotNewsDetailCommentList commentList) {
        List<Object> temp = new ArrayList<>();

        // 精评
        List<HotNewsDetailCommentItem> essenceList = commentList.getEssenceList();
        if (!essenceList.isEmpty()) {
            HotNewsDetailCommentTitleID.TitleItem tt1 = new HotNewsDetailCommentTitleID.TitleItem("网友精评", true);
            temp.add(tt1);

            for (HotNewsDetailCommentItem ce : essenceList) {
                ce.setEssence(true);
                temp.add(ce);
            }
        }

        // 热评
        List<HotNewsDetailCommentItem> hotList = commentList.getHotList();
        if (!hotList.isEmpty()) {
            // 标题
            HotNewsDetailCommentTitleHot.TitleHotItem th1 = new HotNewsDetailCommentTitleHot.TitleHotItem();

            temp.add(th1);

            for (HotNewsDetailCommentItem ce : hotList) {
                ce.setHot(true);
                temp.add(ce);
            }
            //分割线
            int dividerLineHeight = AbViewUtil.dip2px(view.getContext(), 0.5f);
            int redColor = ContextCompat.getColor(view.getContext(), R.color.red_bounced);
            SpaceItemDelegate.SpaceData space = new SpaceItemDelegate.SpaceData(dividerLineHeight, redColor);
            temp.add(space);

        }

        // 留言
        List<HotNewsDetailCommentItem> list = commentList.getList();
        if (!list.isEmpty()) {
            HotNewsDetailCommentTitleID.TitleItem tt2 = new HotNewsDetailCommentTitleID.TitleItem("网友留言", false);
            temp.add(tt2);
            temp.addAll(list);
        }

        // Sent through showMoreComments so these rows are appended after the content rows and the
        // footer learns whether more pages exist.
        view.showMoreComments(true, "", temp, commentList.hasNext());
    }
}
