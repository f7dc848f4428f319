/*
 * Field-less type; an instance conveys only that this class was constructed.
 */
package com.lansator.sportsapp.model.evbus;

public class ReplyQuestionEvent {
    public ReplyQuestionEvent() {
    }
}
