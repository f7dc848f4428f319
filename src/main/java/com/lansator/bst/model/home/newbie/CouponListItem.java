/*
 * Holds one coupon entry parsed by Gson, with raw strings and two styled copies of the title and
 * description that are built lazily. Each styled copy is made on first request by passing the text
 * and one fixed color string to SpanUtil, then reused. status is the only field with a setter, and
 * isGet reads it directly.
 */
package com.lansator.bst.model.home.newbie;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.SpanUtil;

public class CouponListItem {


    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;

    @SerializedName("ticket_id")
    private String ticketId;

    @SerializedName("title")
    private String title;
    private CharSequence titleSp;

    @SerializedName("desc")
    private String desc;
    private CharSequence descSp;

    @SerializedName("valid")
    private String valid;

    @SerializedName("condition")
    private String condition;

    @SerializedName("icon")
    private String icon;

    /**
     * amount, range and grade carry no annotation, so Gson maps them by their field names.
     */
    private String amount;//优惠金额
    @SerializedName("percent")
    private String percent;//优惠比例
    private String range;//限销售产品范围
    private String grade;//票券等级

    public String getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public String getDesc() {
        return desc;
    }

    public CharSequence getDescSp() {
        if (descSp == null) {
            // Built on the first call only; later calls return this same object.
            descSp = SpanUtil.colorText(desc, new String[]{"#d3322c"});
        }
        return descSp;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPercent() {
        return percent;
    }

    public String getRange() {
        return range;
    }

    public String getStatus() {
        return status;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getTitleSp() {
        if (titleSp == null) {
            titleSp = SpanUtil.colorText(title, new String[]{"#d3322c"});
        }
        return titleSp;
    }

    public String getValid() {
        return valid;
    }

    /**
     * True only for status exactly "1"; null or any other value gives false, and setStatus changes
     * the answer at once.
     */
    public boolean isGet() {
        return "1".equals(status);
    }

    public boolean isVip() {
        // Reads grade, not status: only the string "3" counts.
        return "3".equals(grade);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
