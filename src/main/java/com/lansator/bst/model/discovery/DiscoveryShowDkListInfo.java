/*
 * Maps, through Gson, a section of match and expert-live entries with a name, an icon and a
 * display type. Each entry keeps server values as raw strings. The six has* flags become booleans
 * that are true only for the exact string "1". getLiveFunction folds those flags into an ordered
 * list of icon-and-label items. An entry whose flag key is missing, or whose flag holds "0",
 * "true" or any other value, counts as false.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryShowDkListInfo {
    public static final String SHOW_TYPE_DOUBLE = "2";
    public static final String SHOW_TYPE_NORMAL = "1";//单列
    private String name;
    private String icon;
    /**
     * Null when the key is absent; getList swaps it for an empty, immutable list.
     */
    private List<ListEntity> list;

    /**
     * An int, unlike the string show-type codes above. A missing key leaves it 0.
     */
    private int type;

    public String getIcon() {
        return icon;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public static class ListEntity {

        private String id;
        private String height;
        private String width;
        private String sort;
        private String type;
        private String showType;
        private String title;
        private String focus;
        private String smallCover;
        private String bigCover;
        private String score;
        private String summary;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String expertImg;
        /**
         * Binds show_style. The other fields rely on their JSON keys matching the field names
         * exactly.
         */
        @SerializedName("show_style")
        private String showStyle;
        private String liveId;
        private String hteamGoals;
        private String ateamGoals;
        private String liveStatus;
        private String matchtime;
        private String visitCount;

        /**
         * The has* fields hold the server strings. Read them through the boolean getters below,
         * which test for "1".
         */
        private String hasAnimation;

        private String hasTextLive;


        private String hasConnect;

        private String hasExpertLive;

        private String hasRed;

        private String hasGraphicLive;

        private String chatRoom;

        /**
         * The constant is the receiver of equals, so a missing key gives false instead of a
         * NullPointerException.
         */
        public boolean getHasAnimation() {
            return "1".equals(hasAnimation);
        }

        public boolean getHasTextLive() {
            return "1".equals(hasTextLive);
        }

        public boolean getHasConnect() {
            return "1".equals(hasConnect);
        }

        public boolean getHasExpertLive() {
            return "1".equals(hasExpertLive);
        }

        public boolean getHasRed() {
            return "1".equals(hasRed);
        }

        public boolean getHasGraphicLive() {
            return "1".equals(hasGraphicLive);
        }



        public String getAteam() {
            return ateam;
        }

        public String getAteamGoals() {
            return ateamGoals;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getFocus() {
            return focus;
        }

        public String getHeight() {
            return height;
        }

        public String getHteam() {
            return hteam;
        }

        public String getHteamGoals() {
            return hteamGoals;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getId() {
            return id;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getScore() {
            return score;
        }

        public String getShowStyle() {
            return showStyle;
        }

        public String getShowType() {
            return showType;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getSort() {
            return sort;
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

        public String getWidth() {
            return width;
        }

        public String getChatRoom() {
            return chatRoom;
        }

        /**
         * Builds a new mutable list on each call, in a fixed order: connect, animation, graphic,
         * text, expert chat. For example, hasConnect "1" and hasTextLive "1", with the rest
         * absent, give two items: the online icon, then the words icon. With every flag false the
         * result is an empty list.
         */
        public List<HomePageData.LiveFunction> getLiveFunction() {
            List<HomePageData.LiveFunction> list = new ArrayList<>();
            boolean online = getHasConnect();
            boolean animation = getHasAnimation();
            boolean graphic = getHasGraphicLive();
            boolean text = getHasTextLive();
            boolean video = getHasExpertLive();
            if (online) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_online, "大咖连线"));
            }
            if (animation) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_animation_icon, "动画直播"));
            }
            // Graphic and text live share one drawable and differ only in label, so both can
            // appear with the same icon.
            if (graphic) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_words, "图文直播"));
            }
            if (text) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_words, "文字直播"));
            }
            if (video) {
                list.add(new HomePageData.LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊"));
            }
            return list;
        }

    }
}
