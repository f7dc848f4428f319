/*
 * Holds a list of column entries together with the same group rows that MessageGroupListInfo uses.
 */
package com.lansator.bst.model.message;

import com.lansator.sportsapp.util.NumberUtils;
import java.util.List;

public class MessageIndexInfo {
    private List<ColumnsEntity> columns;
    private List<MessageGroupListInfo.ListEntity> groups;

    public List<ColumnsEntity> getColumns() {
        return columns;
    }

    public List<MessageGroupListInfo.ListEntity> getGroups() {
        return groups;
    }

    public static class ColumnsEntity {
        private String icon;
        private String title;
        private String type;
        private String url;
        private String newCount;

        public String getIcon() {
            return icon;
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
         * Only the parsed form of newCount is exposed: hasNew is true when
         * NumberUtils.parseInt(newCount) exceeds zero and false for 0 or less.
         */
        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }
    }
}
