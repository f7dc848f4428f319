/*
 * Maps the reward-task response into five sections: a sign-in entry, daily and weekly share
 * entries that both use DayShareEntity, and daily and weekly consume entries that both use
 * DayConsumeEntity. Share and consume entries each carry a TaskListEntity list, and showRed
 * compares each task's string status against the TASK_STATUS constants. setHasSign and setStatus
 * change status in memory only. leftStatus and rightStatus do not appear in the sample payload and
 * are assigned through their setters.
 */
package com.lansator.bst.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserDayRewardInfo {

    /**
     * Status codes stay strings because the JSON sends status as a quoted value such as "2";
     * compare them with equals or TextUtils.equals, never ==.
     */
    public static final String TASK_STATUS_UNREACH = "0";
    public static final String TASK_STATUS_REACH = "1";
    public static final String TASK_STATUS_GET = "2";
    /**
     * These int codes share their type with leftStatus and rightStatus, which start at 0, a value
     * none of the three uses, until a setter runs.
     */
    public static final int SIDE_STATUS_INVISIBLE = 1;
    public static final int SIDE_STATUS_GRAY = 2;
    public static final int SIDE_STATUS_RED = 3;

    /**
     * day_sign : {"status":"0","desc":"","name":"每日签到","info":"连续签到第1天","now_reward":"5","now_count":"1"}
     * day_share : {"status":"0","desc":"累计分享10次可领取100钻石","name":"每日分享","task_list":[{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}],"now_count":"1"}
     * week_consume : {"desc":"","name":"周消费","task_list":[{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}],"now_count":"6"}
     * week_share : {"status":"0","desc":"","name":"周分享","task_list":[{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}],"now_count":"6"}
     * day_consume : {"desc":"","name":"每日消费","task_list":[{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}],"now_count":"6"}
     */

    @SerializedName("day_sign")
    private DaySignEntity daySign;
    @SerializedName("day_share")
    private DayShareEntity dayShare;
    /**
     * The weekly sections reuse the daily entity types, so week_consume and week_share must have
     * the same JSON shape as day_consume and day_share.
     */
    @SerializedName("week_consume")
    private DayConsumeEntity weekConsume;
    @SerializedName("week_share")
    private DayShareEntity weekShare;
    @SerializedName("day_consume")
    private DayConsumeEntity dayConsume;

    public DayConsumeEntity getDayConsume() {
        return dayConsume;
    }

    public DayShareEntity getDayShare() {
        return dayShare;
    }

    public DaySignEntity getDaySign() {
        return daySign;
    }

    public DayConsumeEntity getWeekConsume() {
        return weekConsume;
    }

    public DayShareEntity getWeekShare() {
        return weekShare;
    }

    public static class DaySignEntity {
        /**
         * status : 0
         * desc :
         * name : 每日签到
         * info : 连续签到第1天
         * now_reward : 5
         * now_count : 1
         */

        private String status;
        private String desc;
        private String name;
        private String info;
        @SerializedName("now_reward")
        private String nowReward;
        @SerializedName("now_count")
        private String nowCount;

        public String getDesc() {
            return desc;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getNowReward() {
            return nowReward;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The literal is the receiver, so a null status gives false without throwing, and "0" also
         * gives false.
         */
        public boolean isSign() {
            return "1".equals(status);
        }

        /**
         * Sets status to "1" in memory, so isSign returns true at once; nothing is sent anywhere.
         */
        public void setHasSign() {
            this.status = "1";
        }
    }

    public static class DayConsumeEntity {
        /**
         * desc :
         * name : 周消费
         * task_list : [{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}]
         * now_count : 6
         * info : 连续签到第1天
         * reward_value:选传 现在送多少值多少皇冠
         */

        @SerializedName("desc")
        private String desc;
        @SerializedName("name")
        private String name;
        @SerializedName("now_count")
        private String nowCount;
        @SerializedName("info")
        private String info;
        /**
         * Declared as a String although task rewards in the sample are JSON numbers; Gson reads a
         * number such as 50 as the text "50".
         */
        @SerializedName("reward_value")
        private String rewardValue;
        @SerializedName("task_list")
        private List<TaskListEntity> taskList;

        public String getDesc() {
            return desc;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        /**
         * A missing task_list yields Collections.emptyList(), which is immutable, so callers can
         * loop over the result but must not add to it.
         */
        public List<TaskListEntity> getTaskList() {
            return taskList == null ? Collections.emptyList() : taskList;
        }
    }

    public static class DayShareEntity {
        /**
         * status : 0
         * desc : 累计分享10次可领取100钻石
         * name : 每日分享
         * now_count : 1
         * info : 连续签到第1天
         * task_list : [{"status":"2","reward_value":50,"id":"1","title":"分享助老友 空闲被兼职","reward_name":"钻石","next_id":"0"}]
         * reward_value:选传 现在送多少值多少皇冠
         */

        private String desc;
        private String name;
        private String info;
        @SerializedName("now_count")
        private String nowCount;
        @SerializedName("task_list")
        private List<TaskListEntity> taskList;
        @SerializedName("reward_value")
        private String rewardValue;

        public String getDesc() {
            return desc;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getNowCount() {
            return nowCount;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        /**
         * Same empty, immutable fallback as DayConsumeEntity.getTaskList.
         */
        public List<TaskListEntity> getTaskList() {
            return taskList == null ? Collections.emptyList() : taskList;
        }
    }

    public static class TaskListEntity {
        /**
         * status : 2
         * reward_value : 50
         * id : 1
         * title : 分享助老友 空闲被兼职
         * reward_name : 钻石
         * next_id : 0
         */

        @SerializedName("status")
        private String status;
        @SerializedName("reward_value")
        private String rewardValue;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("reward_name")
        private String rewardName;
        @SerializedName("next_id")
        private String nextId;
        private int leftStatus;
        private int rightStatus;

        public String getId() {
            return id;
        }

        public int getLeftStatus() {
            return leftStatus;
        }

        public String getNextId() {
            return nextId;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public int getRightStatus() {
            return rightStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setLeftStatus(int leftStatus) {
            this.leftStatus = leftStatus;
        }

        public void setRightStatus(int rightStatus) {
            this.rightStatus = rightStatus;
        }

        /**
         * Updates the task in memory: for example, setting TASK_STATUS_GET ("2") keeps showRed
         * true, while "0" turns it false.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * True when status is "1" or "2", and false for "0", null or any other code;
         * TextUtils.equals handles a null status without throwing.
         */
        public boolean showRed() {
            return TextUtils.equals(status, TASK_STATUS_REACH) || TextUtils.equals(status, TASK_STATUS_GET);
        }
    }
}
