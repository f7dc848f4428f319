/*
 * Wraps two lists of HomePageBean.ModulesBean inside a nested ListEntity. Callers go through
 * getList() before they reach list1 or list2, and either level can be null if it was never filled.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomeSportModuleItem {
    private ListEntity list;

    public ListEntity getList() {
        return list;
    }

    public static class ListEntity {
        private List<HomePageBean.ModulesBean> list1;
        private List<HomePageBean.ModulesBean> list2;

        public List<HomePageBean.ModulesBean> getList1() {
            return list1;
        }

        public List<HomePageBean.ModulesBean> getList2() {
            return list2;
        }
    }
}
