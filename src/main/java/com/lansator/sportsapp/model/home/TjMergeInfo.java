/*
 * Holds one group-buy offer read from JSON and passes it between Android components as a
 * Parcelable. Gson fills the fields by their SerializedName keys. The offer owns a list of
 * participant entries and optional nested tip and share entities, and each nested type parcels
 * itself and is rebuilt through its own CREATOR. getHead pads the participant list with blank
 * entries, so a head row shows the joined members followed by empty slots. writeToParcel and the
 * Parcel constructor must handle fields in the same order, so a new field has to go at the same
 * position in both.
 */
package com.lansator.sportsapp.model.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 合买信息
 */
public class TjMergeInfo implements Parcelable {

    /**
     * 拼单中
     */
    public static final String STATUS_ING = "1";
    /**
     * 拼单成功
     */
    public static final String STATUS_SUCCESS = "2";
    /**
     * 拼单失败
     */
    public static final String STATUS_FAIL = "3";
    @SerializedName("id")
    private String id;

    @SerializedName("webId")
    private String webId;

    @SerializedName("price")
    private String price;

    @SerializedName("date_str")
    private String dateStr;

    /**
     * 还差几人
     */
    @SerializedName("need_more")
    private String needMore;

    /**
     * 拼单截止时间
     */
    @SerializedName("deadline")
    private String deadline;

    /**
     * 是否购买
     */
    @SerializedName("is_buy")
    private boolean isBuy;

    /**
     * May be null when the JSON has no such key. Read it through getItems, which returns an empty
     * list instead.
     */
    @SerializedName("items")
    private List<ItemsEntity> items;

    /**
     * 拼单状况，见 STATUS_ING / STATUS_SUCCESS / STATUS_FAIL
     */
    @SerializedName("status")
    private String status;

    /**
     * now, profit, desc, memberId, tj and share have no annotation, so under Gson's default naming
     * they match JSON keys spelled like the field names.
     */
    private String now;

    @SerializedName("status_name")
    private String statusName;

    private String profit;

    @SerializedName("profit_desc")
    private String profitDesc;

    private String desc;

    private TjEntity tj;

    private String memberId;

    private ShareEntity share;


    public String getDateStr() {
        return dateStr;
    }

    public String getDeadline() {
        return deadline;
    }

    public long getDeadlineVal() {
        // Converts the raw deadline string through NumberUtils.parseLong. getDeadline still
        // returns the unconverted text.
        return NumberUtils.parseLong(this.deadline);
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 已参与的成员，后面按还差的人数补上空位
     */
    public List<? extends GroupBuyHeadItem> getHead() {
        // Copies the list so the padding below never alters the stored items or the immutable
        // empty list that getItems can return.
        List<ItemsEntity> items = new ArrayList<>(getItems());
        // Example: needMore "3" with two joined members gives five entries, which are the two
        // members followed by three blank ItemsEntity objects. A count of zero or less adds no
        // padding.
        int size = NumberUtils.parseInt(needMore);
        for (int i = 0; i < size; i++) {
            // A blank entry has a null head and no nickname, but getDefaultRes still gives it the
            // add-user drawable.
            items.add(new ItemsEntity());
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public List<ItemsEntity> getItems() {
        // Never returns null. The empty list it returns is immutable, so callers must copy it
        // before adding to it.
        return this.items == null ? Collections.<ItemsEntity>emptyList() : this.items;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNeedMore() {
        return needMore;
    }

    public String getNow() {
        return now;
    }

    public String getPrice() {
        return price;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitDesc() {
        return profitDesc;
    }

    public ShareEntity getShare() {
        return share;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public TjEntity getTj() {
        return tj;
    }

    public String getWebId() {
        return webId;
    }

    public boolean isIsBuy() {
        // Returns the same flag as isBuy().
        return isBuy;
    }

    public boolean isBuy() {
        return this.isBuy;
    }

    /**
     * One participant in the offer, also used by getHead as a blank placeholder. Its four strings
     * are parcelled in declaration order.
     */
    public static class ItemsEntity implements GroupBuyHeadItem, Parcelable {

        @SerializedName("nickname")
        private String nickname;
        @SerializedName("head")
        private String head;
        @SerializedName("type")
        private String type;
        @SerializedName("type_name")
        private String typeName;

        public String getNickname() {
            return nickname;
        }

        @Override
        public String getHead() {
            return head;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        @Override
        public int getDefaultRes() {
            // Returns the same drawable for every entry, whether joined or blank.
            return R.drawable.icon_group_buy_user_add;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.head);
            dest.writeString(this.type);
            dest.writeString(this.typeName);
        }

        /**
         * Used by getHead to create blank placeholders.
         */
        public ItemsEntity() {
        }

        protected ItemsEntity(Parcel in) {
            this.nickname = in.readString();
            this.head = in.readString();
            this.type = in.readString();
            this.typeName = in.readString();
        }

        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }

    /**
     * Tip linked to the offer. Only id, title, expert and expertHead go through the parcel, so
     * titleSp is rebuilt on the first getTitleSp call after unparcelling.
     */
    public static class TjEntity implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("expert")
        private String expert;
        @SerializedName("expert_head")
        private String expertHead;

        /**
         * Cache for getTitleSp, built lazily on the first call.
         */
        private CharSequence titleSp;
        private String price;


        public String getExpert() {
            return expert;
        }

        public String getExpertHead() {
            return expertHead;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }


        public CharSequence getTitleSp(Context context) {
            // Built once per object. Later calls return the cached text even if they pass a
            // different Context.
            if (titleSp == null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(expert)) {
                    int color = ContextCompat.getColor(context, R.color.main_color);
                    ssb.append(expert);
                    // The span covers only the expert name just appended. For expert "AB" and
                    // title "T", the text becomes "AB : T" and the color spans indices 0 to 2. The
                    // span is exclusive at both ends, so text inserted at its edges stays
                    // uncolored.
                    ssb.setSpan(new ForegroundColorSpan(color), ssb.length() - expert.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" : ");
                }
                // With an empty expert, the result is the title alone, with no separator.
                ssb.append(title);
                titleSp = ssb;
            }

            return titleSp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.expert);
            dest.writeString(this.expertHead);
        }

        public TjEntity() {
        }

        protected TjEntity(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.expert = in.readString();
            this.expertHead = in.readString();
        }

        public static final Creator<TjEntity> CREATOR = new Creator<TjEntity>() {
            @Override
            public TjEntity createFromParcel(Parcel source) {
                return new TjEntity(source);
            }

            @Override
            public TjEntity[] newArray(int size) {
                return new TjEntity[size];
            }
        };
    }

    /**
     * Share content for the offer. Its four strings are parcelled and read back in declaration
     * order.
     */
    public static class ShareEntity implements Parcelable {

        @SerializedName("img")
        private String img;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("url")
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.url);
        }

        public ShareEntity() {
        }

        protected ShareEntity(Parcel in) {
            this.img = in.readString();
            this.title = in.readString();
            this.desc = in.readString();
            this.url = in.readString();
        }

        public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
            @Override
            public ShareEntity createFromParcel(Parcel source) {
                return new ShareEntity(source);
            }

            @Override
            public ShareEntity[] newArray(int size) {
                return new ShareEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values back in exactly this order. Moving one line on
        // only one side shifts every field after it.
        dest.writeString(this.id);
        dest.writeString(this.webId);
        dest.writeString(this.price);
        dest.writeString(this.needMore);
        dest.writeString(this.deadline);
        // The flag travels as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
        // A null list and an empty list are written differently. For a null list,
        // createTypedArrayList on the reading side yields null, which getItems covers.
        dest.writeTypedList(this.items);
        dest.writeString(this.status);
        dest.writeString(this.now);
        dest.writeString(this.statusName);
        dest.writeString(this.profit);
        dest.writeString(this.profitDesc);
        dest.writeString(this.desc);
        // Nested entities are written with their class name, so the reader needs a class loader to
        // find their CREATOR.
        dest.writeParcelable(this.tj, flags);
        dest.writeString(this.memberId);
        dest.writeParcelable(this.share, flags);
        // dateStr is declared early but written last, so the constructor must also read it last.
        dest.writeString(this.dateStr);
    }

    public TjMergeInfo() {
    }

    /**
     * Mirrors writeToParcel field for field. Both methods must change together.
     */
    protected TjMergeInfo(Parcel in) {
        this.id = in.readString();
        this.webId = in.readString();
        this.price = in.readString();
        this.needMore = in.readString();
        this.deadline = in.readString();
        this.isBuy = in.readByte() != 0;
        this.items = in.createTypedArrayList(ItemsEntity.CREATOR);
        this.status = in.readString();
        this.now = in.readString();
        this.statusName = in.readString();
        this.profit = in.readString();
        this.profitDesc = in.readString();
        this.desc = in.readString();
        this.tj = in.readParcelable(TjEntity.class.getClassLoader());
        this.memberId = in.readString();
        this.share = in.readParcelable(ShareEntity.class.getClassLoader());
        this.dateStr = in.readString();
    }

    /**
     * Android uses this creator to rebuild offers, and arrays of offers, from a Parcel.
     */
    public static final Parcelable.Creator<TjMergeInfo> CREATOR = new Parcelable.Creator<TjMergeInfo>() {
        @Override
        public TjMergeInfo createFromParcel(Parcel source) {
            return new TjMergeInfo(source);
        }

        @Override
        public TjMergeInfo[] newArray(int size) {
            return new TjMergeInfo[size];
        }
    };
}
