/*
 * Holds a list of guess items, each a plain data record with title texts, an id, a time value, a
 * status, a position, an expired flag, a count and a list of GuessAnswer entries. The list getters
 * of both classes return a fresh empty ArrayList when the field is null, so reads never yield
 * null, but elements added to that returned list are not kept.
 */
package com.lansator.bst.biz.product.guess;

import com.lansator.bst.model.ballking.GuessAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜项Item
 */
public class GuessGroup {
    private List<GuessItem> items;

    /**
     * Returns the stored list itself when one is set, so changes made through it reach this group;
     * when items was never set or was set to null, each call builds a new empty list, so adding to
     * it has no lasting effect.
     */
    public List<GuessItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<GuessItem> items) {
        this.items = items;
    }

    public static class GuessItem {
        private String title;// 标题
        private String subtitle;// 副标题
        private String remark;// 备注
        private int guessId;// 竞猜ID
        private long onTime;
        private int status;
        private int position;

        private boolean over;// 是否过期
        private int count;

        private List<GuessAnswer> answers;// 答案列表

        public void setOnTime(long onTime) {
            this.onTime = onTime;
        }

        public void setGuessId(int guessId) {
            this.guessId = guessId;
        }

        public long getOnTime() {
            return onTime;
        }

        public int getGuessId() {
            return guessId;
        }
        /**
         * Same null rule as getItems: a null answers field yields a new empty list on every call
         * rather than null, and that list is not stored back.
         */
        public List<GuessAnswer> getAnswers() {
            return answers == null ? new ArrayList<>() : answers;
        }
        public int getCount() {
            return count;
        }
        public String getRemark() {
            return remark;
        }
        public String getTitle() {
            return title;
        }
        public int getStatus() {
            return status;
        }

        public boolean isOver() {
            return over;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public String getSubtitle() {
            return subtitle;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setOver(boolean over) {
            this.over = over;
        }
        public void setRemark(String remark) {
            this.remark = remark;
        }
        public void setCount(int count) {
            this.count = count;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setAnswers(List<GuessAnswer> answers) {
            this.answers = answers;
        }
    }
}
