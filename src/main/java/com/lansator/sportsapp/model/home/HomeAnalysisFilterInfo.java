/*
 * Describes one filter group: a name, a type, a list of options, and the currently selected order
 * and order type. Selection state lives in two places, the selectedOrder strings on the group and
 * the selected flag on each option, and nothing here keeps them in step.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomeAnalysisFilterInfo {
    private List<ListEntity> list;
    private String name;
    private String selectedOrder;
    private String selectedOrderType;
    private String type;

    public List<ListEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSelectedOrder() {
        return selectedOrder;
    }

    /**
     * The setters for order and order type let the chosen values be stored back on the group.
     */
    public void setSelectedOrder(String selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public String getSelectedOrderType() {
        return selectedOrderType;
    }

    public void setSelectedOrderType(String selectedOrderType) {
        this.selectedOrderType = selectedOrderType;
    }

    public String getType() {
        return type;
    }

    /**
     * One option. setSelected lets callers mark it, and it starts false.
     */
    public static class ListEntity {
        private String id;
        private String kind;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
