/*
 * Holds the recommendation page payload: the outer model's Data field carries a DataEntity of
 * parallel lists, and each list element is a small read-only record. Every list getter in these
 * classes returns a new empty list in place of null. The hasNew methods turn a string newCount
 * into a boolean through NumberUtils.parseInt. FastEntity, GoldEntity and ProductEntity can travel
 * through an Android Parcel, and GoldEntity nests the other two, so its parcel layout depends on
 * theirs.
 */
package com.lansator.sportsapp.model.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.util.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyInfo extends ABaseModel {

    /**
     * These codes are Strings rather than ints, so any comparison with a type value must use
     * equals. The VIEW_TYPE_FAST_* codes below are ints, and FastEntity.viewType starts at
     * VIEW_TYPE_FAST_SMALL.
     */
    public static final String COOL_TYPE_QUESTION = "1";
    public static final String COOL_TYPE_VIDEO = "2";
    public static final int VIEW_TYPE_FAST_BIG = 0;
    public static final int VIEW_TYPE_FAST_SMALL = 1;

    /**
     * Null until assigned; getData returns it without any fallback, so callers must check it
     * before reaching the lists.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Any list field may be absent. Its getter then returns a new empty ArrayList that is not
     * stored back, so items added to that list are lost. A present list is returned itself, so
     * edits to it reach the model. goldTj reuses FastEntity, the same record type as fast.
     */
    public static class DataEntity {
        private List<ExpertTjEntity> expertTj;
        private String newAll;
        private List<ExpertsEntity> experts;
        private List<FastEntity> fast;
        private List<NiusEntitiy> nius;
        private List<ProductExpertModel.GroupsEntity> groups;
        private List<ExpertListData> newProList;
        private List<RaidersEntity> raiders;
        private List<NewTjEntity> newTj;
        private List<CoolEntity> cool;
        private List<FastEntity> goldTj;
        private List<GoldEntity>    gold;


        public List<CoolEntity> getCool() {
            return cool == null ? new ArrayList<CoolEntity>() : cool;
        }

        public List<ExpertTjEntity> getExpertTj() {
            return expertTj == null ? new ArrayList<ExpertTjEntity>() : expertTj;
        }

        public List<ExpertsEntity> getExperts() {
            return experts == null ? new ArrayList<ExpertsEntity>() : experts;
        }

        public List<FastEntity> getFast() {
            return fast == null ? new ArrayList<FastEntity>() : fast;
        }

        public List<NiusEntitiy> getNius() {
            return nius == null ? new ArrayList<NiusEntitiy>() : nius;
        }

        public List<ProductExpertModel.GroupsEntity> getGroups() {
            return groups == null ? new ArrayList<ProductExpertModel.GroupsEntity>() : groups;
        }

        public List<ExpertListData> getNewProList() {
            return newProList == null ? new ArrayList<ExpertListData>() : newProList;
        }

        public List<RaidersEntity> getRaiders() {
            return raiders == null ? new ArrayList<RaidersEntity>() : raiders;
        }

        public List<NewTjEntity> getNewTj() {
            return newTj == null ? new ArrayList<NewTjEntity>() : newTj;
        }

        public List<FastEntity> getGoldTj() {
            return goldTj == null ? new ArrayList<FastEntity>() : goldTj;
        }

        public List<GoldEntity> getGold() {
            return gold == null ? new ArrayList<GoldEntity>() : gold;
        }

        /**
         * Unlike the list getters, this has no fallback and may return null.
         */
        public String getNewAll() {
            return newAll;
        }
    }

    public static class ExpertTjEntity {

        private String img;
        private String productId;
        private String newCount;
        private String productName;
        private boolean isGold;

        public String getImg() {
            return img;
        }

        public String getProductId() {
            return productId;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isGold() {
            return isGold;
        }

        /**
         * True only when NumberUtils.parseInt of newCount is above zero: "3" gives true and "0"
         * gives false. The same test recurs in the other entities' hasNew methods.
         */
        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }

    }

    public static class ExpertsEntity {

        private String img;
        private String name;
        private String newCount;
        private String expertId;
        private String winInfo;
        private String desc;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Same newCount test as ExpertTjEntity.hasNew; the raw string is still available through
         * getNewCount.
         */
        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }
    }

    /**
     * Both Parcelable and Serializable. The Parcel path copies all twelve fields explicitly. Java
     * serialization skips the static CREATOR, as it does every static.
     */
    public static class FastEntity implements Parcelable, Serializable {

        private String groupId;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        private boolean isBuy;
        private String url;
        private String location;
        private boolean isWin;
        /**
         * These defaults hold for objects built with the no-arg constructor: type "1" and the
         * small view type. The Parcel constructor runs these initializers too, then overwrites
         * both with the parceled values.
         */
        private String type = "1";
        private int viewType = VIEW_TYPE_FAST_SMALL;

        public String getGroupId() { return groupId;}

        /**
         * url and viewType are the only fields that can change after construction; for example,
         * setViewType(VIEW_TYPE_FAST_BIG) sets the code to 0.
         */
        public void setUrl(String url) { this.url = url;}

        public void setViewType(int viewType) { this.viewType = viewType;}

        public String getDesc() {
            return desc;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getLocation() {
            return location;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean isIsWin() {
            return isWin;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * Leaves every String null and both booleans false, with type "1" and viewType
         * VIEW_TYPE_FAST_SMALL.
         */
        public FastEntity() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the read order in FastEntity(Parcel). Adding, removing or
            // reordering a write without the matching read shifts every later field. Each boolean
            // goes out as one byte, 1 for true and 0 for false.
            dest.writeString(this.groupId);
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeString(this.desc);
            dest.writeString(this.icon);
            dest.writeString(this.newCount);
            dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
            dest.writeString(this.url);
            dest.writeString(this.location);
            dest.writeByte(this.isWin ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeInt(this.viewType);
        }

        /**
         * Reads in exactly the write order, and any nonzero byte becomes true. GoldEntity also
         * reaches this constructor through FastEntity.CREATOR for each element of its group list.
         */
        protected FastEntity(Parcel in) {
            this.groupId = in.readString();
            this.title = in.readString();
            this.summary = in.readString();
            this.desc = in.readString();
            this.icon = in.readString();
            this.newCount = in.readString();
            this.isBuy = in.readByte() != 0;
            this.url = in.readString();
            this.location = in.readString();
            this.isWin = in.readByte() != 0;
            this.type = in.readString();
            this.viewType = in.readInt();
        }

        /**
         * GoldEntity passes this to createTypedArrayList. createFromParcel delegates to the
         * protected constructor, and newArray allocates an array of nulls.
         */
        public static final Creator<FastEntity> CREATOR = new Creator<FastEntity>() {
            @Override
            public FastEntity createFromParcel(Parcel source) {
                return new FastEntity(source);
            }

            @Override
            public FastEntity[] newArray(int size) {
                return new FastEntity[size];
            }
        };
    }

    /**
     * Read-only record: price and winRate stay strings as delivered, and only newCount is
     * interpreted, by hasNew.
     */
    public static class NiusEntitiy {
        private String memberId;
        private String specialty;
        private String newCount;
        private String icon;
        private String price;
        private String winRate;
        private String name;
        private String type;
        private String desc;

        public String getMemberId() {
            return memberId;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }
    }

    /**
     * Has nearly the same fields as FastEntity plus count, but is neither Parcelable nor
     * Serializable. Its type has no default, so it stays null when absent.
     */
    public static class RaidersEntity {

        private String count;
        private String title;
        private String desc;
        private String icon;
        private String summary;
        private String location;
        private boolean isBuy;
        private String newCount;
        private boolean isWin;
        private String type;
        private String groupId;
        private String url;

        public String getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getLocation() {
            return location;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean isWin() {
            return isWin;
        }

        public String getType() {
            return type;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }
    }

    /**
     * Has no hasNew test and no derived values; each getter returns the stored string, which may
     * be null.
     */
    public static class NewTjEntity {

        private String productId;
        private String color;
        private String url;
        private String winInfo;
        private String msg;

        public String getProductId() {
            return productId;
        }

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * type is a String, so it matches COOL_TYPE_QUESTION or COOL_TYPE_VIDEO only through equals.
     * productIds is held as one String, not a list.
     */
    public static class CoolEntity {

        private String desc;
        private String summary;
        private String icon;
        private String newCount;
        private String productIds;
        private String title;
        private String type;
        private List<ExpertEntity> expert;

        /**
         * Falls back to a new empty list, so callers can iterate without a null check.
         */
        public List<ExpertEntity> getExpert() {
            return expert == null ? new ArrayList<ExpertEntity>() : expert;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean hasNew() {
            return NumberUtils.parseInt(newCount) > 0;
        }

    }


    /**
     * num is kept as a string and is never parsed here.
     */
    public static class ExpertEntity {
        private String img;
        private String num;

        public String getImg() {
            return img;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Parcelable only. Its parcel holds six strings, then two typed lists, ProductEntity items
     * before FastEntity items, so any change to either nested layout also changes this one.
     */
    public static class GoldEntity implements Parcelable {

        private String newCount;
        private String title;
        private String summary;
        private String icon;
        private String type;
        private String productIds;
        private List<ProductEntity> product;
        private List<FastEntity> group;

        public String getNewCount() {
            return newCount;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getProductIds() {
            return productIds;
        }

        public List<ProductEntity> getProduct() {
            return product == null ? new ArrayList<ProductEntity>() : product;
        }

        public List<FastEntity> getGroup() {
            return group == null ? new ArrayList<FastEntity>() : group;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order (title comes before newCount) and
            // must match GoldEntity(Parcel), not the declarations. writeTypedList writes a null
            // list as a -1 marker, and createTypedArrayList reads that back as null, so getProduct
            // and getGroup then supply empty lists.
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeString(this.icon);
            dest.writeString(this.newCount);
            dest.writeString(this.productIds);
            dest.writeString(this.type);
            dest.writeTypedList(this.product);
            dest.writeTypedList(this.group);
        }

        public GoldEntity() {
        }

        /**
         * Reads back in write order. Each nested list is rebuilt with its element type's CREATOR,
         * so each FastEntity in group is read with all twelve of its fields.
         */
        protected GoldEntity(Parcel in) {
            this.title = in.readString();
            this.summary = in.readString();
            this.icon = in.readString();
            this.newCount = in.readString();
            this.productIds = in.readString();
            this.type = in.readString();
            this.product = in.createTypedArrayList(ProductEntity.CREATOR);
            this.group = in.createTypedArrayList(FastEntity.CREATOR);
        }

        /**
         * Lets Parcel rebuild GoldEntity objects; createFromParcel delegates to the protected
         * constructor.
         */
        public static final Parcelable.Creator<GoldEntity> CREATOR = new Parcelable.Creator<GoldEntity>() {
            @Override
            public GoldEntity createFromParcel(Parcel source) {
                return new GoldEntity(source);
            }

            @Override
            public GoldEntity[] newArray(int size) {
                return new GoldEntity[size];
            }
        };
    }


    /**
     * Parcelable record nested in GoldEntity.product; its getters have no fallbacks and return
     * null for absent strings.
     */
    public static class ProductEntity implements Parcelable {
        private String concerns;
        private String productId;
        private String no;
        private boolean isConcern;
        private String title;

        public String getConcerns() {
            return concerns;
        }

        public String getProductId() {
            return productId;
        }

        public String getNo() {
            return no;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes productId, title, no and concerns, then isConcern as one byte. The Parcel
            // constructor reads the same sequence, and any change must be made in both.
            dest.writeString(this.productId);
            dest.writeString(this.title);
            dest.writeString(this.no);
            dest.writeString(this.concerns);
            dest.writeByte(this.isConcern ? (byte) 1 : (byte) 0);
        }

        public ProductEntity() {
        }

        protected ProductEntity(Parcel in) {
            this.productId = in.readString();
            this.title = in.readString();
            this.no = in.readString();
            this.concerns = in.readString();
            this.isConcern = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
            @Override
            public ProductEntity createFromParcel(Parcel source) {
                return new ProductEntity(source);
            }

            @Override
            public ProductEntity[] newArray(int size) {
                return new ProductEntity[size];
            }
        };
    }
}
