/*
 * Holds no data; an instance is distinguished only by its type.
 */
package com.lansator.sportsapp.model.evbus;

public class RealTimeRusltEvebus {
    public RealTimeRusltEvebus() {
    }
}
