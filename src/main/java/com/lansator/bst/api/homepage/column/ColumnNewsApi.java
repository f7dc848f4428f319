package com.lansator.bst.api.homepage.column;

import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.BallNewsTabInfo;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bst.model.home.column.NewsCommentList;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentList;
import com.lansator.sportsapp.model.home.TjListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Describe: 栏目-文章详情-获取数据请求接口
 */
public interface ColumnNewsApi {

    /**
     * 获取媒体专家推荐
     * @param param
     * @return
     */
    @GET("news.php?a=getMediaTj&c=news")
    Observable<ColumnListInfo> getMediaTj(@QueryMap Map<String,String> param);

    /**
     * 获取专家热门评论详情
     * @param id
     * @return
     */
    @GET("news.php?c=news&a=getNewsCommentDetail")
    Observable<HotNewsCommentDetailInfo> getNewsCommentDetail(@Query("id") String id);

    /**
     * 获取新闻相关推荐
     * @param expert_id 专家id
     * @param id 新闻id
     * @return
     */
    @GET("api/Webservice/getExpertRelationTj")
    Observable<List<TjListItem>> getExpertRelationTj(@Query("expertId") String expert_id, @Query("newsId") String id);


    /**
     * 获取栏目详情
     * @param news_id 新闻Id
     * @return
     */
    @GET("news.php?c=news&a=getNewsDetail")
    Observable<ColumnDetailInfo> getNewsDetail(@Query("id") String news_id);



    /**
     * 获取博景的标签
     * @return
     */
    @GET("news.php?c=news&a=getBojingTab")
    Observable<List<BallNewsTabInfo>> getBojingTabs();

    /**
     * 获取媒体专栏的新闻评论列表
     * @param newsId 新闻id
     * @param lastId 最后一条评论分类
     * @return
     */
    @GET("news.php?c=news&a=getNewsCommentList")
    Observable<NewsCommentList> getNewsCommentList(@Query("news_id")String newsId, @Query("lastId")String lastId);

    /**
     * 获取博景的新闻
     *
     * @param lastId id，为空时查最新，否则分页
     * @return
     */
    @GET("news.php?c=news&a=getBojingNews")
    Observable<BallNewsInfo> getBojingNews(@Query("type") String type, @Query("lastId") String lastId);


    /**
     * 获取博景的内容
     *
     * @param lastId id，为空时查最新，否则分页
     * @return
     */
    @GET("news.php?c=news&a=getBojingNews")
    Observable<ColumnListInfo> getBojingNewsList(@Query("type") String type, @Query("lastId") String lastId);

    /**
     * The leading slash makes this path absolute. It resolves from the root of the base host and
     * ignores any path the base URL has, unlike the relative "news.php" paths around it.
     */
    @GET("/news.php?c=news&a=getWorldCupNews")
    Observable<ColumnListInfo> getWorldCupNews(@Query("category") String category, @Query("lastId") String lastId);


    /**
     * 获取热门新闻搜索
     *
     * @return
     */
    @GET("news.php?c=news&a=getHotSearch")
    Observable<List<String>> getHotSearch();

    /**
     * 根据类型获取所有新闻
     *
     * @param lastId id，为空时查最新，否则分页
     * @return
     */
    @GET("news.php?c=news&a=getAllNews")
    Observable<ColumnListInfo> getAllNews(@Query("key") String name, @Query("lastId") String lastId);

    /**
     * 全部新闻
     * @param lastId
     * @param num
     * @return
     */
    @GET("news.php?c=news&a=getThemeNews")
    Observable<HomeNewsListInfo> getThemeNews(
            @Query("lastId") String lastId,
            @Query("num") int num);

    /**
     * 更多新闻
     * @param themeId
     * @param lastId
     * @param expertId
     * @param num
     * @return
     */
    @GET("news.php?c=news&a=getThemeMoreNews")
    Observable<ColumnListInfo> getThemeMoreNews(
            @Query("themeId") String themeId,
            @Query("lastId") String lastId,
            @Query("expertId") String expertId,
            @Query("num") int num);

    /**
     * 点赞
     * @param sourceId
     * @param type
     * @return
     */
    @GET("news.php?c=news&a=addNewsPraise")
    Observable<String> addNewsPraise(@Query("sourceId") String sourceId, @Query("type") String type);

    /**
     * 添加新闻点评
     * @param memberName
     * @param newsId
     * @param message
     * @param avatar
     * @param parentId
     * @return
     */
    @GET("news.php?c=news&a=addNewsComment")
    Observable<String> addNewsComment(@Query("memberName") String memberName, @Query("news_id") String newsId, @Query("message") String message, @Query("avatar") String avatar, @Query("parent_id") String parentId);

    /**
     * 获取新闻热门评论列表
     * @param news_id
     * @param lastId
     * @return
     */
    @GET("news.php?c=news&a=getNewsComments")
    Observable<HotNewsDetailCommentList> getNewsComments(@Query("news_id") String news_id, @Query("lastId") String lastId);

    /**
     * 获取新闻准确量子问答奖励剩余次数
     * @param newsId 新闻id
     * @param expertId 专家id
     * @return
     */
    @GET("api/activity/getRewardQuotaAndProducts")
    Observable<ColumnDetailProductInfo> getRewardQuotaAndProducts(@Query("newsId") String newsId, @Query("expertId") String expertId);

    /**
     * 新闻精彩打赏
     *
     * @param newsId
     * @param quotaId
     * @return
     */
    @FormUrlEncoded
    @POST("api/activity/reward")
    Observable<String> rewardNews(@Field("newsId") String newsId, @Field("quotaId") String quotaId);

    /**
     * 获取博景发布的文章
     *
     * @param param 参数集合
     * @return
     */
    @GET("news.php?c=news&a=getBojingForExpert")
    Observable<ColumnListInfo> getBojingForExpert(@QueryMap Map<String, String> param);
}
