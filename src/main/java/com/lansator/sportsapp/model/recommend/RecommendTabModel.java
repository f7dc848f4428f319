/*
 * Plain holders for tab configuration: the outer model adds nothing to BaseModel, and its two
 * static nested types are separate classes with a getter and setter for each field.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RecommendTabModel extends BaseModel implements Serializable {

    /**
     * The outer model has no DataEntity field, so a DataEntity is created and passed around
     * separately.
     */
    public static class DataEntity {

        private int MouldType;
        private String Icon;
        private int Type;
        private String Name;
        private List<TabListEntity> TabList;

        public int getMouldType() {
            return MouldType;
        }

        public void setMouldType(int mouldType) {
            MouldType = mouldType;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Returns the stored list as is, with no empty-list fallback, so it is null when no tabs
         * were set.
         */
        public List<TabListEntity> getTabList() {
            return TabList;
        }

        public void setTabList(List<TabListEntity> tabList) {
            TabList = tabList;
        }
    }

    public static class TabListEntity {

        private int TabType;
        private String Name;

        public int getTabType() {
            return TabType;
        }

        public void setTabType(int tabType) {
            TabType = tabType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
