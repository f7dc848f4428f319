/*
 * Turns sectioned chat-room data into one flat row list for a list view. getList walks each
 * section and emits a Title row, then the section's rooms, then a Space row. While doing so it
 * writes a layout resource id and a position flag onto each room object. Those transient fields
 * are filled only by getList, so itemViewType and isOdd are meaningful only after it has run.
 * Rooms also expose getLiveFunction, which maps their capability flags to icon and label pairs.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.ArrayList;
import java.util.List;

public class LiveChatRoom extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One Title row per section, then its rooms, then a Space row. A section with type 1 lists its
     * rooms one per row; any other type lays them out two per row.
     */
    public List<Object> getList() {
        List<Object> rows = new ArrayList<>();
        // With no data, the result is an empty list, not null.
        if (Data == null) {
            return rows;
        }
        for (DataBean section : Data) {
            List<DataBean.ListBean> rooms = section.getList();
            // A section with a null or empty room list is skipped entirely, so it produces neither
            // a Title row nor a Space row.
            if (rooms == null || rooms.isEmpty()) {
                continue;
            }
            rows.add(new Title(section.getName(), section.getIcon()));
            // Type 1 uses item_home_live_chat_room; every other value, including 0, uses the
            // horizontal-type layout.
            int layout = section.getType() == 1 ? R.layout.item_home_live_chat_room : R.layout.item_home_live_chat_room_horizontal_type;
            for (int i = 0; i < rooms.size(); i++) {
                DataBean.ListBean room = rooms.get(i);
                // These assignments mutate the room objects held in Data. Calling getList again
                // rewrites the same values, and any other holder of these instances sees them.
                room.viewType = layout;
                // The flag is true at indexes 0, 2, 4…, which are the first, third and fifth rooms
                // counting from one. Example: a type-1 section with three rooms yields Title,
                // room(odd=true), room(false), room(true), Space, which is five rows.
                room.odd = i % 2 == 0;
                rows.add(room);
            }
            rows.add(new Space());
        }
        return rows;
    }

    public static class DataBean {
        private String icon;
        private List<DataBean.ListBean> list;
        private String name;
        private int type;

        public String getIcon() {
            return icon;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public static class ListBean implements Type {
            private String ateam;
            private String ateamGoals;
            private String ateamImg;
            private String bigCover;
            private String expertImg;
            private boolean hasRed;
            private String hteam;
            private String hteamGoals;
            private String hteamImg;
            private String id;
            private String matchtime;
            private String showType;
            private String smallCover;
            private boolean hasConnect;
            private boolean hasAnimation;
            private boolean hasGraphicLive;
            private boolean hasTextLive;
            private boolean hasExpertLive;
            /**
             * transient, so excluded from Java serialization. It holds a layout resource id set by
             * getList and is 0 before then.
             */
            transient int viewType;
            transient boolean odd;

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

            /**
             * Unlike the other live flags, hasRed has a getter. hasConnect, hasAnimation,
             * hasGraphicLive, hasTextLive and hasExpertLive are read only through getLiveFunction.
             */
            public boolean getHasRed() {
                return hasRed;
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

            public String getMatchtime() {
                return matchtime;
            }

            public String getShowType() {
                return showType;
            }

            public String getSmallCover() {
                return smallCover;
            }

            /**
             * Returns the layout resource id that getList stored, so a room's view type depends on
             * its section's type.
             */
            @Override
            public int itemViewType() {
                return viewType;
            }

            public boolean isOdd() {
                return odd;
            }

            public List<LiveFunction> getLiveFunction() {
                // Adds one entry per true flag, in a fixed order: expert live, connect, graphic,
                // text, animation. For example, hasConnect and hasTextLive give two entries in
                // that order. With no flags set, the list is empty. The graphic and text entries
                // share the dk_live_words drawable.
                List<LiveFunction> functions = new ArrayList<>();
                if (hasExpertLive) {
                    functions.add(new LiveFunction(R.drawable.dk_live_video_icon, "\u5927\u5496\u76f4\u804a"));
                }
                if (hasConnect) {
                    functions.add(new LiveFunction(R.drawable.dk_live_online, "\u5927\u5496\u8fde\u7ebf"));
                }
                if (hasGraphicLive) {
                    functions.add(new LiveFunction(R.drawable.dk_live_words, "\u56fe\u6587\u76f4\u64ad"));
                }
                if (hasTextLive) {
                    functions.add(new LiveFunction(R.drawable.dk_live_words, "\u6587\u5b57\u76f4\u64ad"));
                }
                if (hasAnimation) {
                    functions.add(new LiveFunction(R.drawable.dk_live_animation_icon, "\u52a8\u753b\u76f4\u64ad"));
                }
                return functions;
            }
        }
    }

    public static class LiveFunction {
        private int resId;
        private String text;

        public LiveFunction(int resId, String text) {
            this.resId = resId;
            this.text = text;
        }

        public int getResId() {
            return resId;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Marker row inserted after each section; it has no data.
     */
    public static class Space {
    }

    public static class Title {
        private String icon;
        private String name;

        public Title(String name, String icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Only ListBean implements this, so among getList rows only rooms carry a view type. Title and
     * Space rows have to be told apart by their class.
     */
    public static interface Type {
        int itemViewType();
    }
}
