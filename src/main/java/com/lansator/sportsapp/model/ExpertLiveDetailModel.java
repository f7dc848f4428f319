/*
 * Wraps an expert's live detail response: an expert record, a page of live items and a page of
 * review items, each page with a HasNext flag. It carries two status/message pairs, code with
 * errMsg and Status with Msg. Each pair is set and read on its own, and the class does not
 * reconcile them.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ExpertLiveDetailModel {

    /**
     * code : 1
     * errMsg : 操作成功
     */

    private int code;
    /**
     * Stays null until setData is called, and getData returns it as is.
     */
    private DataEntity Data;
    private String errMsg;
    private int Status;
    private String Msg;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getStatus() {
        return Status;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * getExpert, getLiveList and getReviewList return their fields as stored, so any of them may
     * be null. Only the list getters inside the page classes fall back to empty lists.
     */
    public static class DataEntity {

        private ExpertLiveInfoData expert;
        private LiveListEntity liveList;
        private ReviewListEntity reviewList;

        public ExpertLiveInfoData getExpert() {
            return expert;
        }

        public LiveListEntity getLiveList() {
            return liveList;
        }

        public ReviewListEntity getReviewList() {
            return reviewList;
        }

        public void setExpert(ExpertLiveInfoData expert) {
            this.expert = expert;
        }

        public void setLiveList(LiveListEntity liveList) {
            this.liveList = liveList;
        }

        public void setReviewList(ReviewListEntity reviewList) {
            this.reviewList = reviewList;
        }

        /**
         * LiveListEntity and ReviewListEntity have identical shapes. HasNext is only stored and
         * returned, and defaults to false when never set.
         */
        public static class LiveListEntity {

            private boolean HasNext;
            private List<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                // Returns a fresh empty list when list is null. The fallback is not kept, so
                // adding to it does not change this object.
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }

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
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }

        }
    }
}
