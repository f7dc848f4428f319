/*
 * Read-only holder of an invite count, a rule text and a nested block of share values.
 */
package com.lansator.bst.model.user.partner;

public class PartnerInviteInfo {
    /**
     * num is a string, so a caller that counts with it must parse it first.
     */
    private String num;
    private String rule;
    private ShareInfo share;

    public String getNum() {
        return num;
    }

    public String getRule() {
        return rule;
    }

    public ShareInfo getShare() {
        return share;
    }

    /**
     * ShareInfo has the same four fields as ShareModel but is its own type, so neither can be
     * passed where the other is expected.
     */
    public static class ShareInfo {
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
