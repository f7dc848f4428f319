/*
 * Holds messages grouped as a list of lists of MessageItem, each item carrying display strings and
 * a count kept as text.
 */
package com.lansator.bst.model.message;

import com.lansator.sportsapp.util.NumberUtils;
import java.util.List;

public class MessageAllListInfo {
    private List<List<MessageItem>> list;

    public List<List<MessageItem>> getList() {
        return list;
    }

    public static class MessageItem {
        private String descStr;
        private String icon;
        private String num;
        private String showTime;
        private String title;
        private String type;
        private String url;

        public String getDescStr() {
            return descStr;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Converts num through NumberUtils.parseInt and reports a new message only when that
         * result is above zero, so a parsed count of 0 or below gives false.
         */
        public boolean hasNewMsg() {
            return NumberUtils.parseInt(num) > 0;
        }
    }
}
