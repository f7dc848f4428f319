/*
 * Holds one title string fixed at construction.
 */
package com.lansator.bst.model.guess;

public class BKGuessRankTitle {

    String title;

    public BKGuessRankTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
