/*
 * Holds a title and a list of named tabs, each carrying a price id; a missing tab list is returned
 * as an immutable empty list.
 */
package com.lansator.bst.model.strategy.group;

import java.util.Collections;
import java.util.List;

public class StrategyGroupDetailTab {

    private String title;
    private List<Tab> tabs;

    public List<Tab> getTabs() {
        return tabs == null ? Collections.<Tab>emptyList() : tabs;
    }

    public String getTitle() {
        return title;
    }

    public static class Tab {

        private String name;
        /**
         * No annotation, so it binds to the camelCase key "priceId", unlike the "price_id" key
         * used in StrategyGroupItem.
         */
        private String priceId;

        public String getName() {
            return name;
        }

        public String getPriceId() {
            return priceId;
        }

    }
}
