/*
 * Describes an index page made of a service section title and a list of tabs. Each tab gives its
 * kind, title and type as strings. The top level has setters, so the service and tab list can be
 * replaced after the object is filled.
 */
package com.lansator.bst.model.advance;

import java.util.List;

public class AdvanceIndexTabInfo {
    private MyServiceEntity myService;
    private List<TabsEntity> tabs;

    public MyServiceEntity getMyService() {
        return myService;
    }

    public void setMyService(MyServiceEntity myService) {
        this.myService = myService;
    }

    public List<TabsEntity> getTabs() {
        return tabs;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through here.
     */
    public void setTabs(List<TabsEntity> tabs) {
        this.tabs = tabs;
    }

    public static class MyServiceEntity {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class TabsEntity {
        private String kind;
        private String title;
        private String type;

        public String getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
