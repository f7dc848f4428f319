/*
 * Holds invite-list page data as nested entities; the SerializedName annotation shows Gson is in
 * use, and most fields have getters only, so they are filled by reflection as Gson does rather
 * than by code. The top level carries a rule, a current coupon, invite counts, a prize ladder and
 * an extra entity with a status, tip, expert and match. Status and type values are strings to
 * compare with the constants declared here, and the boolean helpers turn "1" flags into booleans
 * using constant-first equals, so null fields give false.
 */
package com.lansator.bst.model.share;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * desc: 邀请列表界面  实体
 */

public class ShareInviteInfo {

    /**
     * String codes for a prize status; PrizesEntity.status is a string, so compare with equals,
     * not ==.
     */
    public static final String PRIZE_STATUS_RECEIVED = "2";
    public static final String PRIZE_STATUS_UNFINISHED = "0";
    public static final String PRIZE_STATUS_UNRECEIVED = "1";

    private String rule;
    private ExtraEntity extra;
    private MyInviteEntity my_invite;


    public String getRule() {
        return rule;
    }

    public String getCurCoupon() {
        return curCoupon;
    }

    /**
     * Maps the JSON key cur_coupon onto the camelCase field; ExtraEntity keeps its own cur_coupon
     * field, which needs no annotation because its name matches the key.
     */
    @SerializedName("cur_coupon")
    private String curCoupon;


    public MyPrizeEntity getMy_prize() {
        return my_prize;
    }

    private MyPrizeEntity my_prize;



    /**
     * Extra status codes kept as strings; ExtraEntity.getStatus returns a string to compare with
     * these.
     */
    public static final String EXTRA_STATUS_PLAYING = "0";//猜中中
    public static final String EXTRA_STATUS_CORRECT = "1";//猜中
    public static final String EXTRA_STATUS_MISS = "2";//未命中

    /**
     * Prize type codes, in the same string form as PrizesEntity.type.
     */
    public static final String PRIZE_TYPE_CASH = "1";//现金
    public static final String PRIZE_TYPE_KIND = "2";//实物




    public ExtraEntity getExtra() {
        return extra;
    }

    public MyInviteEntity getMy_invite() {
        return my_invite;
    }

    public void setMy_invite(MyInviteEntity my_invite) {
        this.my_invite = my_invite;
    }



    public static class PrizesEntity {
        private String id;
        private String quota;
        private String prize;
        private String status;
        private String type;
        private String icon;

        /**
         * Unlike the other fields these two start at 0 and have setters, so code can set them
         * after parsing; apart from their getters nothing in this class reads them.
         */
        private int preProgress=0;
        private int afterProgress=0;

        public int getPreProgress() {
            return preProgress;
        }

        public void setPreProgress(int preProgress) {
            this.preProgress = preProgress;
        }

        public int getAfterProgress() {
            return afterProgress;
        }

        public void setAfterProgress(int afterProgress) {
            this.afterProgress = afterProgress;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getPrize() {
            return prize;
        }

        public String getQuota() {
            return quota;
        }

        /**
         * Parses quota to an int through NumberUtils.toInt; getQuota keeps the raw string.
         */
        public int getQuotaVal() {
            return NumberUtils.toInt(quota);
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        /**
         * status is the only parsed field here with a setter, so a prize's status can be changed
         * in place, for example to PRIZE_STATUS_RECEIVED.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class MyPrizeEntity {
        private String consume;
        private List<PrizesEntity> prizes;

        public String getConsume() {
            return consume;
        }

        /**
         * A null list becomes Collections.emptyList, which is immutable, so adding to the result
         * throws UnsupportedOperationException; a non-null list is returned as stored.
         */
        public List<PrizesEntity> getPrizes() {
            return prizes == null ? Collections.<PrizesEntity>emptyList() : prizes;
        }


    }

    public static class ExtraEntity {
        private String cur_coupon;
        private String status;
        private TjEntity tj;
        private String prize;
        private ExpertEntity expert;
        private MatchEntity match;
        private String qualified;

        /**
         * Only the exact string "1" counts as qualified; null, "0" or anything else gives false.
         */
        public boolean hasQualified() {
            return "1".equals(qualified);
        }

        public String getQualified() {
            return qualified;
        }

        public MatchEntity getMatch() {
            return match;
        }

        public ExpertEntity getExpert() {
            return expert;
        }

        public String getPrize() {
            return prize;
        }

        public TjEntity getTj() {
            return tj;
        }

        public String getStatus() {
            return status;
        }

    }

    /**
     * Counts are kept as strings, so any arithmetic needs parsing first.
     */
    public static class MyInviteEntity {

        private String consume;
        private String total;
        private String num;

        public String getConsume() {
            return consume;
        }

        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }


    }

    public static class TjEntity {

        private String product_name;
        private String tj;
        private String result;
        private String product_id;
        private String head_url;
        private String match_time;
        private String tj_type;
        private String match;


        /**
         * Same rule as hasQualified: true only when result is exactly "1", false on null.
         */
        public boolean correct(){
            return "1".equals(result);
        }


        public String getHead_url() {
            return head_url;
        }

        public String getMatch() {
            return match;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getResult() {
            return result;
        }

        public String getTj() {
            return tj;
        }

        public String getTj_type() {
            return tj_type;
        }

    }

    public static class ExpertEntity {
        private String msg;
        private String expert_id;
        private String head;


        public String getExpert_id() {
            return expert_id;
        }

        public String getHead() {
            return head;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class MatchEntity {

        private String match_id;
        private String hteam_name;
        private String ateam_name;
        private String league;
        private String match_time;
        private String hteam_icon;
        private String ateam_icon;

        public String getAteam_icon() {
            return ateam_icon;
        }

        public String getAteam_name() {
            return ateam_name;
        }

        public String getHteam_icon() {
            return hteam_icon;
        }

        public String getHteam_name() {
            return hteam_name;
        }

        public String getLeague() {
            return league;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        /**
         * Reads the score field declared just below; like the other match fields it has no setter.
         */
        public String getScore() {
            return score;
        }

        private String score;

    }
}
