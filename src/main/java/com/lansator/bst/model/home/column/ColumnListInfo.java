/*
 * Holds one page of a Gson-mapped article list: paging fields, optional expert entries and the
 * article rows in ListEntity. ListEntity turns raw string fields into display values. It parses
 * numbers, formats the post time and builds styled CharSequences for tags, the title badge and
 * comment previews. Each styled value is built on its first call and cached in a field, so later
 * changes to the source fields or a different Context are not reflected. List getters fall back to
 * an immutable empty list, except getList, which can return null.
 */
package com.lansator.bst.model.home.column;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.RoundRectBackgroundSpan;
import com.lansator.bst.common.span.RoundRectBorderSpan;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.Collections;
import java.util.List;

/**
 * 要闻文章列表
 */

public class ColumnListInfo {

    private static final int COLOR_ANALYZE = -30669;
    private static final int COLOR_AUDIO = -7683459;
    private static final int COLOR_VIDEO = -1420195;

    public static final int DETAIL_TYPE_RELATION = 0;// 相关新闻
    public static final int DETAIL_TYPE_HOT = 1;// 热门新闻

    public static final String MODEL_NEWS = "1";
    public static final String MODEL_NEWS_IMG = "3";
    public static final String MODEL_THREE_IMG = "2";
    public static final String MODEL_COLUMN = "11";
    public static final String MODEL_COLUMN_IMG = "13";

    /**
     * Paging cursor values returned as received; they are not parsed here.
     */
    private String key;
    private String lastId;
    private String hasNext;
    @SerializedName("expert_list")
    private List<ExpertEntity> expertList;

    public List<ExpertEntity> getExpertList() {
        // Returns an immutable empty list when the JSON had no expert_list, so callers can iterate
        // without a null check but must not add to it.
        return expertList == null ? Collections.<ExpertEntity>emptyList() : expertList;
    }

    private List<ListEntity> list;

    public String getHasNext() {
        return hasNext;
    }

    public String getKey() {
        return key;
    }

    public String getLastId() {
        return lastId;
    }

    /**
     * Unlike the other list getters, this returns the raw field, so it is null when the JSON had
     * no list.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public boolean hasNext() {
        // Only the exact string "1" means another page exists; null, "0" or any other value reads
        // as the last page.
        return "1".equals(hasNext);
    }

    public static class ExpertEntity {

        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }
    }

    public static class TagEntity {

        private String name;
        private String color;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One comment line used by both the hot-comment and expert-comment previews; only expertName
     * and content feed the spans.
     */
    public static class CommentEntity {

        private String id;
        @SerializedName("expert_name")
        private String expertName;
        private String content;

        public String getContent() {
            return content;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getId() {
            return id;
        }
    }

    public static class ListEntity {

        private String cover_id;
        private String description;
        private String id;
        private String title;
        private String create_time;
        private String date;
        private String displaymodel;
        private String tag_name;
        private String category_id;
        private String subtitle;
        private String num;
        private String hlink;
        @SerializedName("comment_count")
        private String commentCount;
        @SerializedName("news_id")
        private String newsId;
        private String cover_id2;
        private String cover_id3;
        private String uid;
        @SerializedName("last_comment")
        private String lastComment;
        @SerializedName("hot_comment_list")
        private List<CommentEntity> hotCommentList;
        //专席评论
        @SerializedName("expert_comment")
        private List<CommentEntity> expertComment;
        private String expertid;
        private String expertname;
        public List<TagEntity> tag;
        private String praise;
        @SerializedName("read_count")
        private String readCount;

        /**
         * Cache for getTitleText; rebuilt only while it is null or empty.
         */
        private CharSequence mTitleText;

        private List<String> img;

        @SerializedName("new_logo")
        private String newLogo;

        @SerializedName("tag_color")
        private String tagColor;

        @SerializedName("cover_width")
        private String coverWidth;
        @SerializedName("cover_height")
        private String coverHeight;

        @SerializedName("title_model")
        private String titleModel;

        private String videourl;
        private String expert_img;
        private String mp3url;

        @SerializedName("match_time")
        private String matchTime;

        /**
         * Cache for getTagSp; built with the Context of the first call.
         */
        private CharSequence tagSp;
        private String url;
        private String type_name;

        /**
         * Not filled from the listed JSON keys here; stays 0 (DETAIL_TYPE_RELATION) unless
         * setDetailType is called.
         */
        private int detailType;//详情类型(热门新闻,相关新闻)
        @SerializedName("type_color")
        private String typeColor;
        private CharSequence expertCommentSp;
        private CharSequence hotCommentSp;

        public String getCategory_id() {
            return category_id;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getCoverHeight() {
            return coverHeight;
        }

        public String getCoverWidth() {
            return coverWidth;
        }

        public String getCover_id() {
            return cover_id;
        }

        public String getCover_id2() {
            return cover_id2;
        }

        public String getCover_id3() {
            return cover_id3;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public int getDetailType() {
            return detailType;
        }

        public String getDisplaymodel() {
            return displaymodel;
        }

        public List<CommentEntity> getExpertComment() {
            // The empty-list fallback is what lets getExpertCommentSp use the raw field after its
            // isEmpty check without a null check.
            return expertComment == null ? Collections.<CommentEntity>emptyList() : expertComment;
        }

        public CharSequence getExpertCommentSp() {
            // Built once: an empty source caches "" so the list is not checked again on later
            // calls.
            if (expertCommentSp == null) {
                if (getExpertComment().isEmpty()) {
                    expertCommentSp = "";
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder();// 拼接过程中需要根据长度来设置span范围
                    // Lines are "name: content" joined by newlines, with no trailing newline; for
                    // (A, x) and (B, y) the text is "A: x\nB: y", gray on 0–3 and 5–8.
                    for (int i = 0; i < expertComment.size(); i++) {
                        CommentEntity entity = expertComment.get(i);
                        String name = entity.getExpertName() + ": ";
                        sb.append(name);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
                        // The span covers only the name just appended, computed back from the
                        // current length. SPAN_EXCLUSIVE_EXCLUSIVE keeps the content appended next
                        // from turning gray.
                        sb.setSpan(span, sb.length() - name.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(entity.getContent());
                        if (i != expertComment.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    this.expertCommentSp = sb;
                }
            }
            return expertCommentSp;
        }

        public String getExpert_img() {
            return expert_img;
        }

        public String getExpertid() {
            return expertid;
        }

        public String getExpertname() {
            return expertname;
        }

        /**
         * 格式化后的发表时间
         */
        public String getFormatCreateTime() {
            // create_time is a count of seconds, scaled to milliseconds; "120" becomes 120000.
            Long milliseconds = NumberUtils.toLong(create_time) * 1000L;
            // A zero or negative result, such as from an unset time, gives "" instead of a
            // relative-time string.
            return milliseconds > 0 ? DateUtil.formatTimeAgo(milliseconds) : "";
        }

        public String getHlink() {
            return hlink;
        }

        public List<CommentEntity> getHotCommentList() {
            return hotCommentList == null ? Collections.<CommentEntity>emptyList() : hotCommentList;
        }

        public CharSequence getHotCommentSp() {
            // Same build-once cache and line format as getExpertCommentSp, but over
            // hotCommentList.
            if (hotCommentSp == null) {
                if (getHotCommentList().isEmpty()) {
                    hotCommentSp = "";
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder();// 拼接过程中需要根据长度来设置span范围
                    for (int i = 0; i < hotCommentList.size(); i++) {
                        CommentEntity entity = hotCommentList.get(i);
                        String name = entity.getExpertName() + ": ";
                        sb.append(name);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
                        sb.setSpan(span, sb.length() - name.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(entity.getContent());
                        if (i != hotCommentList.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    this.hotCommentSp = sb;
                }
            }
            return hotCommentSp;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            // The first entry of img is the cover; no images gives "" rather than null.
            if (getImg().size() > 0) {
                return getImg().get(0);
            } else {
                return "";
            }
        }

        public List<String> getImg() {
            return img == null ? Collections.<String>emptyList() : img;
        }

        public int getImgHeight() {
            // The cover size arrives as strings and is converted through NumberUtils on every
            // call; nothing is cached.
            return NumberUtils.toInt(coverHeight);
        }

        public int getImgWidth() {
            return NumberUtils.toInt(coverWidth);
        }

        public String getLastComment() {
            return lastComment;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMp3url() {
            return mp3url;
        }

        public String getNewLogo() {
            return newLogo;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getNum() {
            return num;
        }

        public String getPraise() {
            return praise;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<TagEntity> getTag() {
            return tag == null ? Collections.<TagEntity>emptyList() : tag;
        }

        public String getTagColor() {
            return tagColor;
        }

        public CharSequence getTagSp(Context context) {
            // Built once, so a later call with another Context reuses the sizes computed from the
            // first Context.
            if (tagSp == null) {
                if (getTag().isEmpty()) {
                    tagSp = "";
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder();// 拼接过程中需要根据长度来设置span范围
                    for (TagEntity entity : tag) {
                        // Each tag is padded with one space on each side inside its border, then
                        // followed by an unbordered space as a separator. Tags A and B give " A  B
                        // " plus a trailing space, with borders on 0–3 and 4–7.
                        String name = " " + entity.getName() + " ";
                        sb.append(name);
                        // Each tag uses its own color string, with Color.RED passed to
                        // SpanUtil.parseColor alongside it.
                        int color = SpanUtil.parseColor(entity.getColor(), Color.RED);
                        RoundRectBorderSpan span = new RoundRectBorderSpan(Color.WHITE,
                                color, color, AbViewUtil.dip2px(context, 2.0F),
                                (int) ViewSizeUtil.spToPx(context, 11.0F));
                        sb.setSpan(span, sb.length() - name.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(" ");
                    }
                    this.tagSp = sb;
                }
            }

            return tagSp;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleModel() {
            return titleModel;
        }

        public CharSequence getTitleText(Context context) {
            // TextUtils.isEmpty rather than a null check: an empty cached result, such as an empty
            // title with no type name, is rebuilt on the next call.
            if (TextUtils.isEmpty(mTitleText)) {
                int color;
                // A null type_name is mapped to "" because switch on a null String throws. Any
                // value other than the two listed names gets COLOR_ANALYZE.
                switch (type_name == null ? "" : type_name) {
                    case "音频":
                        color = COLOR_AUDIO;
                        break;
                    case "视频":
                        color = COLOR_VIDEO;
                        break;
                    default:
                        color = COLOR_ANALYZE;
                }

                SpannableStringBuilder sb = new SpannableStringBuilder();// 拼接过程中需要根据长度来设置span范围
                // Built before the emptiness check but only appended when type_name is non-empty,
                // so a null type_name never shows as " null ".
                String name = " " + this.type_name + " ";
                if (!TextUtils.isEmpty(this.type_name)) {
                    sb.append(name);
                    RoundRectBackgroundSpan span = new RoundRectBackgroundSpan(color, AbViewUtil.dip2px(context, 3.0F),
                            ViewSizeUtil.spToPx(context, 12.0F), 0);
                    // The badge always starts at 0 because it is the first text appended. For
                    // type_name "X" and title "T" the result is " X  T", with the background on
                    // 0–3.
                    sb.setSpan(span, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" ");
                }
                // With no type name the title text alone is the whole result, without the badge or
                // the separating space.
                sb.append(String.valueOf(title));
                mTitleText = sb;
            }
            return mTitleText;
        }

        public String getTypeColor() {
            return typeColor;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailType(int detailType) {
            this.detailType = detailType;
        }

        public void setHlink(String hlink) {
            this.hlink = hlink;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean showTitleTop() {
            // Only the exact titleModel value "2" returns true; null or any other value returns
            // false.
            return "2".equals(titleModel);
        }
    }
}
