/*
 * Pairs an ExpertPrice, which may be null, with an int surplus. Both are public fields set in the
 * constructor, so readers must check expert for null.
 */
package com.lansator.sportsapp.model.evbus;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.bookask.ExpertPrice;

public class RemoveExpertEvent {
    @Nullable
    public ExpertPrice expert;
    public int surplus;

    public RemoveExpertEvent(@Nullable ExpertPrice expert, int surplus) {
        this.expert = expert;
        this.surplus = surplus;

    }
}
