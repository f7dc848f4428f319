/*
 * Plugs the income endpoint, its analytics page name and tab type 2 into MoneyTabBaseFm; any type
 * but 1 labels the column 内容.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import com.lansator.sportsapp.core.ApiUrls;

public class MoneyComeInTabFM extends MoneyTabBaseFm {

    @Override
    protected String getUrl() {
        return ApiUrls.ApiNiuFindIncomeUrl;
    }

    @Override
    protected String getPageName() {
        return "MoneyComeInTabFM";
    }

    @Override
    protected int getTabType() {
        return 2;
    }
}
