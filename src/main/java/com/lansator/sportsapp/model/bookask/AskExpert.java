/*
 * Holds one expert of the question-and-answer module as Gson fills it from JSON, plus two view
 * flags (select, isCommonReply) that the app sets itself, and lets it travel between Android
 * components as a Parcelable. Gson maps the JSON keys "id" and "qaIncome" by annotation and the
 * other fields by their own names. writeToParcel and the Parcel constructor must list the fifteen
 * values in the same order and with the same types, because a Parcel is read back by position.
 * equals and hashCode both rest on id, so experts are matched in lists and sets by that value.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问答模块专家（查询专家)
 */

public class AskExpert implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * Kept as the raw int from the server; isAttention() reports true only for 1, so 0, 2 or any
     * other value reads as false.
     */
    private int isAttention;
    private String info;
    private String headImage;
    /**
     * 展开详情
     */
    private boolean select;

    private double price;

    @SerializedName("qaIncome")
    private String income;

    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private int questionCount;
    private int answerCount;

    /**
     * 是否被普通回复中选中的
     */
    private boolean isCommonReply;

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String description;
    private String replyCount;
    private String likedCount;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter and setter differ in type: setIsAttention takes the int flag and this returns a
     * boolean, so setIsAttention(1) gives true and setIsAttention(0) gives false.
     */
    public boolean isAttention() {
        return 1 == isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(String likedCount) {
        this.likedCount = likedCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check, rather than instanceof, means a subclass instance never equals an
        // AskExpert.
        if (null != obj && AskExpert.class == obj.getClass()) {
            AskExpert expert = (AskExpert) obj;
            // A null id equals only another null id, and an id that is not numeric and differs as
            // a string is not equal.
            if (null == this.id || null == expert.id) {
                return this.id == expert.id;
            }
            // Ids that differ as text may still match as numbers: "12" and "12.0" both parse to
            // 12.0, so those two experts are equal, while "12" against "abc" throws on parsing and
            // yields false.
            try {
                return this.id.equals(expert.id) || Double.parseDouble(this.id) == (Double.parseDouble(expert.id));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same id field that equals compares; id must be set before an AskExpert goes
        // into a hash-based collection, since a null id here throws NullPointerException.
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same fifteen values in
        // the same sequence, so adding or moving a field means changing both places together.
        // Booleans go as one byte, 1 for true and 0 for false.
        dest.writeString(this.replyCount);
        dest.writeString(this.likedCount);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headImage);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isAttention);
        dest.writeDouble(this.price);
        dest.writeString(this.income);
        dest.writeString(this.info);
        dest.writeString(this.memberId);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.answerCount);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    public AskExpert() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; any byte other than 0 becomes true.
     */
    protected AskExpert(Parcel in) {
        this.replyCount = in.readString();
        this.likedCount = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.headImage = in.readString();
        this.select = in.readByte() != 0;
        this.isAttention = in.readInt();
        this.price = in.readDouble();
        this.income = in.readString();
        this.info = in.readString();
        this.memberId = in.readString();
        this.questionCount = in.readInt();
        this.answerCount = in.readInt();
        this.isCommonReply = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, including the elements of lists that
     * the result classes write with writeTypedList.
     */
    public static final Creator<AskExpert> CREATOR = new Creator<AskExpert>() {
        @Override
        public AskExpert createFromParcel(Parcel source) {
            return new AskExpert(source);
        }

        @Override
        public AskExpert[] newArray(int size) {
            return new AskExpert[size];
        }
    };
}
