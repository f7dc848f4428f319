/*
 * Models a list of single recommendations: DataEntity holds a count, a type, a remind flag and two
 * ListEntity lists, and each ListEntity carries raw strings plus a few view-side values. String
 * codes become booleans through equality checks or NumberUtils.parseInt. Three getDetail methods
 * build styled text through SpanUtil once and cache it on the entry. The view type, title resource
 * and receive flag are set by callers and only stored here.
 */
package com.lansator.sportsapp.model.recommend;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleListInfo  extends ABaseModel {

    /**
     * getData returns the field as is, so it is null whenever nothing filled it.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }


    public static class DataEntity {
        private String count;
        private String setCount;
        private String type;
        private boolean isRemind;
        private List<ListEntity> list;
        private List<ListEntity> list2;

        /**
         * Like getList2, this returns a new empty list when the field is absent. That list is not
         * kept, so additions to it do not reach the model.
         */
        public List<ListEntity> getList() {
            return list == null ? new ArrayList<ListEntity>() : list;
        }

        public List<ListEntity> getList2() {
            return list2 == null ? new ArrayList<ListEntity>() : list2;
        }

        public String getCount() {
            return count;
        }

        public String getSetCount() {
            return setCount;
        }

        public String getType() {
            return type;
        }

        public boolean isRemind() {
            return isRemind;
        }
    }

    public static class ListEntity {
        private String persons;
        private String gold;
        private String analysis;
        private String img;
        private String against;
        private String productType;
        private String matchTime;
        private String productName;
        private String result;
        private String price;
        private String winInfo;
        private String productId;
        private String tjId;
        private String tj;
        private String seq;
        private String status;
        private String sign;
        private String tjType;

        // cached styled texts and view state
        private CharSequence detailAgainst;
        private CharSequence detailAnalysis;
        private CharSequence detailTj;
        /**
         * Both start at 0 until setTitleResId and setViewType are called. getTitleResId returns 0
         * before then, and 0 is not a valid Android resource id.
         */
        private int mTitleResId;
        private int mViewType;
        private boolean isReceive;

        public String getPersons() {
            return persons;
        }

        public boolean hasReadPerson() {
            return NumberUtils.parseInt(persons) > 0;
        }

        /**
         * Null-safe: only the exact string "1" counts as gold, and null, "0" or any other value
         * does not. isHit tests result the same way.
         */
        public boolean isGold() {
            return "1".equals(gold);
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getImg() {
            return img;
        }

        public String getAgainst() {
            return against;
        }

        public String getProductType() {
            return productType;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getProductName() {
            return productName;
        }
        public boolean isHit(){
            return "1".equals(result);
        }
        public String getResult() {
            return result;
        }

        public String getPrice() {
            return price;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getProductId() {
            return productId;
        }

        public String getTjId() {
            return tjId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }
        /**
         * isRead is true for status "1" and isExpire for "2", so at most one is true. Null or any
         * other code makes both false.
         */
        public boolean isRead(){
           return "1".equals(status);
        }

        public boolean isExpire(){
            return "2".equals(status);
        }
        public String getTj() {
            return tj;
        }

        public String getSeq() {
            return seq;
        }

        public String getStatus() {
            return status;
        }

        public String getSign() {
            return sign;
        }

        public String getTjType() {
            return tjType;
        }

        /**
         * Built on the first call and cached, so later calls return the same object and ignore
         * ctx, and the color from the first context stays. For against "A vs B" and matchTime
         * "19:30" the text is "[对阵 : ]A vs B 19:30". A null field is formatted as the word null.
         */
        public CharSequence getDetailAgainst(Context ctx) {
            if (detailAgainst == null) {
                detailAgainst = SpanUtil.createSpannable(String.format("[对阵 : ]%s %s", against, matchTime), new int[]{ContextCompat.getColor(ctx, R.color.text_color_5)});
            }
            return detailAgainst;
        }

        /**
         * Same lazy caching as getDetailAgainst, built from analysis alone.
         */
        public CharSequence getDetailAnalysis(Context ctx) {
            if (detailAnalysis == null) {
                detailAnalysis = SpanUtil.createSpannable(String.format("[分析 : ]%s", analysis), new int[]{ContextCompat.getColor(ctx, R.color.text_color_5)});
            }
            return detailAnalysis;
        }

        public CharSequence getDetailTj(Context ctx) {
            if (detailTj == null) {
                detailTj = SpanUtil.createSpannable(String.format("[推介 : ]%s", tj), new int[]{ContextCompat.getColor(ctx, R.color.text_color_5)});
            }
            return detailTj;
        }

        public void setViewType(int viewType) { mViewType = viewType; }

        public int getViewType() { return mViewType;}

        public boolean isReceive() { return isReceive;}

        public void setTitleResId(int titleResId) { mTitleResId = titleResId; }

        public void setReceive(boolean receive) { isReceive = receive;}
    }
}
