/*
 * Event object that wraps one QuestionData in a package-visible field and has no accessors.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.socket.QuestionData;

/**
 * 猜球事件
 */

public class DkGuessEvent {

    QuestionData mData;

    public DkGuessEvent(QuestionData data) {
        mData = data;
    }
}
