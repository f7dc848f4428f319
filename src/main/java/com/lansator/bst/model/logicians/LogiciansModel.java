/*
 * A list of title and url pairs plus three more_ strings that sit beside the list, not inside it,
 * so they apply once per model rather than once per entry.
 */
package com.lansator.bst.model.logicians;

import java.util.List;

public class LogiciansModel {
    private List<ListBean> list;
    private String more_chat;
    private String more_icon;
    private String more_url;

    public List<ListBean> getList() {
        return list;
    }

    public String getMore_chat() {
        return more_chat;
    }

    public String getMore_icon() {
        return more_icon;
    }

    public String getMore_url() {
        return more_url;
    }

    public static class ListBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
