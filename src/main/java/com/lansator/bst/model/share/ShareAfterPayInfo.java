/*
 * Holds title, content, img and url as read-only strings; nothing here checks them, so any of them
 * may be null.
 */
package com.lansator.bst.model.share;

/**
 * 支付后分享的内容（api/share/getAfterPayShare 的 data）
 */
public class ShareAfterPayInfo {
    private String title;
    private String content;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
