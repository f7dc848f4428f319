/*
 * A read-only holder of string fields plus one boolean flag. Each getter returns its field
 * unchanged. No constructor or setter in the class assigns any field, so values appear only when
 * something fills the fields directly. There are no @SerializedName annotations, so any JSON
 * mapping must match these snake_case field names exactly.
 */
package com.lansator.bst.model.product;

public class RaidersModle {

    private String expert_id;
    private String head;
    private String buy_week;
    private String win_title;
    private String win_week;
    private String expert_name;
    private String new_match_id;
    private String new_count;
    private String summary;
    private String new_match;
    private String new_content;
    /**
     * The only non-String field, exposed through isNew_read() and defaulting to false until it is
     * set.
     */
    private boolean new_read;
    private String new_price;
    private String new_msg_id;
    private String new_match_time;

    public String getExpert_id() {
        return expert_id;
    }

    public String getHead() {
        return head;
    }

    public String getBuy_week() {
        return buy_week;
    }

    public String getWin_title() {
        return win_title;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getNew_match_id() {
        return new_match_id;
    }

    public String getNew_count() {
        return new_count;
    }

    public String getSummary() {
        return summary;
    }

    public String getNew_match() {
        return new_match;
    }

    public String getNew_content() {
        return new_content;
    }

    public boolean isNew_read() {
        return new_read;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getNew_msg_id() {
        return new_msg_id;
    }

    public String getNew_match_time() {
        return new_match_time;
    }
}
