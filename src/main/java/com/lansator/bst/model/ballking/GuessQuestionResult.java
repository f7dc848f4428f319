/*
 * Wraps the list of guessing questions, which is null when never filled.
 */
package com.lansator.bst.model.ballking;

import java.util.List;

public class GuessQuestionResult {
    private List<GuessQuestion> data;

    public List<GuessQuestion> getData() {
        return data;
    }
}
