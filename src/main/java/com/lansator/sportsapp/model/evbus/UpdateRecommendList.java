/*
 * Holds no data; its empty constructor is its only member.
 */
package com.lansator.sportsapp.model.evbus;

public class UpdateRecommendList {
    public UpdateRecommendList() {
    }
}
