/*
 * Holds a list position and an attention flag, set together in the constructor and each
 * replaceable through its setter. The position is not checked, so negative or out-of-range values
 * pass through unchanged.
 */
package com.lansator.sportsapp.model.evbus;

public class UserAttentionProductEvent {
    int position;
    boolean attentionState;

    public UserAttentionProductEvent(int position, boolean attentionState) {
        this.position = position;
        this.attentionState = attentionState;
    }

    public int getPosition() {
        return position;
    }

    public boolean isAttentionState() {
        return attentionState;
    }

    public void setAttentionState(boolean attentionState) {
        this.attentionState = attentionState;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
