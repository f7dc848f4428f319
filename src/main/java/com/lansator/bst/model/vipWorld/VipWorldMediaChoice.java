/*
 * Holds one page of media column entries and a paging flag. The list getter never returns null.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class VipWorldMediaChoice {

    private String hasNext;
    private List<ColumnListInfo.ListEntity> list;

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }

    public boolean hasNext() {
        // Only the exact string "1" means another page exists; null or any other value gives
        // false.
        return TextUtils.equals("1", hasNext);
    }
}
