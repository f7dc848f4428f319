/*
 * Receives the NewsItem whose row was tapped in the normal or special news delegates.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.sportsapp.model.NewsItem;

/**
 * 新闻项点击事件
 */

public interface NewsItemClickListener {

    void onItemClick(NewsItem item);
}
