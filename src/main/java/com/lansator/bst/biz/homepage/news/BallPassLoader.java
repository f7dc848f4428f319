/*
 * Fetches BallPass entries for one category through NewsApi.fetchNewsList and reports them to a
 * ResultCallback as a success flag, the server message and the list.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.news.NewsApi;
import com.lansator.bst.model.ballking.BallPass;

import java.util.ArrayList;

/**
 * 加载 BallPass 列表数据
 */
public class BallPassLoader {

    public void loadBallPass(Context context,String fcategory, final BallPassResultCallbacks.ResultCallback callbacks) {
        NewsApi.fetchNewsList(context,fcategory, new ResponseCallback<ArrayList<BallPass>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<BallPass>> response) {
                // On error the flag is false, but the response's data and message are still passed
                // on, so the callback should check the flag before trusting the list.
                if (!response.hasError()) {
                    ArrayList<BallPass> passes = response.getData();
                    callbacks.onResult(true, response.getMessage(),passes);
                } else {
                    callbacks.onResult(false, response.getMessage(),response.getData());
                }
            }
        });
    }
}
