/*
 * Purchase data for a column: a count, a list of id and money pairs, and the products on offer.
 * The pair type implements Parcelable so it can travel in an Android Parcel, writing and then
 * reading id before money. The product type is a flat holder of raw values with two derived
 * checks, isGold and hasNew. Both outer lists fall back to empty lists, while setCount and setList
 * let a caller replace the count and the pairs.
 */
package com.lansator.bst.model.home.column;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * 专栏详情
 */

public class ColumnDetailProductInfo {

    /**
     * count is a string and is never checked against the list size; setCount accepts any text.
     */
    private String count;
    private List<ListEntity> list;
    private List<ProductsEntity> products;

    public String getCount() {
        return count;
    }

    /**
     * Also yields the empty list after setList(null), so readers never see null.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public List<ProductsEntity> getProducts() {
        return products == null ? Collections.<ProductsEntity>emptyList() : products;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Parcelable id and money pair; the field order in writeToParcel and in the Parcel constructor
     * must match, or the fields would come back swapped.
     */
    public static class ListEntity implements Parcelable {

        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written; only two strings go into the
            // parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written first and the Parcel constructor reads it first too, so any new field
            // must be added at the same position in both.
            dest.writeString(this.id);
            dest.writeString(this.money);
        }

        /**
         * Java adds no default constructor once another one is declared, so this keeps an empty
         * ListEntity constructible.
         */
        public ListEntity() {
        }

        /**
         * Reads the two strings back in write order; a null string that was written comes back as
         * null.
         */
        protected ListEntity(Parcel in) {
            this.id = in.readString();
            this.money = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild a ListEntity from a Parcel;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel source) {
                return new ListEntity(source);
            }

            @Override
            public ListEntity[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Parcelable contract
                // requires for typed arrays.
                return new ListEntity[size];
            }
        };
    }

    /**
     * One product offer. Nearly every field is kept as a raw string; win_info is typed as Object,
     * so callers must check its runtime type before use, and new_read is a boolean.
     */
    public static class ProductsEntity {

        private String product_id;
        private String product_type;
        private String product_typename;
        private String product_level;
        private String source_id;
        private String source_type;
        private String head_url;
        private String new_msg_id;
        private String new_content;
        private String tag;
        private String last_updatetime;
        private String introduction;
        /**
         * The vip, member, platinum, test, offer, newuser and new prices are separate strings, and
         * none of them is parsed here.
         */
        private String vip_price;
        private String member_price;
        private String platinum_price;
        private String test_price;
        private String product_desc;
        private String period;
        private String seq;
        private String win_week_title;
        private String win_week;
        private String win_twoweek_title;
        private String win_twoweek;
        private String grade;
        /**
         * is_vip is stored and returned as a raw string, unlike necessary, which also has a
         * boolean check.
         */
        private String is_vip;
        private String win_count;
        private Object win_info;
        private String necessary;
        private String attention_count;
        private String new_match;
        private String new_count;
        private String product_feature;
        /**
         * Profit and win figures such as oneweek_profit, thisweek_profit and ten_win stay strings,
         * so formatting or sorting them needs conversion by the caller.
         */
        private String oneweek_profit;
        private String ten_win;
        private String new_match_id;
        private String new_match_time;
        private String display_match;
        private String week_total;
        private String win_month_title;
        private String win_month;
        private String pop_count;
        private String consume_week;
        private String thisweek_profit;
        private String profit_score;
        private String offer_price;
        /**
         * The only boolean field; it stays false when not set.
         */
        private boolean new_read;
        private String newuser_price;
        private String tj_type;
        private String new_price;
        private String product_rank;
        private String product_name;


        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getProduct_typename() {
            return product_typename;
        }

        public String getProduct_level() {
            return product_level;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getSource_type() {
            return source_type;
        }


        public String getHead_url() {
            return head_url;
        }

        public String getNew_msg_id() {
            return new_msg_id;
        }

        public String getNew_content() {
            return new_content;
        }

        public String getTag() {
            return tag;
        }

        public String getLast_updatetime() {
            return last_updatetime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getPlatinum_price() {
            return platinum_price;
        }

        public String getTest_price() {
            return test_price;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public String getPeriod() {
            return period;
        }

        public String getSeq() {
            return seq;
        }

        public String getWin_week_title() {
            return win_week_title;
        }

        public String getWin_week() {
            return win_week;
        }

        public String getWin_twoweek_title() {
            return win_twoweek_title;
        }

        public String getWin_twoweek() {
            return win_twoweek;
        }

        public String getGrade() {
            return grade;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getWin_count() {
            return win_count;
        }

        public Object getWin_info() {
            return win_info;
        }

        /**
         * Gold depends on necessary being exactly "1", and null or any other value gives false;
         * getNecessary still returns the raw string.
         */
        public boolean isGold() {
            return "1".equals(necessary);
        }

        public String getNecessary() {
            return necessary;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public String getNew_match() {
            return new_match;
        }

        public String getNew_count() {
            return new_count;
        }

        public boolean hasNew() {
            // new_count goes through NumberUtils.toInt and must be above 0; e.g. "3" gives true
            // and "0" gives false.
            return NumberUtils.toInt(new_count) > 0;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getOneweek_profit() {
            return oneweek_profit;
        }

        public String getTen_win() {
            return ten_win;
        }

        public String getNew_match_id() {
            return new_match_id;
        }

        public String getNew_match_time() {
            return new_match_time;
        }

        public String getDisplay_match() {
            return display_match;
        }

        public String getWeek_total() {
            return week_total;
        }

        public String getWin_month_title() {
            return win_month_title;
        }

        public String getWin_month() {
            return win_month;
        }

        public String getPop_count() {
            return pop_count;
        }

        public String getConsume_week() {
            return consume_week;
        }

        public String getThisweek_profit() {
            return thisweek_profit;
        }

        public String getProfit_score() {
            return profit_score;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public boolean isNew_read() {
            return new_read;
        }

        public String getNewuser_price() {
            return newuser_price;
        }

        public String getTj_type() {
            return tj_type;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getProduct_rank() {
            return product_rank;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
