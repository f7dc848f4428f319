/*
 * One ranking entry with prediction count, wins, service-day and profit figures and an icon, all
 * strings taken as-is from JSON, plus a nested recommendation list.
 */
package com.lansator.bst.model.product.star;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class ProductGoldenTopList {

    /**
     * times: 预测次数
     * pure_win: 胜场
     * win_info: 日期与周期
     * server_day_title: 标题
     * server_day: 首单起服务天数
     * this_profit: 收益
     * this_profit_title: 预测标题
     * icon: 图标
     */

    @SerializedName("times")
    private String times;
    /**
     * pureWin and the other counts stay strings; nothing here parses them or checks for null.
     */
    @SerializedName("pure_win")
    private String pureWin;
    @SerializedName("win_info")
    private String winInfo;
    @SerializedName("server_day_title")
    private String serverDayTitle;
    @SerializedName("server_day")
    private String serverDay;
    @SerializedName("this_profit")
    private String thisProfit;
    @SerializedName("this_profit_title")
    private String thisProfitTitle;
    @SerializedName("icon")
    private String icon;

    /**
     * tjs has no SerializedName, so Gson matches it by field name; getTjs turns a missing list
     * into an immutable empty one, while the string getters can return null.
     */
    private List<TjListItem> tjs;

    public String getIcon() {
        return icon;
    }

    public String getPureWin() {
        return pureWin;
    }

    public String getServerDay() {
        return serverDay;
    }

    public String getServerDayTitle() {
        return serverDayTitle;
    }

    public String getThisProfit() {
        return thisProfit;
    }

    public String getThisProfitTitle() {
        return thisProfitTitle;
    }

    public String getTimes() {
        return times;
    }

    public List<TjListItem> getTjs() {
        return tjs == null ? Collections.emptyList() : tjs;
    }

    public String getWinInfo() {
        return winInfo;
    }

}
