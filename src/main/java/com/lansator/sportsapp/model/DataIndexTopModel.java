package com.lansator.sportsapp.model;

public class DataIndexTopModel {
    public static class DataEntity {
        private String name;
        public boolean selectIndex;

        public String getName() {
            return name;
        }
    }
}
