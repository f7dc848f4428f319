/*
 * Holds two counts as strings, with hasAsia and hasEurope true only when NumberUtils.toInt of the
 * matching count is above zero.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.sportsapp.util.NumberUtils;

//专家 新数字
public class SingleNewCount {

    private String asiaCount;
    private String europeCount;

    /**
     * 亚盘
     *
     * @return asia
     */
    public String getAsiaCount() {
        return asiaCount;
    }

    /**
     * 欧指
     *
     * @return europe
     */
    public String getEuropeCount() {
        return europeCount;
    }

    public boolean hasAsia() {
        return NumberUtils.toInt(asiaCount) > 0;
    }

    public boolean hasEurope() {
        return NumberUtils.toInt(europeCount) > 0;
    }
}
