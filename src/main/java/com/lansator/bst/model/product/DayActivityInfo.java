/*
 * Serializable record for a day's activity: an image, a value, a name and a list of gift entries.
 * Each gift entry holds a user time, name, value, product id and description, read through getters
 * only.
 */
package com.lansator.bst.model.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DayActivityInfo implements Serializable{

    private String img;
    private String val;
    private String name;
    private List<GiftListEntity> giftList;

    public List<GiftListEntity> getGiftList() {
        // When giftList is null, a new empty ArrayList is made on every call. Items added to it
        // are therefore not kept in this object.
        return giftList == null ? new ArrayList<GiftListEntity>() : giftList;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public static class GiftListEntity implements Serializable{

        private String userTime;
        private String name;
        private String val;
        private String productId;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }

        public String getUserTime() {
            return userTime;
        }

        public String getVal() {
            return val;
        }
    }
}
