/*
 * Receives the AdItem a user tapped; BannerAdapter2 calls it from each banner page.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.sportsapp.model.AdItem;

/**
 * 广告点击事件
 */

public interface AdItemClickListener {
    void onAdClick(AdItem adItem);

}
