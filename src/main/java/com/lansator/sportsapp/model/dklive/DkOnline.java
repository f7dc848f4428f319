/*
 * Section model for an online list. It has a name, icon and type, plus a list of
 * HomePageBean.ChatRoomsBean. The name, icon, type and list can be replaced after construction.
 * focus and live are read-only flags that start false.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.home.HomePageBean;
import java.util.List;

public class DkOnline {
    private boolean focus;
    private String icon;
    private List<HomePageBean.ChatRoomsBean> list;
    private boolean live;
    private String name;
    private String type;

    public boolean isFocus() {
        return focus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<HomePageBean.ChatRoomsBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getList.
     */
    public void setList(List<HomePageBean.ChatRoomsBean> list) {
        this.list = list;
    }

    public boolean isLive() {
        return live;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
