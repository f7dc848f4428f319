/*
 * Holds the same shape as ExpertLiveDetailModel, an expert record plus live and review pages, but
 * extends ABaseModel and declares only Data itself. Its page classes are separate types from the
 * ones in ExpertLiveDetailModel, so an instance of one cannot be passed where the other is
 * expected.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 专家live详情
 */

public class ExpertModel extends ABaseModel{


    /**
     * Status : 1
     * Msg : 获取成功!
     */

    private DataEntity Data;


    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }
    /**
     * Its getters return fields unchanged, so getReviewList or getLiveList may return null.
     */
    public static class DataEntity {
        private ExpertLiveInfoData expert;
        private ReviewListEntity reviewList;
        private LiveListEntity liveList;

        public ExpertLiveInfoData getExpert() {
            return expert;
        }

        public void setExpert(ExpertLiveInfoData expert) {
            this.expert = expert;
        }

        public ReviewListEntity getReviewList() {
            return reviewList;
        }

        public void setReviewList(ReviewListEntity reviewList) {
            this.reviewList = reviewList;
        }

        public LiveListEntity getLiveList() {
            return liveList;
        }

        public void setLiveList(LiveListEntity liveList) {
            this.liveList = liveList;
        }

        public static class ReviewListEntity {

            private boolean HasNext;
            private List<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                // A null field yields a new empty list on each call, and adding to that list
                // leaves this object unchanged.
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }

        }

        /**
         * Unlike ReviewListEntity, this class stores an ArrayList and its setter requires one,
         * while the getter hands it out as a List. A null field yields a fresh empty list that is
         * not stored.
         */
        public static class LiveListEntity {

            private boolean HasNext;
            private ArrayList<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                return list!=null?list:new ArrayList<ExpertLiveDetailItem>();
            }

            public void setList(ArrayList<ExpertLiveDetailItem> list) {
                this.list = list;
            }

        }
    }
}
