/*
 * A guessing question holding its answer options, with count and end time as strings.
 */
package com.lansator.bst.model.ballking;

import java.util.List;

public class GuessQuestion {
    private List<GuessAnswer> answerList;
    private String count;
    private String endTime;
    /**
     * expand is the one field with a setter, so it is the only state code can change after the
     * object is filled.
     */
    private boolean expand;
    /**
     * title, count and endTime have no setters and stay null unless filled reflectively.
     */
    private String title;

    public List<GuessAnswer> getAnswerList() {
        return answerList;
    }

    public String getCount() {
        return count;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getTitle() {
        return title;
    }
}
