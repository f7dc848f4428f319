/*
 * One page of photo wall entries plus an is_fenye flag; isFenYe is true only for the exact string
 * "1".
 */
package com.lansator.bst.model.dkactvity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 照片墙
 */
public class PhotoWallModel {

    @SerializedName("is_fenye")
    private String isFenye;
    private List<PhotoWallData> list;

    public String getIsFenye() {
        return isFenye;
    }

    public List<PhotoWallData> getList() {
        // A missing list yields a new empty ArrayList on each call, never null.
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isFenYe() {
        return "1".equals(isFenye);
    }
}
