/*
 * Carries the selected tag list and an odds id together as one event object. The list getter
 * replaces a null with an immutable empty list.
 */
package com.lansator.bst.model.home.match;

import java.util.Collections;
import java.util.List;

public class MatchTagFilterEvent {
    private List<MatchTagFilterInfo.TagListEntity> mTagList;
    private String mOddsId;

    /**
     * Stores the given list reference as is, without copying it, so later changes to that list
     * show through getTagList.
     */
    public MatchTagFilterEvent(List<MatchTagFilterInfo.TagListEntity> tagList, String oddsId) {
        mTagList = tagList;
        mOddsId = oddsId;
    }

    public List<MatchTagFilterInfo.TagListEntity> getTagList() {
        return mTagList == null ? Collections.<MatchTagFilterInfo.TagListEntity>emptyList() : mTagList;
    }

    public String getOddsId() {
        return mOddsId;
    }
}
