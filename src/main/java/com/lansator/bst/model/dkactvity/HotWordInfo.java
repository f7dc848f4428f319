/*
 * Read-only hot-word record holding content text plus id, seq and status, all kept as strings with
 * no parsing or validation.
 */
package com.lansator.bst.model.dkactvity;

/**
 * Description :热词
 */
public class HotWordInfo {

    private String content;
    private String id;
    private String seq;
    private String status;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }
}
