/*
 * Wraps a weekly hot-spot summary: a title, content text and the list of DayHotSpot entries it
 * groups.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class WeekHotSpotResult extends ABaseModel {
    private WeekHotSpotData Data;

    public WeekHotSpotData getData() {
        return Data;
    }

    /**
     * Nested so that Data resolves to the title, the content and the daily list in a single
     * object.
     */
    public static class WeekHotSpotData {
        private String content;
        private List<DayHotSpot> everyDayHotSpots;
        private String title;

        public String getContent() {
            return content;
        }

        public List<DayHotSpot> getEveryDayHotSpots() {
            return everyDayHotSpots;
        }

        public String getTitle() {
            return title;
        }
    }
}
