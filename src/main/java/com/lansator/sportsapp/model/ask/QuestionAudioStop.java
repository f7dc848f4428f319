/*
 * Immutable carrier of a single stop flag, fixed at construction.
 */
package com.lansator.sportsapp.model.ask;

public class QuestionAudioStop {
    private final boolean stop;

    public QuestionAudioStop(boolean stop) {
        this.stop = stop;
    }
}
