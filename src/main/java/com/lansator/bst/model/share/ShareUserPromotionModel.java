/*
 * Holds one shared tip entry as string fields and a share flag; two getters return labelled
 * display text rather than the stored value.
 */
package com.lansator.bst.model.share;

public class ShareUserPromotionModel  {

    private String msg_id;
    private String product_id;
    private String product_name;
    private String tj;
    private String analysis;
    private String match_time;
    private String date;
    private String head_url;
    private String match;
    private boolean share;

    public String getAnalysis() {
        return analysis;
    }

    public String getDate() {
        return date;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getMatch() {
        return match;
    }

    public String getMatch_time() {
        // Prefixes the stored time with the label 开赛: and a tab, so "20:00" reads back as that
        // label, a tab and "20:00". The setter stores raw text, so passing this getter's result
        // back to it would add the label twice.
        return "开赛:\t"+match_time;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTj() {
        // Same pattern with the label 推介: and a tab; there is no getter for the unlabelled value.
        return "推介:\t"+tj;
    }

    public boolean isShare() {
        return share;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Defaults to false until set; it is read through isShare.
     */
    public void setShare(boolean share) {
        this.share = share;
    }

    public void setTj(String tj) {
        this.tj = tj;
    }

}
