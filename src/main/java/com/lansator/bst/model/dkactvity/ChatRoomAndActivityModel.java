/*
 * Groups a named, typed section, with an icon and a live flag, over a list of entries. Each entry
 * pairs an activity item with a chat room item taken from other models.
 */
package com.lansator.bst.model.dkactvity;

import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.home.HomePageBean;
import java.util.List;

public class ChatRoomAndActivityModel {
    private String icon;
    private List<ListBean> list;
    private boolean live;
    private String name;
    private String type;

    public String getIcon() {
        return icon;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLive() {
        return live;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Nothing here requires both act and chat to be set, so either may be null.
     */
    public static class ListBean {
        private DkActivity.ListBeanX.ListBean act;
        private HomePageBean.ChatRoomsBean chat;

        public DkActivity.ListBeanX.ListBean getAct() {
            return act;
        }

        public HomePageBean.ChatRoomsBean getChat() {
            return chat;
        }
    }
}
