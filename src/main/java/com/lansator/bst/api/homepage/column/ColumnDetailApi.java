package com.lansator.bst.api.homepage.column;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Describe: 栏目-文章详情-获取数据请求接口
 */
public class ColumnDetailApi extends BaseServerApi {

    /**
     * Most methods below target ApiUrls.NewsSiteHostUrl. getExpertRelationTj,
     * getRewardQuotaAndProducts and rewardNews use ApiUrls.VipHostUrl instead, because their paths
     * live on that host.
     */
    public ColumnDetailApi(Context mContext) {
        super(mContext);
    }


    /**
     * 点赞，类型为1
     *
     * @param callback
     */
    public void praiseNewsType1(String newsId, ResponseCallback<String> callback) {
        // This fixes type to "1", which addNewsPraise documents as a news item. newsId is sent as
        // sourceId.
        addNewsPraise(newsId, "1", callback);
    }

    /**
     * 点赞，类型为2
     *
     * @param callback
     */
    public void praiseNewsType2(String newsId, ResponseCallback<String> callback) {
        // This fixes type to "2", which addNewsPraise documents as a comment, so newsId here
        // should hold a comment id rather than a news id.
        addNewsPraise(newsId, "2", callback);
    }

     /**
     * 获取新闻相关推荐
     * @param callback
     */
    public void getExpertRelationTj(String expertId,String newsId, ResponseCallback<List<TjListItem>> callback) {
        // This endpoint is on VipHostUrl, while the news and comment endpoints are on NewsSiteHostUrl.
        // Moving it to the other host would send the request to the wrong server.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<List<TjListItem>> observable = columnNewsApi.getExpertRelationTj(expertId,newsId);
        subscribe(observable, callback);
    }
    /**
     * 获取新闻量子问答奖励剩余次数和活动
     * @param newsId 新闻id
     * @param expertId 专家id
     * @param callback
     */
    public void getRewardQuotaAndProducts(String newsId, String expertId, ResponseCallback<ColumnDetailProductInfo> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnDetailProductInfo> observable = columnNewsApi.getRewardQuotaAndProducts(newsId, expertId);
        subscribe(observable, callback);
    }

    /**
     * 提交奖励次数信息
     *
     * @param newsId  要打赏的文章id
     * @param quotaId 打赏的次数id
     * @param callback
     */
    public void rewardNews(String newsId, String quotaId, ResponseCallback<String> callback) {
        // This is the only method built with ActionResultApi instead of AccountRequestConfig. The
        // request goes out as a form-encoded POST with the result typed as String; keep the config
        // choice together with the endpoint when editing it.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), ColumnNewsApi.class);
        Observable<String> observable = columnNewsApi.rewardNews(newsId, quotaId);
        subscribe(observable, callback);
    }

    /**
     * 添加新闻点评
     *
     * @param newsId
     * @param message
     * @param parentId
     * @param callback
     */
    public void addNewsComment(String newsId, String message, String parentId, ResponseCallback<String> callback) {
        // The user is looked up before the request is built, because the comment is sent with the
        // current nickname and icon. This method does not check for a missing user.
        User user = UserManager.getInstance().getUser(getContext());
        String memberName = user.getNickName();
        String avatar = user.getIcon();
        // memberName and avatar come from the client-side User, not from the server session, so
        // whatever is stored locally is what the comment shows.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<String> observable = columnNewsApi.addNewsComment(memberName, newsId, message, avatar, parentId);
        subscribe(observable, callback);
    }

    /**
     * 获取世界杯专栏
     *
     * @param lastId id，为空时查最新，否则分页
     * @param callback
     */
    public void getWorldCupNews(String category, String lastId, ResponseCallback<ColumnListInfo> callback) {
        // getWorldCupNews is declared with a leading slash on its path. Retrofit then resolves it
        // from the root of NewsSiteHostUrl and drops any path segment that base URL carries, unlike
        // the sibling "news.php" calls.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = columnNewsApi.getWorldCupNews(category, lastId);
        subscribe(observable, callback);
    }

    /**
     * 获取博景的内容
     *
     * @param lastId id，为空时查最新，否则分页
     * @param callback
     */
    public void getBojingNewsList(String type, String lastId, ResponseCallback<ColumnListInfo> callback) {
        // This uses the same endpoint as getBojingNews, with the same type and lastId parameters.
        // Only the decoded model differs: ColumnListInfo here, BallNewsInfo there.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = columnNewsApi.getBojingNewsList(type, lastId);
        subscribe(observable, callback);
    }

    /**
     * 获取博景的新闻
     *
     * @param lastId id，为空时查最新，否则分页
     * @param callback
     */
    public void getBojingNews(String type, String lastId, ResponseCallback<BallNewsInfo> callback) {
        // An empty lastId loads the newest page. For the next page, pass the id of the last item
        // already shown.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<BallNewsInfo> observable = columnNewsApi.getBojingNews(type, lastId);
        subscribe(observable, callback);
    }

    /**
     * 获取新闻详情
     *
     * @param newsId 新闻id
     * @param callback
     */
    public void getNewsDetail(String newsId, ResponseCallback<ColumnDetailInfo> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnDetailInfo> observable = columnNewsApi.getNewsDetail(newsId);
        subscribe(observable, callback);
    }

    /**
     * 获取评论详情，入口是专栏新闻的热门评论
     *
     * @param commentId 评论id
     * @param callback
     */
    public void getNewsCommentDetail(String commentId, ResponseCallback<HotNewsCommentDetailInfo> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<HotNewsCommentDetailInfo> observable = columnNewsApi.getNewsCommentDetail(commentId);
        subscribe(observable, callback);
    }

    /**
     * 获取热搜关键字
     *
     * @param callback
     */
    public void getHotSearch(ResponseCallback<List<String>> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<List<String>> observable = columnNewsApi.getHotSearch();
        subscribe(observable, callback);
    }

    /**
     * 获取博景的标签
     *
     * @param callback
     */
    public void getBojingTabs(ResponseCallback<List<BallNewsTabInfo>> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<List<BallNewsTabInfo>> observable = columnNewsApi.getBojingTabs();
        subscribe(observable, callback);
    }



    /**
     * 获取博景专题发布的文章
     *
     * @param map
     * @param callback
     */
    public void getBojingForExpert(Map<String,String> map, ResponseCallback<ColumnListInfo> callback) {
        // Every entry in the map becomes a query parameter on top of the fixed c and a values in
        // the path.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = columnNewsApi.getBojingForExpert(map);
        subscribe(observable, callback);
    }

    /**
     * 根据类型获取所有新闻
     *
     * @param lastId id，为空时查最新，否则分页
     * @param callback
     */
    public void getAllNews(String name, String lastId, ResponseCallback<ColumnListInfo> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = columnNewsApi.getAllNews(name, lastId);
        subscribe(observable, callback);
    }

    /**
     * 获取全部分类
     *
     * @param lastId
     * @param num
     * @param callback
     */
    public void getThemeNews(String lastId, int num,
                             ResponseCallback<HomeNewsListInfo> callback) {
        // num is sent as the page size next to lastId. The server decides which page to return
        // based on lastId.
        ColumnNewsApi service = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<HomeNewsListInfo> observable = service.getThemeNews(lastId, num);
        subscribe(observable, callback);
    }

    /**
     * 获取更多分类
     *
     * @param themeId
     * @param lastId
     * @param expertId
     * @param num
     * @param callback
     */
    public void getThemeMoreNews(String themeId, String lastId,
                                 String expertId, int num,
                                 ResponseCallback<ColumnListInfo> callback) {
        ColumnNewsApi service = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = service.getThemeMoreNews(themeId, lastId, expertId, num);
        subscribe(observable, callback);
    }


    /**
     * 新闻对应的评论点赞接口
     * @param sourceId
     * @param type 1代表新闻。2代表评论
     * @param callback
     */
    public void addNewsPraise(String sourceId,
                              String type, ResponseCallback<String> callback) {
        // type must be "1" for news or "2" for comment. The type-specific wrappers above fix these
        // values, so callers should prefer them over passing the value directly.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<String> observable = columnNewsApi.addNewsPraise(sourceId, type);
        subscribe(observable, callback);
    }

    /**
     * 获取栏目新闻点评列表
     *
     * @param news_id
     * @param lastId
     * @param callback
     */
    public void getNewsCommentList(String news_id,String lastId, ResponseCallback<NewsCommentList> callback) {
        // getNewsCommentList and getNewsComments take the same arguments but call different
        // endpoints and return different models. Pick by the model the screen expects.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<NewsCommentList> observable = columnNewsApi.getNewsCommentList( news_id,lastId);
        subscribe(observable, callback);
    }
    /**
     * 获取栏目新闻点评列表
     *
     * @param news_id
     * @param lastId
     * @param callback
     */
    public void getNewsComments(String news_id,String lastId, ResponseCallback<HotNewsDetailCommentList> callback) {
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<HotNewsDetailCommentList> observable = columnNewsApi.getNewsComments( news_id,lastId);
        subscribe(observable, callback);
    }

    /**
     * 获取媒体专家推荐
     * @param param
     * @param callback
     */
    public void getMediaTj(Map<String,String> param, ResponseCallback<ColumnListInfo> callback) {
        // The caller's map supplies all query parameters except the fixed a and c values in the
        // path.
        ColumnNewsApi columnNewsApi = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), ColumnNewsApi.class);
        Observable<ColumnListInfo> observable = columnNewsApi.getMediaTj(param);
        subscribe(observable, callback);
    }
}
