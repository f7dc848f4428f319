/*
 * Response model for a recommendation screen, whose Data groups match rows, express entries, two
 * member lists and feature entries. The list getters in DataEntity replace a null list with a
 * fresh empty ArrayList, so callers can iterate without null checks. Several nested entities turn
 * raw strings into display values: the match time becomes formatted text, counts are parsed to
 * int, and coloured CharSequences are built from text parts and red flags.
 */
package com.lansator.sportsapp.model.recommend;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendBkInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {


        private List<MatchTjListEntity> matchTjList;
        private List<ExpressEntity> express;
        private List<RedsEntity> reds1;
        private List<RedsEntity> reds2;

        private List<FeaturesEntity> features;

        /**
         * A null field yields a new ArrayList on every call, so two calls return different objects
         * and anything added to the result is not kept. The four getters below behave the same
         * way.
         */
        public List<FeaturesEntity> getFeatures() {
            return features == null?new ArrayList<FeaturesEntity>():features;
        }

        public List<ExpressEntity> getExpress() {
            return express == null?new ArrayList<ExpressEntity>():express;
        }

        public List<MatchTjListEntity> getMatchTjList() {
            return matchTjList == null?new ArrayList<MatchTjListEntity>():matchTjList;
        }

        public List<RedsEntity> getReds1() {
            return reds1 == null?new ArrayList<RedsEntity>():reds1;
        }

        public List<RedsEntity> getReds2() {
            return reds2 == null?new ArrayList<RedsEntity>():reds2;
        }


    }

    /**
     * One match row. Unlike RecommendMatchModel.DataEntity it is not Serializable, and it parses
     * its count with NumberUtils.toInt rather than a digits-only check.
     */
    public static class MatchTjListEntity {
        /**
         * matchId : 66299
         * concede : -3.5
         * homeOdd : 2.11
         * awayOdd : 6.2
         * leagueName : NBA美职篮
         * teamHomeIcon :
         * teamHomeName : 洛杉矶快船
         * teamAwayIcon :
         * teamAwayName : 丹佛掘金
         * matchTime : 2018-02-05 11:00:00
         * isTodayFocus : true
         * isHot : false
         * isRead : true
         * productCount : 67
         */

        private String matchId;
        private String concede;
        private String homeOdd;
        private String awayOdd;
        private String leagueName;
        private String teamHomeIcon;
        private String teamHomeName;
        private String teamAwayIcon;
        private String teamAwayName;
        private Date matchTime;
        private boolean isTodayFocus;
        private boolean isHot;
        private boolean isRead;
        private String productCount;

        public String getConcede() {
            return concede;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isRead() {
            return isRead;
        }

        public boolean isTodayFocus() {
            return isTodayFocus;
        }

        /**
         * A null time gives an empty string; otherwise the Date is formatted with the pattern
         * MM-dd HH:mm.
         */
        public String getMatchTime() {
            return matchTime == null?"":DateUtil.formatDate("MM-dd HH:mm",matchTime);
        }

        /**
         * Parsing is left to NumberUtils.toInt, so the result for empty or non-numeric text
         * depends on that helper.
         */
        public int getProductCount() {
            return NumberUtils.toInt(productCount);
        }
    }

    /**
     * One express entry made of four text parts, each with its own red flag. getUserTx renders
     * part1 alone, and getRedTx joins parts 2 to 4.
     */
    public static class ExpressEntity {

        private String memberId;
        private String part1;
        private String part2;
        private String part3;
        private String part4;
        private boolean red1;
        private boolean red2;
        private boolean red3;
        private boolean red4;

        public boolean isRed1() {
            return red1;
        }

        public boolean isRed2() {
            return red2;
        }

        public boolean isRed3() {
            return red3;
        }

        public boolean isRed4() {
            return red4;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPart1() {
            return part1;
        }

        public String getPart4() {
            return part4;
        }

        public String getPart2() {
            return part2;
        }

        public String getPart3() {
            return part3;
        }

        /**
         * Colours all of part1 red only when red1 is set and part1 has text. Otherwise part1 is
         * returned as stored, which may be null.
         */
        public CharSequence getUserTx(){
            if (red1 && !TextUtils.isEmpty(part1)){
                SpannableStringBuilder spp = new SpannableStringBuilder(part1);
                // The span covers the whole text. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at
                // the start take the colour, while text added at the end does not.
                spp.setSpan(new ForegroundColorSpan(Color.RED),0,part1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spp;
            }
            return part1;
        }

        /**
         * Appends part2, part3 and part4 in that order into one builder and reddens each piece
         * whose flag is set.
         */
        public CharSequence getRedTx(Context cxt){
            // A missing part is treated as empty text.
            String p2 = part2 == null ? "" : part2;
            String p3 = part3 == null ? "" : part3;
            String p4 = part4 == null ? "" : part4;
            SpannableStringBuilder spp = new SpannableStringBuilder(p2);
            if (red2){
                spp.setSpan(new ForegroundColorSpan(Color.RED),0,p2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            spp.append(p3);
            if (red3){
                // The span for part3 is found from the builder's end right after appending it.
                // With part2 "ab" and part3 "cde", the length is 5 and the span runs from 2 to 5.
                // The length is read before part4 is appended, which keeps the range correct.
                spp.setSpan(new ForegroundColorSpan(Color.RED),spp.length() - p3.length(),spp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spp.append(p4);
            if (red4){
                // Same end-relative range for part4. An empty piece gives a zero-length span, so a
                // set flag then colours nothing.
                spp.setSpan(new ForegroundColorSpan(Color.RED),spp.length() - p4.length(),spp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return spp;
        }

    }

    public static class RedsEntity {

        private String memberId;
        private String name;
        private String type;
        private String icon;
        private String desc;
        private String specialty;
        private String winRate;
        private String newCount;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        public String getWinRate() {
            return winRate;
        }

        /**
         * True for any count that NumberUtils.toInt turns into a non-zero value, negative ones
         * included.
         */
        public boolean hasNew(){
            return NumberUtils.toInt(newCount) != 0;
        }

        /**
         * An empty or null specialty gives an empty string. Otherwise the text gets a bracketed
         * prefix and goes to SpanUtil.applyColors with one colour read from resources through the
         * Context.
         */
        public CharSequence getSpecialtyTx(Context cxt){
            if(TextUtils.isEmpty(specialty)) {
                return "";
            }
            int color = ContextCompat.getColor(cxt,R.color.text_color_4);
            return SpanUtil.applyColors(String.format("[擅长] %s",specialty),new int[]{color});
        }
    }

    /**
     * Feature entry. viewType is its only field with a setter, so it can be changed after the
     * entry is built.
     */
    public static class FeaturesEntity {

        private String memberId;
        private String name;
        private String type;
        private String icon;
        private String desc;
        private String specialty;
        private String newCount;
        private int viewType;   // 显示类型
        /*
        0：显示推荐中
        1：显示“更多”
         */
        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        /**
         * Counts above 99 are capped, so 150 gives 99+. Otherwise the raw string is returned
         * rather than the parsed number.
         */
        public String getNewCount() {
            int nc = NumberUtils.toInt(newCount);
            if (nc>99) {
                return "99+";
            }
            return newCount;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        /**
         * This reads the raw count, so an entry shown as 99+ is still judged here by its full
         * value.
         */
        public boolean hasNew(){
            return NumberUtils.toInt(newCount) != 0;
        }
    }
}
