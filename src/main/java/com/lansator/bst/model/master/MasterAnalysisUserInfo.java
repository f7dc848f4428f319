/*
 * Expert profile with id, name, image, win count, rate and status each paired with a title string,
 * a winInfo list, and follow state. Follow state is stored twice, in follow and isFollow.
 * setFollow writes both so they stay equal after any call, and isIsFollow reads isFollow.
 */
package com.lansator.bst.model.master;

import java.util.List;

public class MasterAnalysisUserInfo {
    private boolean follow;
    private String id;
    private String img;
    private boolean isFollow;
    private String name;
    private String winCount;
    private String winCountTitle;
    private List<String> winInfo;
    private String winRate;
    private String winRateTitle;
    private String winStatus;
    private String winStatusTitle;

    /**
     * Writing only follow would leave isIsFollow returning the old value, so the two assignments
     * belong together.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
        this.isFollow = follow;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public String getName() {
        return name;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinCountTitle() {
        return winCountTitle;
    }

    public List<String> getWinInfo() {
        return winInfo;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getWinRateTitle() {
        return winRateTitle;
    }

    public String getWinStatus() {
        return winStatus;
    }

    public String getWinStatusTitle() {
        return winStatusTitle;
    }
}
