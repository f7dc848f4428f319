/*
 * One answer option in a guessing question, with its rate and odds kept as strings, plus two
 * flags.
 */
package com.lansator.bst.model.ballking;

public class GuessAnswer {
    private String betRate;
    private String desc;
    private String id;
    private String odds;
    private boolean select;
    /**
     * isTrue and select have no setters here, so both stay false unless filled reflectively.
     */
    private boolean isTrue;

    public String getBetRate() {
        return betRate;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getOdds() {
        return odds;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTrue() {
        return isTrue;
    }
}
