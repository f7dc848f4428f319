/*
 * Models one feed parsed by Gson: two lists of TjListItem rows, a user block holding task and
 * welfare groups, and a ticket block of CouponListItem rows. Welfare rows build styled text
 * lazily: each getter takes a color int, builds its text through SpanUtil once, and returns that
 * cached object on later calls. Most list getters replace a missing list with an immutable empty
 * one. TaskEntity.getList returns the raw field, and getMy and getTicket may return null.
 */
package com.lansator.bst.model.home.newbie;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

/**
 * 新手园地精选推介
 */

public class NewbieParkListData {

    /**
     * These are String constants, so compare them with equals, not ==.
     */
    public static final String TASK_SIGN = "1";
    public static final String TASK_SHARE = "2";

    @SerializedName("jc")
    private List<TjListItem> jc;
    @SerializedName("lc")
    private List<TjListItem> lc;
    @SerializedName("my")
    private MyEntity my;
    @SerializedName("ticket")
    private TicketEntity ticket;

    public List<TjListItem> getJc() {
        return jc == null ? Collections.<TjListItem>emptyList() : jc;
    }

    public List<TjListItem> getLc() {
        return lc == null ? Collections.<TjListItem>emptyList() : lc;
    }

    public MyEntity getMy() {
        // Null when the payload has no my object; the same holds for getTicket and the ticket
        // object.
        return my;
    }

    public TicketEntity getTicket() {
        return ticket;
    }

    public static class MyEntity {

        @SerializedName("task")
        private TaskEntity task;
        @SerializedName("welfare")
        private WelfareEntity welfare;

        public TaskEntity getTask() {
            return task;
        }

        public WelfareEntity getWelfare() {
            return welfare;
        }


    }

    public static class TaskEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("list")
        private List<TaskListEntity> list;

        public List<TaskListEntity> getList() {
            // Unlike the other list getters here, there is no empty fallback: a missing list key
            // returns null.
            return list;
        }

        public String getTitle() {
            return title;
        }

    }

    public static class TaskListEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("icon")
        private String icon;
        @SerializedName("status")
        private String status;
        @SerializedName("task_id")
        private String taskId;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getStatus() {
            return status;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

    }

    public static class WelfareEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("list")
        private List<WelfareListEntity> list;

        public List<WelfareListEntity> getList() {
            return list == null ? Collections.<WelfareListEntity>emptyList() : list;
        }

        /**
         * Replaces the list wholesale; passing null makes getList return an empty list again.
         */
        public void setList(List<WelfareListEntity> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

    }

    public static class WelfareListEntity {

        @SerializedName("content")
        private List<String> content;
        @SerializedName("foot")
        private String foot;
        @SerializedName("head")
        private String head;
        @SerializedName("url")
        private String url;
        /**
         * Span caches; each is filled on the first call that has non-empty input and is never
         * cleared.
         */
        private CharSequence headSp;
        private CharSequence contentSp;
        private CharSequence footSp;

        public List<String> getContent() {
            return content == null ? Collections.<String>emptyList() : content;
        }

        public CharSequence getContentSp(int color) {
            // Checked through getContent so that a null list counts as empty; the loop below then
            // reads the field, which is non-null by this point. Empty input returns "" without
            // caching.
            if (getContent().isEmpty()) {
                return "";
            }
            if (contentSp == null) {
                // Example: content ["a","b"] gives "a", newline, "b", newline: each line is passed
                // through colorTextInt with the color and then followed by a newline, including
                // the last line.
                SpannableStringBuilder contents = new SpannableStringBuilder();
                for (String s : content) {
                    contents.append(SpanUtil.colorTextInt(s, new int[]{color}));
                    contents.append("\n");
                }
                // Cached regardless of color: a later call with a different color still returns
                // the text built with the first one.
                contentSp = contents;
            }
            return contentSp;
        }

        public String getFoot() {
            return foot;
        }

        public CharSequence getFootSp(int color) {
            // TextUtils.isEmpty treats null and "" alike; either returns "" without touching the
            // cache.
            if (TextUtils.isEmpty(foot)) {
                return "";
            }
            if (footSp == null) {
                footSp = SpanUtil.colorTextInt(foot, new int[]{color});
            }
            return footSp;
        }

        public String getHead() {
            return head;
        }

        public CharSequence getHeadSp(int color) {
            if (TextUtils.isEmpty(head)) {
                return "";
            }
            // The same first-color caching as in getContentSp applies to head and foot.
            if (headSp == null) {
                headSp = SpanUtil.colorTextInt(head, new int[]{color});
            }
            return headSp;
        }

        public String getUrl() {
            return url;
        }


    }

    public static class TicketEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("list")
        private List<CouponListItem> list;

        public List<CouponListItem> getList() {
            // Coupon rows reuse the CouponListItem model, whose styled title and description are
            // cached per row.
            return list == null ? Collections.<CouponListItem>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

    }
}
