/*
 * Fetches the news list for a game id from the news site host under AccountRequestConfig, calling
 * news.php with two fixed query values plus the game id, and passing the callback to
 * RetrofitClient.request.
 */
package com.lansator.bst.api.news;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.ArrayList;

public class NewsApi {
    public static void fetchNewsList(Context context, String gameid, ResponseCallback<ArrayList<BallPass>> callback) {
        NewsService newsService = RetrofitClient.createApi(context, ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), NewsService.class);
        RetrofitClient.request(context, newsService.getNewsList("news","getDfwNewsListi",gameid), callback);
    }
}
