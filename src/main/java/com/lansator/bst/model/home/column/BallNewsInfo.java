/*
 * One page of league news, holding items and a string next-page flag. hasNext is true only for the
 * exact string "1", so null or any other text means no next page. Item getters pass fields
 * through, except getImg, which gives an empty list for null, and getAvatar, which builds on it.
 */
package com.lansator.bst.model.home.column;

import java.util.Collections;
import java.util.List;

/**
 * 即时足球各联赛的资最新讯数据
 */

public class BallNewsInfo {

    private String hasNext;
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public static class ListEntity {

        private String id;
        private String title;
        private String url;
        private String create_time;
        private String cover_id;
        private String cover_id2;
        private String cover_id3;
        private String tag_name;
        private String displaymodel;
        private List<String> img;

        public String getAvatar(){
            // Checks the size through getImg, so a null img gives "" instead of throwing; for a
            // non-empty list it reads the field directly and returns the first entry, e.g. [a, b]
            // gives a.
            return getImg().size() > 0 ? img.get(0) : "";
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreate_time() {
            return create_time;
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

        public String getTag_name() {
            return tag_name;
        }

        public String getDisplaymodel() {
            return displaymodel;
        }

        public List<String> getImg() {
            return img == null ? Collections.<String>emptyList() : img;
        }
    }
}
