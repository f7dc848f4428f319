/*
 * Carries one public int index with no range check.
 */
package com.lansator.sportsapp.model.evbus;

public class QuestionEvbus {
    public int index;

    public QuestionEvbus(int index) {
        this.index = index;
    }
}
