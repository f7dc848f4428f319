/*
 * Extends ABaseModel with a hasNext flag and a list of DataEntity entries. Each entry holds a
 * postion string, a field p and a list of PlayListEntity items. Both list getters return an empty
 * list in place of null, so nested loops over entries and their play lists need no null checks.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员
 */
public class ballManModel extends ABaseModel {

    private boolean hasNext;

    private List<DataEntity> Data;

    /**
     * A null Data yields a new empty list that isn't stored. Additions to it don't reach the
     * model.
     */
    public List<DataEntity> getData() {
        if(Data==null){
            return new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }


    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public static class DataEntity {

        private String postion;
        private String p;
        private List<PlayListEntity> playList;

        public String getPostion() {
            return postion;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        /**
         * Same rule as getData: a null playList yields a fresh, unstored empty list, so writes
         * must go through setPlayList.
         */
        public List<PlayListEntity> getPlayList() {
            if(playList==null){
                return  new ArrayList<>();
            }
            return playList;
        }



        public void setPlayList(List<PlayListEntity> playList) {
            this.playList = playList;
        }

    }
}
