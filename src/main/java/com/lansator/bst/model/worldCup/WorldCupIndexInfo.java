/*
 * Holds the World Cup index payload: a banner, two DkEntity blocks under dk and jh, column
 * entries, tags, and a hot-match block typed with HomePageBean's DataBean. The getters for column,
 * tag and DkEntity.list replace null with Collections.emptyList(). Callers can iterate those
 * without null checks but cannot add to that immutable result. banner, dk, jh and hot are returned
 * as is and can be null.
 */
package com.lansator.bst.model.worldCup;

import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.Collections;
import java.util.List;

public class WorldCupIndexInfo {
    /** banner图 */
    private String banner;

    private DkEntity dk;

    private List<ColumnEntity> column;

    /** 热门赛事 */
    private HomePageBean.DataBean<HomePageBean.HotMatchBean> hot;

    /**
     * Same DkEntity shape as dk; the two are told apart only by which field holds them, or by a
     * category set later.
     */
    private DkEntity jh;

    private List<TagEntity> tag;

    public String getBanner() {
        return banner;
    }

    public List<ColumnEntity> getColumn() {
        return column == null ? Collections.<ColumnEntity>emptyList() : column;
    }

    public DkEntity getDk() {
        return dk;
    }

    public HomePageBean.DataBean<HomePageBean.HotMatchBean> getHot() {
        return hot;
    }

    public DkEntity getJh() {
        return jh;
    }

    public List<TagEntity> getTag() {
        return tag == null ? Collections.<TagEntity>emptyList() : tag;
    }

    public static class TagEntity{
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DkEntity{
        private String category;
        private String title;
        private List<ColumnListInfo.ListEntity> list;

        public String getCategory() {
            return category;
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in these index types, so category is the one field callers can change
         * after decoding.
         */
        public void setCategory(String category) {
            this.category = category;
        }
    }

    public static class ColumnEntity{
        private String icon;
        private String title;
        private String type;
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
}
