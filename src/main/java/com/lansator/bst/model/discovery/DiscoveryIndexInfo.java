/*
 * Maps the discovery home payload through Gson: a list of shortcut columns plus five optional
 * sections (game, chat, sale, activity, video). Each section is a name, an icon and its items.
 * Columns are told apart by matching their type string against the COLUMN_TYPE_* constants. Every
 * list getter in this file returns an empty list instead of null. The section getters do return
 * null when the JSON omits that section, so check getGame(), getChat() and the others before
 * reading their lists. The only value derived here is the styled participant text that
 * GameListEntity.getPersonText builds and caches.
 */
package com.lansator.bst.model.discovery;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.Collections;
import java.util.List;

public class DiscoveryIndexInfo {
    /**
     * The codes are strings because ColumnEntity.type arrives as a string, so compare with equals,
     * for example COLUMN_TYPE_GAME.equals(column.getType()).
     */
    public static final String COLUMN_TYPE_SIGN = "1";//签到
    public static final String COLUMN_TYPE_GAME = "2";//小游戏
    public static final String COLUMN_TYPE_ACTIVITY = "3";//活动
    public static final String COLUMN_TYPE_STORE = "4";//商家
    public static final String COLUMN_TYPE_CHAT = "5";//猜球室

    /**
     * Null when the key is absent; read it through getColumn to get an empty list instead.
     */
    private List<ColumnEntity> column;
    /**
     * These section fields stay null when their key is missing, and their getters pass that null
     * on unchanged.
     */
    private GameEntity game;
    private ChatEntity chat;
    private SaleEntity sale;
    private ActEntity act;
    private VideoEntity video;

    public ActEntity getAct() {
        return act;
    }

    public ChatEntity getChat() {
        return chat;
    }

    public List<ColumnEntity> getColumn() {
        return column == null ? Collections.<ColumnEntity>emptyList() : column;
    }

    public GameEntity getGame() {
        return game;
    }

    public SaleEntity getSale() {
        return sale;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * The video section's items reuse the column list item model rather than a type of their own.
     */
    public static class VideoEntity {
        private String name;
        private String icon;
        private List<ColumnListInfo.ListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One shortcut column. type is matched against the COLUMN_TYPE_* constants, and url may be a
     * relative query string rather than a full address, as the sample shows.
     */
    public static class ColumnEntity {

        /**
         * type : 1
         * title : 过关利器
         * url : /?action=lottery&id=jqc&content=竞彩篮球
         */

        private String type;
        private String icon;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * person holds the participant count as a string, which getPersonText turns into styled text.
     */
    public static class GameListEntity {


        /**
         * desc :
         * id : 60
         * name : 亚洲之星-亚星1号
         * person : 5
         */

        private String desc;
        private String id;
        private String name;
        private String img;
        private String url;
        private String person;
        private List<String> msg;
        /**
         * Not part of the sample JSON. It starts null and is filled on the first call to
         * getPersonText.
         */
        private CharSequence personText;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public List<String> getMsg() {
            return msg == null ? Collections.<String>emptyList() : msg;
        }

        public String getName() {
            return name;
        }

        public String getPerson() {
            return person;
        }

        /**
         * Builds the label once and caches it. Later calls return the same object even with
         * another Context or a changed person, so the text size stays the one converted with the
         * first Context. For example, person "5" gives "已有5人竞猜" with the "5" in red at 13sp. An
         * empty or null person gives only "已有", with no spans.
         */
        public CharSequence getPersonText(Context context) {
            if (personText == null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("已有");
                // Spans and the suffix are added only when a count exists, because the span
                // offsets subtract person.length() from the current length.
                if (!TextUtils.isEmpty(person)) {
                    builder.append(person);
                    // Converted to pixels because the one-argument AbsoluteSizeSpan takes its size
                    // in pixels.
                    int personTextSize = (int) ViewSizeUtil.spToPx(context, 13.0F);
                    // For "已有"+"5", length 3 minus 1 gives the span range [2,3), which covers only
                    // the digits just appended. SPAN_EXCLUSIVE_EXCLUSIVE means text added
                    // later does not inherit the style.
                    builder.setSpan(new AbsoluteSizeSpan(personTextSize), builder.length() - person.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - person.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Appended after the spans are set, so the suffix keeps the default size and
                    // colour.
                    builder.append("人竞猜");
                }

                personText = builder;
            }
            return personText;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Used by ChatListEntity.tag. Either field may be null; the sample tags carry only text.
     */
    public static class TagEntity {
        private String text;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * One match in the chat section. date, time, score and liveStatus stay raw strings, and score
     * may be non-numeric, as the vs in the sample shows.
     */
    public static class ChatListEntity {

        /**
         * id : 664446
         * date : 2018-11-30
         * time : 03:00
         * title : 德甲煤矿赛
         * hteam : 谢巴赫
         * ateam :
         * score : vs
         * tag : [{"text":"主力伤停"},{"text":"主力进场"},{"text":"伤病情况"},{"text":"主客表现"}]
         */

        private String id;
        private String date;
        private String time;
        private String title;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String score;
        private String liveStatus;
        /**
         * Read it through getTag, which returns an empty list when the key is absent.
         */
        private List<TagEntity> tag;

        public String getAteam() {
            return ateam;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public String getDate() {
            return date;
        }

        public String getHteam() {
            return hteam;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getId() {
            return id;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getScore() {
            return score;
        }

        public List<TagEntity> getTag() {
            return tag == null ? Collections.<TagEntity>emptyList() : tag;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Has the same shape as the activity, chat and game section wrappers: a heading name, an icon
     * and a null-safe item list.
     */
    public static class SaleEntity {
        private String name;
        private String icon;
        private List<SaleListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<SaleListEntity> getList() {
            return list == null ? Collections.<SaleListEntity>emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }

    public static class ActEntity {
        private String name;
        private String icon;
        private List<ActListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<ActListEntity> getList() {
            return list == null ? Collections.<ActListEntity>emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Sale items carry desc, id, name and img, and no url field.
     */
    public static class SaleListEntity {

        /**
         * desc : 每年仅仅破发一次
         * id : 23
         * name : 马竞：过分
         */

        private String desc;
        private String id;
        private String name;
        private String img;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The snake_case keys list_img, start_time and end_time are bound by annotation. The times
     * stay unparsed strings, so any comparison must parse them first.
     */
    public static class ActListEntity {

        /**
         * id : 328
         * title : 111
         * start_time : 2018-04-11
         * end_time : 2018-04-12
         * introduced : 33
         */

        private String id;
        private String title;
        @SerializedName("list_img")
        private String listImg;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        private String introduced;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getIntroduced() {
            return introduced;
        }

        public String getListImg() {
            return listImg;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ChatEntity {
        private String name;
        private String icon;
        private List<ChatListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<ChatListEntity> getList() {
            return list == null ? Collections.<ChatListEntity>emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }

    public static class GameEntity {
        private String name;
        private String icon;
        private List<GameListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<GameListEntity> getList() {
            return list == null ? Collections.<GameListEntity>emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }

}
