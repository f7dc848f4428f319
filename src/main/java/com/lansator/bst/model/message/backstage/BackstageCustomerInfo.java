/*
 * Wraps a list of BackstageCustomerItem rows; getList returns the stored list, which may be null.
 */
package com.lansator.bst.model.message.backstage;

import java.util.List;

/**
 * The customers currently assigned to the signed-in service staff.
 */
public class BackstageCustomerInfo {
    private List<BackstageCustomerItem> list;

    public List<BackstageCustomerItem> getList() {
        return list;
    }
}
