/*
 * Holds one answer_rate string with no accessors, readable only from this package.
 */
package com.lansator.bst.model.guess;

public class GuessAddAnswerModel {

    String  answer_rate;

}
