/*
 * List entry for the activity index, deserialized by Gson through explicit key names, with string
 * constants for the type, liveStatus and displayType values. Most getters hand back raw fields,
 * but getExpert substitutes an immutable empty list when expert is missing. getNameSp builds a
 * title prefixed with an animated icon once per instance and then reuses it, so the first Context
 * passed decides the icon size.
 */
package com.lansator.bst.model.dkactvity.index;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.utils.DensityUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Description : dk活动
 */

public class DkIndexListItem {

    /**
     * Expected values of the type field, held as strings and not checked anywhere in this class.
     */
    public static final String TYPE_CHATROOM = "1";
    public static final String TYPE_DK_CHAT = "2";
    public static final String TYPE_EXPERT_QUESTION = "3";
    public static final String TYPE_NEWS = "4";

    /**
     * Expected values of liveStatus, covering before, during and after a live broadcast.
     */
    public static final String LIVE_STATUS_BEFORE = "0";
    public static final String LIVE_STATUS_LIVING = "1";
    public static final String LIVE_STATUS_FINISH = "2";

    public static final String DISPLAY_TYPE_IMG = "1";
    public static final String DISPLAY_TYPE_NORMAL = "2";

    @SerializedName("name")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("chatRoomId")
    private String chatRoomId;
    @SerializedName("img")
    private String img;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("type")
    private String type;

    @SerializedName("desc")
    private String desc;

    @SerializedName("has_video")
    private boolean hasVideo;

    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;
    @SerializedName("displayType")
    private String displayType;

    @SerializedName("liveStatus_icon")
    private String liveStatusIcon;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("expertId")
    private String expertId;

    /**
     * Without SerializedName, Gson by default uses the field names expert and newsId as the JSON
     * keys.
     */
    private List<ExpertItem> expert;

    private String newsId;

    /**
     * Cached result of getNameSp; it stays null until the first call and is never cleared.
     */
    private CharSequence nameSp;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayType() {
        return displayType;
    }

    public List<ExpertItem> getExpert() {
        // Collections.emptyList is immutable, so callers must not add to the returned list when
        // expert is null.
        return expert == null ? Collections.<ExpertItem>emptyList() : expert;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CharSequence getNameSp(Context context) {
        if (null == nameSp) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // placeholder character replaced by the "new" icon span
            sb.append("1");
            try {

                // Loads the GIF from resources; if loading fails, the placeholder "1" stays as
                // plain text in front of the name.
                GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.icon_product_new);
                // Sizes the icon to 31 by 10 dp, converted to pixels through DensityUtil for this
                // context.
                gifDrawable.setBounds(0, 0, DensityUtil.dip2px(context, 31.0F),
                        DensityUtil.dip2px(context, 10.0F));
                DrawableCenterSpan span = new DrawableCenterSpan(gifDrawable);
                // The span covers only index 0 to 1, the placeholder character, so the name
                // appended afterwards is not affected.
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logMessage("dk", "dk img, name");
            }
            // A null name is appended as empty text, since SpannableStringBuilder rejects null.
            sb.append(name == null ? "" : name);
            // Cached even when the icon failed to load, so later calls never retry it.
            nameSp = sb;
        }
        return nameSp;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveStatusIcon() {
        return liveStatusIcon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public static class ExpertItem{

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
