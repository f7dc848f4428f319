/*
 * Wraps the list of RaidersListBean sections. When the list is null, getList returns a new empty
 * ArrayList on each call, so additions must go through setList.
 */
package com.lansator.bst.model.raiders;

import java.util.ArrayList;
import java.util.List;

public class RaidersModel {
    private List<RaidersListBean> list;

    public List<RaidersListBean> getList() {
        return list == null ? new ArrayList<RaidersListBean>() : list;
    }

    public void setList(List<RaidersListBean> list) {
        this.list = list;
    }
}
