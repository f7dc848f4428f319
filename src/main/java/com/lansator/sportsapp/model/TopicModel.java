/*
 * Adds a Data payload to ABaseModel: a page of topic entries, each with an id, a text and a count,
 * plus a HasNext flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class TopicModel extends ABaseModel {

    private DataEntity Data;


    /**
     * Returns null until setData is called, so getData().getList() can still throw before the
     * empty-list fallback is reached.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private boolean HasNext;
        private List<ListEntity> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        /**
         * When list is null this returns a new empty ArrayList on every call without storing it,
         * so items added to that result are lost; call setList to attach a list that persists.
         */
        public List<ListEntity> getList() {
            return list != null ? list : new ArrayList<ListEntity>();
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private int topicId;
            private String topic;
            private int liveCount;

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public int getLiveCount() {
                return liveCount;
            }

            public void setLiveCount(int liveCount) {
                this.liveCount = liveCount;
            }
        }
    }
}
