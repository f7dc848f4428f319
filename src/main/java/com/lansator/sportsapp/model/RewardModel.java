package com.lansator.sportsapp.model;

import java.util.ArrayList;

/**
 * Holds a list of id and label pairs and exposes it as the concrete ArrayList type; it also
 * republishes ABaseModel's code.
 */
public class RewardModel extends ABaseModel {
    private DataEntity Data;

    /**
     * Returns the inherited getCode value unchanged.
     */
    public int getCode() {
        return super.getCode();
    }

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private ArrayList<DataEntity.ValuesEntity> values;

        public ArrayList<DataEntity.ValuesEntity> getValues() {
            return values;
        }

        public static class ValuesEntity {
            /**
             * ids are strings, so compare them with equals rather than ==.
             */
            private String id;
            private String label;

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
