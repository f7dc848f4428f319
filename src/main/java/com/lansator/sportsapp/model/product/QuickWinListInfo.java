/*
 * Maps a JSON payload of product groups onto a list of GroupItem objects, with snake_case keys
 * mapped to camelCase fields by Gson's SerializedName. Only GroupItem implements Parcelable; the
 * outer list holder does not. So a single group, not the whole response, can be put into an Intent
 * or Bundle and rebuilt on the other side. The two kind constants are string codes that can be
 * checked against a group's kind value. Every field comes from deserialization except type, which
 * alone has a setter and can be changed afterwards.
 */
package com.lansator.sportsapp.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickWinListInfo {
    public static final String KIND_GOLDEN = "14";
    public static final String KIND_INEXPENSIVE = "15";
    /**
     * Left null when the JSON has no group key, and getGroup returns it as is, so callers must
     * handle null.
     */
    private List<GroupItem> group;

    public List<GroupItem> getGroup() {
        return group;
    }

    /**
     * Each value is read-only to callers except type. Parcel writing and reading must keep the
     * same field order, or every later field is read into the wrong slot.
     */
    public static final class GroupItem implements Parcelable {

        @SerializedName("group_id")
        private String groupId;
        private String title;
        private String desc;
        private String icon;
        private String img;
        private String price;
        private String count;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("win_rate")
        private String winRate;
        /**
         * Parcels have no boolean writer here, so this flag travels as a single byte.
         */
        @SerializedName("is_buy")
        private boolean isBuy;
        private String left;
        private String summary;
        @SerializedName("left_desc")
        private String leftDesc;
        @SerializedName("count_desc")
        private String countDesc;
        @SerializedName("count_day")
        private String countDay;
        @SerializedName("vip_price")
        private String vipPrice;
        @SerializedName("win_info")
        private String winInfo;
        private String person;
        private String kind;
        private String reason;
        /**
         * The only int in the group, and the only field that setType can change after
         * deserialization.
         */
        private int type;

        /**
         * A public no-argument constructor lets a reflective mapper such as Gson build an empty
         * item and then fill its fields.
         */
        public GroupItem() {
        }

        public String getCount() {
            return count;
        }

        public String getCountDay() {
            return countDay;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getImg() {
            return img;
        }

        public String getKind() {
            return kind;
        }

        public String getLeft() {
            return left;
        }

        public String getLeftDesc() {
            return leftDesc;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPerson() {
            return person;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getWinRate() {
            return winRate;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns 0 because no file descriptors or other special objects are written into the
         * parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupId);
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.icon);
            dest.writeString(this.img);
            dest.writeString(this.price);
            dest.writeString(this.count);
            dest.writeString(this.oriPrice);
            dest.writeString(this.winRate);
            // Written as 1 for true and 0 for false. The reader treats any nonzero byte as true.
            dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
            dest.writeString(this.left);
            dest.writeString(this.summary);
            dest.writeString(this.leftDesc);
            dest.writeString(this.countDesc);
            dest.writeString(this.countDay);
            dest.writeString(this.vipPrice);
            dest.writeString(this.winInfo);
            dest.writeString(this.person);
            dest.writeString(this.kind);
            dest.writeString(this.reason);
            dest.writeInt(this.type);
        }

        /**
         * Rebuilds an item by reading the values that writeToParcel wrote, in the same order.
         * Adding, removing or reordering a field on one side without the other shifts every later
         * value.
         */
        protected GroupItem(Parcel in) {
            this.groupId = in.readString();
            this.title = in.readString();
            this.desc = in.readString();
            this.icon = in.readString();
            this.img = in.readString();
            this.price = in.readString();
            this.count = in.readString();
            this.oriPrice = in.readString();
            this.winRate = in.readString();
            // Reading with != 0 rather than == 1 turns any nonzero byte back into true.
            this.isBuy = in.readByte() != 0;
            this.left = in.readString();
            this.summary = in.readString();
            this.leftDesc = in.readString();
            this.countDesc = in.readString();
            this.countDay = in.readString();
            this.vipPrice = in.readString();
            this.winInfo = in.readString();
            this.person = in.readString();
            this.kind = in.readString();
            this.reason = in.readString();
            this.type = in.readInt();
        }

        /**
         * Android finds this public static field by name to rebuild GroupItem objects from a
         * Parcel. newArray makes correctly typed arrays for typed array reads.
         */
        public static final Parcelable.Creator<GroupItem> CREATOR = new Parcelable.Creator<GroupItem>() {
            @Override
            public GroupItem createFromParcel(Parcel source) {
                return new GroupItem(source);
            }

            @Override
            public GroupItem[] newArray(int size) {
                return new GroupItem[size];
            }
        };
    }

}
