/*
 * Wraps a single int type that is fixed at construction and never changes.
 */
package com.lansator.sportsapp.model.evbus;

public class bstExpertType {
    private final int type;

    public bstExpertType(int type) {
        this.type = type;
    }
}
