/*
 * Combines an int status, code and valid strings, and a ShareBean with the title, description,
 * image and url to share.
 */
package com.lansator.bst.model.share;

public class FreeInfoModel {
    private String code;
    private ShareBean share;
    /**
     * Primitive int, so it reads 0 when absent.
     */
    private int status;
    private String valid;

    public String getCode() {
        return code;
    }

    /**
     * Returns null when no share block is present.
     */
    public ShareBean getShare() {
        return share;
    }

    public int getStatus() {
        return status;
    }

    public String getValid() {
        return valid;
    }

    public static class ShareBean {
        private String desc;
        private String img;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
