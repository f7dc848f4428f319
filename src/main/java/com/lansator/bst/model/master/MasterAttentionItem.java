/*
 * Followed expert row of four strings, id, name, head image and desc, with no setters, so it stays
 * as received.
 */
package com.lansator.bst.model.master;

public class MasterAttentionItem {
    private String desc;
    private String expertHeadImg;
    private String expertId;
    private String expertName;

    public String getDesc() {
        return desc;
    }

    public String getExpertHeadImg() {
        return expertHeadImg;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }
}
