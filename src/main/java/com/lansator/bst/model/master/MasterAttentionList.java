/*
 * One page of MasterAttentionItem rows, and hasNext() reports another page, reading false when
 * unset.
 */
package com.lansator.bst.model.master;

import java.util.List;

public class MasterAttentionList {
    private List<MasterAttentionItem> list;
    private boolean hasNext;

    public List<MasterAttentionItem> getList() {
        return list;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
