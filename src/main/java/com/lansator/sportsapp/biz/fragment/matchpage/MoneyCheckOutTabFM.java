/*
 * Plugs the withdrawal-log endpoint, its analytics page name and tab type 1 into MoneyTabBaseFm;
 * type 1 labels the column 状态.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import com.lansator.sportsapp.core.ApiUrls;

public class MoneyCheckOutTabFM extends MoneyTabBaseFm {
    @Override
    protected String getUrl() {
        return ApiUrls.ApiNiuFindWithDrawLogUrl;
    }

    @Override
    protected String getPageName() {
        return "MoneyCheckOutTabFM";
    }

    @Override
    protected int getTabType() {
        return 1;
    }
}
