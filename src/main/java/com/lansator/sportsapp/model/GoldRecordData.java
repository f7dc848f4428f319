/*
 * Holds an int Count next to a list of GoldRecordItem, whose getter creates and keeps an empty
 * list when none was set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordData {

    private int Count;
    /**
     * The field has the same name as its type; Java keeps type and variable names apart, so the
     * null test in getList reads this field.
     */
    private List<GoldRecordItem> List;

    public int getCount() {
        return Count;
    }

    public List<GoldRecordItem> getList() {
        if (List == null) {
            List = new ArrayList<GoldRecordItem>();
        }
        return List;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setList(List<GoldRecordItem> List) {
        this.List = List;
    }

}
