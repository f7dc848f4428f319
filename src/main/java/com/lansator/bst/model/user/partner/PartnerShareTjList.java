/*
 * Pairs a tip text with a list of TjListItem entries. Unlike the other list holders, getList
 * returns null when the key is absent, so callers must check.
 */
package com.lansator.bst.model.user.partner;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class PartnerShareTjList {
    private String tip;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }
}
