/*
 * Holds a privacy-policy page and implements Parcelable so it can travel through an Android
 * Parcel. Gson fills the page (title, head, content, tips) and a list of footer links.
 * writeToParcel and each Parcel constructor must handle fields in the same order.
 * FootEntity.CREATOR rebuilds the footer list on the reading side.
 */
package com.lansator.bst.model.home.potocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PrivacyPolicyInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("head")
    private String head;
    @SerializedName("content")
    private String content;//内容
    private String tips;
    @SerializedName("foot")
    private List<FootEntity> foot;

    public String getContent() {
        return content;
    }

    /**
     * When neither the JSON nor the Parcel carried a footer list, foot is null and this returns an
     * immutable empty list.
     */
    public List<FootEntity> getFoot() {
        return foot == null ? Collections.emptyList() : foot;
    }

    public String getHead() {
        return head;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves every field null until Gson or the Parcel constructor fills it.
     */
    public PrivacyPolicyInfo() {

    }

    public static class FootEntity implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }


        public String getUrl() {
            return url;
        }

        public FootEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written name first, then url; the Parcel constructor below must read them in that
            // same order.
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        /**
         * Reads in write order; swapping the two reads would silently exchange name and url.
         */
        protected FootEntity(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        public static final Parcelable.Creator<FootEntity> CREATOR = new Parcelable.Creator<FootEntity>() {
            @Override
            public FootEntity createFromParcel(Parcel source) {
                return new FootEntity(source);
            }

            @Override
            public FootEntity[] newArray(int size) {
                return new FootEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.head);
        dest.writeString(this.content);
        dest.writeString(this.tips);
        // writeTypedList writes a -1 marker for a null list, which createTypedArrayList reads back
        // as null, so a null foot survives the round trip.
        dest.writeTypedList(this.foot);
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them; any reorder on one
     * side only would shift values into the wrong fields.
     */
    protected PrivacyPolicyInfo(Parcel in) {
        this.title = in.readString();
        this.head = in.readString();
        this.content = in.readString();
        this.tips = in.readString();
        this.foot = in.createTypedArrayList(FootEntity.CREATOR);
    }

    public static final Parcelable.Creator<PrivacyPolicyInfo> CREATOR = new Parcelable.Creator<PrivacyPolicyInfo>() {
        @Override
        public PrivacyPolicyInfo createFromParcel(Parcel source) {
            return new PrivacyPolicyInfo(source);
        }

        @Override
        public PrivacyPolicyInfo[] newArray(int size) {
            return new PrivacyPolicyInfo[size];
        }
    };
}
