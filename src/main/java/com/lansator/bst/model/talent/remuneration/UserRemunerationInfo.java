/*
 * Maps a user's commission summary: a profit figure with its title and unit text, a withdrawal
 * button with text and URL, and a titled, coloured list of recent commission records with an
 * explanation text and URL. All values stay Strings as sent, so the profit "148" or a record value
 * like "135元/笔" reaches the screen unparsed. getList swaps a missing list for an empty one, while
 * every other getter can return null.
 */
package com.lansator.bst.model.talent.remuneration;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserRemunerationInfo {

    /**
     * button_text : 申请提现
     * profit : 148
     * list_title_color : #3c3c3c
     * list : [{"date":"20-01-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"23-01-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"02-02-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"03-03-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"05-05-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"09-06-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"20-07-19","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"25-08-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"26-09-18","name":"定制方案","value":"135元/笔","value_color":"#f15353"},{"date":"15-10-18","name":"定制方案","value":"140元/笔","value_color":"#f15353"}]
     * list_explain : 奖励机制说明：定制赛事分析服务申请提成为赛事金额的27%；谢赛申请提成为赛事金额的27%
     * profit_title : 累计提成
     * profit_desc : 元
     * list_title : 近期提成记录
     */

    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("profit")
    private String profit;
    @SerializedName("list_title_color")
    private String listTitleColor;
    /**
     * button_url and list_explain_url are absent from the sample above; when the server omits
     * them, getButtonUrl and getListExplainUrl return null.
     */
    @SerializedName("button_url")
    private String buttonUrl;
    @SerializedName("list_explain")
    private String listExplain;
    @SerializedName("profit_title")
    private String profitTitle;
    @SerializedName("profit_desc")
    private String profitDesc;
    @SerializedName("list_title")
    private String listTitle;
    @SerializedName("list_explain_url")
    private String listExplainUrl;
    /**
     * Gson fills this list in the order the records appear in the JSON array, so display order
     * follows the server's order.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public String getListExplain() {
        return listExplain;
    }

    public String getListExplainUrl() {
        return listExplainUrl;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getListTitleColor() {
        return listTitleColor;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitDesc() {
        return profitDesc;
    }

    public String getProfitTitle() {
        return profitTitle;
    }

    /**
     * One commission record whose date, name, value and value_color are all display strings; value
     * holds amount and unit together, as in "135元/笔", so it cannot be summed without parsing.
     */
    public static class ListEntity {
        /**
         * date : 20-01-18
         * name : 定制方案
         * value : 135元/笔
         * value_color : #f15353
         */

        @SerializedName("date")
        private String date;
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;
        @SerializedName("value_color")
        private String valueColor;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getValueColor() {
            return valueColor;
        }

        /**
         * ListEntity alone has setters, so callers can build or edit records in code; the outer
         * class exposes none.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueColor(String valueColor) {
            this.valueColor = valueColor;
        }
    }
}
