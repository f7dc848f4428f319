/*
 * Holds the price options and display texts for a combo submission: a price list plus three
 * title-and-value pairs for the 3win, 7win and name selections, each mapped from a snake_case key
 * by @SerializedName. Only getPriceList replaces null, using an immutable empty list. The six
 * String getters return null whenever their key is missing.
 */
package com.lansator.bst.model.strategy.combo;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class StrategyComboSummitInfo {

    /**
     * When the JSON omits price_list or gives it as null, this field stays null and getPriceList
     * covers that case.
     */
    @SerializedName("price_list")
    private List<PriceListEntity> priceList;
    @SerializedName("product_select_3win_title")
    private String productSelect3winTitle;
    @SerializedName("product_select_3win")
    private String productSelect3win;
    @SerializedName("product_select_7win_title")
    private String productSelect7winTitle;
    @SerializedName("product_select_7win")
    private String productSelect7win;
    @SerializedName("product_select_name_title")
    private String productSelectNameTitle;
    @SerializedName("product_select_name")
    private String productSelectName;

    public List<PriceListEntity> getPriceList() {
        return priceList == null ? Collections.<PriceListEntity>emptyList() : priceList;
    }

    public String getProductSelect3win() {
        return productSelect3win;
    }

    public String getProductSelect3winTitle() {
        return productSelect3winTitle;
    }

    public String getProductSelect7win() {
        return productSelect7win;
    }

    public String getProductSelect7winTitle() {
        return productSelect7winTitle;
    }

    public String getProductSelectName() {
        return productSelectName;
    }

    public String getProductSelectNameTitle() {
        return productSelectNameTitle;
    }

    /**
     * One price option. Every field, including count and price, is a String, so numeric values
     * must be parsed by the caller, and formatted texts such as countStr and priceStr are kept
     * exactly as received.
     */
    public static class PriceListEntity {

        /**
         * The annotation matches the field name, so it only pins the key to id if a different
         * field naming policy is set on the Gson instance.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("count")
        private String count;
        @SerializedName("count_str")
        private String countStr;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("price_str")
        private String priceStr;
        @SerializedName("discount_info")
        private String discountInfo;

        public String getCount() {
            return count;
        }

        public String getCountStr() {
            return countStr;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public String getId() {
            return id;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

    }
}
