package com.lansator.sportsapp.model.product.tjDetail;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjMergeInfo;

import java.util.Collections;
import java.util.List;

/**
 * Maps a group-buy detail payload: a title, a description, a list of merge entries, one merge
 * entry and a show_more flag. getList returns an empty list instead of null when the payload has
 * no list, so callers can loop over it without a null check.
 */
public class GroupBuyTjDetailInfo {
    private String desc;
    private List<TjMergeInfo> list;
    private TjMergeInfo merge;
    @SerializedName("show_more")
    private boolean showMore;
    private String title;


    public String getDesc() {
        return desc;
    }

    public List<TjMergeInfo> getList() {
        // Collections.emptyList is immutable, so callers must not add to the returned list when it
        // was absent.
        return list == null ? Collections.<TjMergeInfo>emptyList() : list;
    }

    public TjMergeInfo getMerge() {
        return merge;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowMore() {
        return showMore;
    }

}
