/*
 * AI list data for one product: a title, an icon and its items, which reuse every AIListItem field
 * through the empty ListBean subclass; getList returns an empty list instead of null.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * 某个赛事的即赢ai列表数据
 */


public class ProductAIInfo {

    private String title;
    private String icon;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<ListBean> getList() {
        return list == null ? Collections.<ListBean>emptyList() : list;
    }

    public static class ListBean extends AIListItem {
    }
}
