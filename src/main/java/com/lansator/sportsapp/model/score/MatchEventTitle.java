/*
 * Holds a title row with a drawable id, a title and a showTopView flag.
 */
package com.lansator.sportsapp.model.score;

public class MatchEventTitle {
    private int drawableId;
    private boolean showTopView;
    private String title;

    public MatchEventTitle(int drawableId, String title) {
        this.drawableId = drawableId;
        this.title = title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public boolean isShowTopView() {
        return showTopView;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Chains to the two-argument constructor, which leaves showTopView false, then sets the flag;
     * there is no setter, so only this overload can make it true.
     */
    public MatchEventTitle(int drawableId, String title, boolean showTopView) {
        this(drawableId, title);
        this.showTopView = showTopView;
    }
}
