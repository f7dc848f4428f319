/*
 * Holds a list of MatchEventItem entries and a TimeStamp string.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchEventList {
    private List<MatchEventItem> Events;
    private String TimeStamp;

    /**
     * A null list is replaced by a stored empty list, so later calls return the same list and
     * items added to it persist.
     */
    public List<MatchEventItem> getEvents() {
        if (Events == null)
            Events = new ArrayList<>();
        return Events;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setEvents(List<MatchEventItem> events) {
        Events = events;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }
}
