/*
 * Holds the VIP Plus home page data: two recommendation blocks (tj, ai), a privilege list, the
 * user's membership state and the buy-button prices. getPriceSp turns the two buy prices into a
 * styled label on its first call and caches it in priceSp, so later calls return the same object.
 * List getters replace a missing list with an immutable empty one. The entity getters return null
 * when their key was absent.
 */
package com.lansator.bst.model.home.plus;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * VIP Plus会员首页信息
 */
public class VipPlusIndexInfo {
    /**
     * 一图一推
     */
    private TjEntity tj;
    /**
     * ai推荐
     */
    private AiEntity ai;
    /**
     * 特权说明列表
     */
    private List<PrivilegesEntity> privileges;
    /**
     * 用户当前信息
     */
    private UserEntity user;
    /**
     * 购买按钮信息
     */
    private BuyEntity buy;


    public AiEntity getAi() {
        return ai;
    }

    public BuyEntity getBuy() {
        return buy;
    }
    /**
     * Cache for getPriceSp; null means not yet built. Nothing resets it, so the label reflects buy
     * as it was at the first call.
     */
    private CharSequence priceSp;

    /**
     * Builds "plus会员: " + current price + a space + original price, then colours and strikes
     * through only the original price. Example: cur "15", ori "30" gives the 13-char text "plus会员:
     * 15 30"; both spans run from 13 - 2 = 11 to 13, covering exactly "30".
     */
    public CharSequence getPriceSp() {
        if (priceSp == null) {
            if (buy == null) {
                // Caching the empty string means a missing buy block is checked only once, and the
                // label stays empty for the life of this object.
                priceSp = "";
            } else {
                SpannableStringBuilder sp = new SpannableStringBuilder("plus会员: ");
                sp.append(buy.getCurPrice());
                sp.append(" ");
                // The span bounds come from ori.length(), so the original price must be non-null
                // whenever buy is present.
                String ori = buy.getOriPrice();
                sp.append(ori);
                int color = Color.parseColor("#856f5a");
                // Both spans measure back from the end of the builder, which is right only because
                // ori was the last text appended; appending anything after it would move the style
                // onto the wrong characters. EXCLUSIVE_EXCLUSIVE keeps text later inserted at
                // either edge from taking the style.
                sp.setSpan(new ForegroundColorSpan(color), sp.length() - ori.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new StrikethroughSpan(), sp.length() - ori.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSp = sp;
            }
        }
        return priceSp;
    }

    public List<PrivilegesEntity> getPrivileges() {
        return privileges == null ? Collections.emptyList() : privileges;
    }


    public TjEntity getTj() {
        return tj;
    }


    public UserEntity getUser() {
        return user;
    }


    public static class AiEntity {
        /**
         * AI图标
         */
        @SerializedName("icon")
        private String icon;
        /**
         * 推荐信息列表
         */
        @SerializedName("list")
        private List<AIListItem> list;

        public String getIcon() {
            return icon;
        }

        public List<AIListItem> getList() {
            // A missing "list" key yields the immutable empty list rather than null.
            return list == null ? Collections.emptyList() : list;
        }

    }

    /**
     * Also used as the element type of VipPlusApplyInfo's privilege list, so a key change here
     * affects both payloads; count stays a string as received.
     */
    public static class PrivilegesEntity {
        /**
         * count
         * 数量
         */
        @SerializedName("count")
        private String count;
        /**
         * desc
         * 描述
         */
        @SerializedName("desc")
        private String desc;
        /**
         * icon
         * 图标
         */
        @SerializedName("icon")
        private String icon;
        /**
         * id
         * id
         */
        @SerializedName("id")
        private String id;
        /**
         * title
         * 标题
         */
        @SerializedName("title")
        private String title;

        public String getCount() {
            return count;
        }


        public String getDesc() {
            return desc;
        }


        public String getIcon() {
            return icon;
        }


        public String getId() {
            return id;
        }


        public String getTitle() {
            return title;
        }
    }

    public static class TjEntity {
        /**
         * desc
         */
        @SerializedName("desc")
        private String desc;
        /**
         * icon
         * 图标
         */
        @SerializedName("icon")
        private String icon;
        /**
         * list_entity
         */
        @SerializedName("list")
        private List<TjListItem> list;
        /**
         * 标题
         */
        @SerializedName("title")
        private String title;

        public String getDesc() {
            return desc;
        }


        public String getIcon() {
            return icon;
        }

        public List<TjListItem> getList() {
            // Same null-to-empty rule as the other list getters in this class.
            return list == null ? Collections.emptyList() : list;
        }


        public String getTitle() {
            return title;
        }

    }

    public static class BuyEntity {
        /**
         * 当前优惠价格 即实际需要付款的价格
         */
        @SerializedName("cur_price")
        private String curPrice;
        /**
         * 原始价格
         */
        @SerializedName("ori_price")
        private String oriPrice;

        public String getCurPrice() {
            return curPrice;
        }


        public String getOriPrice() {
            return oriPrice;
        }

    }

    public static class UserEntity {
        /**
         * 提示字
         */
        @SerializedName("desc")
        private String desc;
        /**
         * 是否是plus会员
         */
        @SerializedName("is_plus")
        private String isPlus;
        /**
         * 过期时间
         */
        @SerializedName("valid")
        private String valid;

        public String getDesc() {
            return desc;
        }

        /**
         * 获取 是否是plus
         * @return type:String Definition:是否是plus会员
         */
        public String getIsPlus() {
            return isPlus;
        }

        /**
         * 获取 过期时间
         */
        public String getValid() {
            return valid;
        }

        /**
         * True only for the exact string "1"; any other value, including null, gives false without
         * throwing.
         */
        public boolean isPlus() {
            return "1".equals(isPlus);
        }
    }
}
