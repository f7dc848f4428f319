/*
 * Purchase result model carrying actualMsg plus a DataBean with a mediaUrl. getCode returns the
 * ABaseModel value unchanged.
 */
package com.lansator.sportsapp.model.bookask;

import com.lansator.sportsapp.model.ABaseModel;

public class BuyReplyResult extends ABaseModel {
    private String actualMsg;
    private DataBean data;

    public String getActualMsg() {
        return actualMsg;
    }

    public int getCode() {
        return super.getCode();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
