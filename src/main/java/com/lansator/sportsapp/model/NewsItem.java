/*
 * Represents one news entry. It is mapped to the NewsItem table through ORM annotations, passed
 * between Android components as a Parcelable and is also Serializable. The protected Parcel
 * constructor and writeToParcel must handle the same fields in the same order; subNews and
 * commentText take no part in that exchange. Several getters fill in missing values: getReadTime
 * and getReadTimeStr store what they compute, while getPostTime and getSubNews do not.
 * getCommendText builds a colored label once and caches it.
 */
package com.lansator.sportsapp.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新闻项
 */
@Table(name = "NewsItem")
public class NewsItem implements Serializable, Parcelable {

    /**
     * View type codes 1 to 5, held in viewType; no method here interprets them.
     */
    public static final int VIEW_TYPE_DIVIDER = 5;
    public static final int VIEW_TYPE_BIG = 2;
    public static final int VIEW_TYPE_SPECIAL = 4;
    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_EXPERT_COMMENT = 3;

    /**
     * Rebuilds items from a Parcel through the protected constructor, which must stay in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
    private static final long serialVersionUID = -4005924033696791020L;
    /**
     * Local row key used by the ORM, separate from the Id stored in column mid; reached through
     * getOid and setOid.
     */
    @Column(name = "_id")
    @Id
    private int _id;
    @Column(name = "mid")
    private int Id;
    /**
     * Public as well as wrapped by a getter and setter, so code can change it without going
     * through either.
     */
    @Column(name = "fgoldtype")
    public int FGOLDTYPE;
    @Column(name = "readtime")
    private Date ReadTime;
    @Column(name = "readtimestr")
    private String ReadTimeStr;
    /**
     * Starts at 2 until set.
     */
    @Column(name = "hadCaiOrZan")
    private int hadCaiOrZan = 2;
    @Column(name = "ftitle")
    private String FTITLE;
    private String FTAG;
    @Column(name = "fsummary")
    private String FSUMMARY;
    @Column(name = "img")
    private String Img;
    @Column(name = "url")
    private String Url;
    @Column(name = "ftype")
    private int FTYPE = 0;
    @Column(name = "fexpertname")
    private String FEXPERTNAME;
    @Column(name = "fexpertcomment")
    private String FEXPERTCOMMENT;
    @Column(name = "fexpertcolor")
    private String FEXPERTCOLOR;
    /**
     * Neither annotated nor parceled, so a parceled copy has null here and getSubNews then yields
     * an empty list.
     */
    private List<NewsItem> subNews;
    //图片的信息
    private String ImgTitle;
    private String ImgTitle2;
    private String ImgTitleColor;
    private String ImgTitle2Color;
    @Column(name = "fdisplaymodel")
    private int FDisplayModel;
    /**
     * Not annotated but parceled; written through setHasRed and read through hasRead().
     */
    private boolean hasRead;
    @Column(name = "viewcnt")
    private String ViewCnt;
    @Column(name = "moduleid")
    private int ModuleId;
    @Column(name = "bojingtype")
    private int BoJingType;
    /**
     * Defaults to a fixed label rather than null, so a new item has a source until it is
     * overwritten.
     */
    @Column(name = "source")
    private String Source = "示例体育站";
    @Column(name = "posttime")
    private Date PostTime;
    @Column(name = "hasmp3")
    private boolean HasMp3;
    @Column(name = "hasvideo")
    private boolean HasVideo;
    /**
     * The transient modifier keeps it out of Java serialization, and it is not parceled either;
     * getCommendText rebuilds it whenever it is empty.
     */
    private transient Spanned commentText;
    @Column(name = "ishot")
    private boolean IsHot;
    /**
     * viewType and expanded are not annotated but are parceled last, after hasRead.
     */
    private int viewType;
    private boolean expanded = false;

    public NewsItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field on
     * one side alone shifts every later value.
     */
    protected NewsItem(Parcel in) {
        _id = in.readInt();
        Id = in.readInt();
        // -1 is the marker writeToParcel uses for a null date.
        long tmpReadTime = in.readLong();
        ReadTime = tmpReadTime == -1 ? null : new Date(tmpReadTime);
        ReadTimeStr = in.readString();
        hadCaiOrZan = in.readInt();
        FTITLE = in.readString();
        FTAG = in.readString();
        FSUMMARY = in.readString();
        Img = in.readString();
        Url = in.readString();
        FGOLDTYPE = in.readInt();
        FTYPE = in.readInt();
        FEXPERTNAME = in.readString();
        FEXPERTCOMMENT = in.readString();
        FEXPERTCOLOR = in.readString();
        ViewCnt = in.readString();
        FDisplayModel = in.readInt();
        ModuleId = in.readInt();
        BoJingType = in.readInt();
        Source = in.readString();
        long tmpPostTime = in.readLong();
        PostTime = tmpPostTime == -1 ? null : new Date(tmpPostTime);
        // Booleans travel as single bytes; any non-zero byte means true.
        HasMp3 = in.readByte() != 0;
        HasVideo = in.readByte() != 0;
        IsHot = in.readByte() != 0;
        ImgTitle = in.readString();
        ImgTitle2 = in.readString();
        ImgTitleColor = in.readString();
        ImgTitle2Color = in.readString();
        hasRead = in.readByte() != 0;
        viewType = in.readInt();
        expanded = in.readByte() != 0;
    }

    public int getBoJingType() {
        return BoJingType;
    }

    /**
     * Builds the label only when the cache is null or empty. For example, name "Expert" and
     * comment "Nice" give "[Expert]: Nice", and a null field prints as "null". The color comes
     * from the first context passed; later calls return the cached result whatever context they
     * get.
     */
    public CharSequence getCommendText(Context context) {
        if (TextUtils.isEmpty(commentText)) {
            String text = String.format("[%s]: %s", FEXPERTNAME, FEXPERTCOMMENT);
            commentText = SpanUtil.colorize(text, new int[]{ContextCompat.getColor(context, R.color.main_color)});
        }
        return commentText;
    }

    public int getFDisplayModel() {
        return FDisplayModel;
    }

    public String getFEXPERTCOLOR() {
        return FEXPERTCOLOR;
    }

    public String getFEXPERTCOMMENT() {
        return FEXPERTCOMMENT;
    }

    public String getFEXPERTNAME() {
        return FEXPERTNAME;
    }

    public int getFGOLDTYPE() {
        return FGOLDTYPE;
    }

    public String getFSUMMARY() {
        return FSUMMARY;
    }

    public String getFTAG() {
        return FTAG;
    }

    public String getFTITLE() {
        return FTITLE;
    }

    public int getFTYPE() {
        return FTYPE;
    }

    public int getHadCaiOrZan() {
        return hadCaiOrZan;
    }

    public int getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public String getImgTitle() {
        return ImgTitle;
    }

    public String getImgTitle2() {
        return ImgTitle2;
    }

    public String getImgTitle2Color() {
        return ImgTitle2Color;
    }

    public String getImgTitleColor() {
        return ImgTitleColor;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public int getOid() {
        return _id;
    }

    /**
     * Falls back to the current time without storing it, so an unset item reports a different time
     * on each call.
     */
    public Date getPostTime() {
        return PostTime == null ? new Date() : PostTime;
    }

    /**
     * Unlike getPostTime, this stores the current time on the first call. Later calls and
     * getReadTimeStr then see the same value.
     */
    public Date getReadTime() {
        if (ReadTime == null) {
            ReadTime = new Date();
        }
        return ReadTime;
    }

    /**
     * Formats ReadTime into a 19-character string only when no string is cached and ReadTime is
     * set. It does not call getReadTime, so with neither set it returns the empty or null string
     * as it stands. A cached string is not refreshed by a later setReadTime.
     */
    public String getReadTimeStr() {
        if (AbStrUtil.isEmpty(ReadTimeStr)) {
            if (ReadTime != null) {
                ReadTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", ReadTime).toString();
            }
        }
        return ReadTimeStr;
    }

    public String getSource() {
        return Source;
    }

    /**
     * When subNews is null, returns a fresh empty list without storing it, so elements added to
     * that list are lost.
     */
    public List<NewsItem> getSubNews() {
        return subNews == null ? new ArrayList<NewsItem>() : subNews;
    }

    /**
     * Same field as getFTITLE.
     */
    public String getTitle() {
        return FTITLE;
    }

    public String getUrl() {
        return Url;
    }

    public String getViewCnt() {
        return ViewCnt;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean hasRead() {
        return hasRead;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 是否有音频文件
     */
    public boolean isHasMp3() {
        return HasMp3;
    }

    /**
     * 是否有视频文件
     */
    public boolean isHasVideo() {
        return HasVideo;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setBoJingType(int boJingType) {
        BoJingType = boJingType;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFDisplayModel(int fDisplayModel) {
        this.FDisplayModel = fDisplayModel;
    }

    public void setFEXPERTCOLOR(String fEXPERTCOLOR) {
        FEXPERTCOLOR = fEXPERTCOLOR;
    }

    public void setFEXPERTCOMMENT(String fEXPERTCOMMENT) {
        FEXPERTCOMMENT = fEXPERTCOMMENT;
    }

    public void setFEXPERTNAME(String fEXPERTNAME) {
        FEXPERTNAME = fEXPERTNAME;
    }

    public void setFGOLDTYPE(int fGOLDTYPE) {
        this.FGOLDTYPE = fGOLDTYPE;
    }

    public void setFSUMMARY(String fSUMMARY) {
        FSUMMARY = fSUMMARY;
    }

    public void setFTAG(String fTAG) {
        FTAG = fTAG;
    }

    public void setFTITLE(String fTITLE) {
        FTITLE = fTITLE;
    }

    public void setFTYPE(int fTYPE) {
        FTYPE = fTYPE;
    }

    public void setHadCaiOrZan(int hadCaiOrZan) {
        this.hadCaiOrZan = hadCaiOrZan;
    }

    public void setHasMp3(boolean hasMp3) {
        HasMp3 = hasMp3;
    }

    public void setHasRed(boolean isRead) {
        this.hasRead = isRead;
    }

    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setImg(String img) {
        Img = img;
    }

    public void setImgTitle(String imgTitle) {
        ImgTitle = imgTitle;
    }

    public void setImgTitle2(String imgTitle2) {
        ImgTitle2 = imgTitle2;
    }

    public void setImgTitle2Color(String imgTitle2Color) {
        ImgTitle2Color = imgTitle2Color;
    }

    public void setImgTitleColor(String imgTitleColor) {
        ImgTitleColor = imgTitleColor;
    }

    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    public void setOid(int oid) {
        this._id = oid;
    }

    public void setPostTime(Date postTime) {
        PostTime = postTime;
    }

    public void setReadTime(Date readTime) {
        this.ReadTime = readTime;
    }

    public void setReadTimeStr(String readTimeStr) {
        ReadTimeStr = readTimeStr;
    }

    public void setSource(String source) {
        Source = source;
    }

    /**
     * Same field as setFTITLE.
     */
    public void setTitle(String title) {
        this.FTITLE = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setViewCnt(String viewCnt) {
        ViewCnt = viewCnt;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeInt(this.Id);
        // A null date is written as -1, so a Date whose millisecond value is exactly -1 comes back
        // as null.
        dest.writeLong(this.ReadTime != null ? this.ReadTime.getTime() : -1);
        dest.writeString(this.ReadTimeStr);
        dest.writeInt(this.hadCaiOrZan);
        dest.writeString(this.FTITLE);
        dest.writeString(this.FTAG);
        dest.writeString(this.FSUMMARY);
        dest.writeString(this.Img);
        dest.writeString(this.Url);
        dest.writeInt(this.FGOLDTYPE);
        dest.writeInt(this.FTYPE);
        dest.writeString(this.FEXPERTNAME);
        dest.writeString(this.FEXPERTCOMMENT);
        dest.writeString(this.FEXPERTCOLOR);
        dest.writeString(this.ViewCnt);
        dest.writeInt(this.FDisplayModel);
        dest.writeInt(this.ModuleId);
        dest.writeInt(this.BoJingType);
        dest.writeString(this.Source);
        dest.writeLong(this.PostTime != null ? this.PostTime.getTime() : -1);
        // Booleans are written as 1 or 0 bytes.
        dest.writeByte(this.HasMp3 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HasVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHot ? (byte) 1 : (byte) 0);
        dest.writeString(this.ImgTitle);
        dest.writeString(this.ImgTitle2);
        dest.writeString(this.ImgTitleColor);
        dest.writeString(this.ImgTitle2Color);
        dest.writeByte(this.hasRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.viewType);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    }
}
