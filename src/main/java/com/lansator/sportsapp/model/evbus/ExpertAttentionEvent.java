/*
 * Carries an expert id and an attention flag, plus an optional tag. All three are public and
 * mutable.
 */
package com.lansator.sportsapp.model.evbus;

public class ExpertAttentionEvent {
    public String expertId;
    public boolean isAttention;

    public String tag;

    /**
     * The tag stays null here; use the three-argument form to set it.
     */
    public ExpertAttentionEvent(String expertId, boolean isAttention) {
        this.expertId = expertId;
        this.isAttention = isAttention;
    }

    public ExpertAttentionEvent(String tag, String expertId, boolean isAttention) {
        this.expertId = expertId;
        this.isAttention = isAttention;
        this.tag = tag;
    }
}
