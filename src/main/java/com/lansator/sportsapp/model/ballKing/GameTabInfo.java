/*
 * Holds tab entries with id, name and url. getId converts the stored string id to an int through
 * NumberUtils.toInt.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class GameTabInfo extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // When Data is null, each call returns a new empty list that is not stored, so additions
        // to it are lost.
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public static class DataEntity {
        /**
         * id : 1
         * name : 正赛
         */

        private String id;
        private String name;
        private String url;

        public int getId() {
            return NumberUtils.toInt(id);
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
