/*
 * Holds the VIP Plus savings calculator result and a plus-member flag; Gson fills the fields
 * through their @SerializedName keys. The calculator carries spend, saved amount, start time and a
 * list of SaveItemEntity rows. The setters let code replace the calculator or the flag after
 * parsing.
 */
package com.lansator.bst.model.home.plus;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * VIP Plus 省钱计算器
 */
public class VipPlusCalculatorInfo {
    /**
     * 计算器信息
     */
    @SerializedName("calculator")
    private CalculatorEntity calculator;
    /**
     * 是否是plus会员
     */
    @SerializedName("is_plus")
    private String isPlus;

    public CalculatorEntity getCalculator() {
        return calculator;
    }


    public String getIsPlus() {
        return isPlus;
    }

    /**
     * True only for the exact string "1"; null, "0", "true" or " 1" all give false, and calling
     * equals on the literal keeps a null field from throwing.
     */
    public boolean isPlus() {
        return "1".equals(isPlus);
    }

    public void setCalculator(CalculatorEntity calculator) {
        this.calculator = calculator;
    }


    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public static class CalculatorEntity {
        /**
         * VIP cost
         * VIP消费
         */
        @SerializedName("consume")
        private String consume;
        /**
         * save
         * 节省
         */
        @SerializedName("save")
        private String save;
        /**
         * 省钱项目信息列表
         */
        @SerializedName("save_item")
        private List<SaveItemEntity> saveItem;
        /**
         * start_time
         * 开始时间
         */
        @SerializedName("start_time")
        private String startTime;

        public String getConsume() {
            return consume;
        }


        public String getSave() {
            return save;
        }

        /**
         * A missing "save_item" array yields the immutable empty list, so loops see zero rows
         * instead of a null.
         */
        public List<SaveItemEntity> getSaveItem() {
            return saveItem == null ? Collections.emptyList() : saveItem;
        }


        public String getStartTime() {
            return startTime;
        }

    }

    public static class SaveItemEntity {
        /**
         * money
         * 金额
         */
        private String money;
        /**
         * title
         * 标题
         */
        private String title;

        public String getMoney() {
            return money;
        }


        public String getTitle() {
            return title;
        }

    }
}
