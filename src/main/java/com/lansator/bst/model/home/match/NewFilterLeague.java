package com.lansator.bst.model.home.match;

import java.util.ArrayList;
import java.util.List;

public class NewFilterLeague {


    /**
     * Both league lists and the tag list are filled by Gson or set directly. Each getter returns a
     * mutable list.
     */
    private List<NewFilterLeagueModel> hot;
    private List<NewFilterLeagueModel> all;
    private List<TagBean> tag;

    public List<NewFilterLeagueModel> getAll() {
        // When the field is null, this returns a new ArrayList on every call and never stores it.
        // Anything added to that returned list is lost, and the next call returns another empty
        // list.
        return all == null ? new ArrayList<NewFilterLeagueModel>() : all;
    }


    public List<NewFilterLeagueModel> getHot() {
        return hot == null ? new ArrayList<NewFilterLeagueModel>() : hot;
    }

    public List<TagBean> getTag() {
        return tag == null ? new ArrayList<TagBean>() : tag;
    }

    public void setAll(List<NewFilterLeagueModel> all) {
        this.all = all;
    }

    public void setHot(List<NewFilterLeagueModel> hot) {
        this.hot = hot;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    /**
     * One tag option: an id and a name from JSON, plus a local selection flag.
     */
    public static class TagBean {
        /**
         * id : 287
         * name : 预测
         */

        private int id;
        private String name;
        /**
         * With Gson's default naming, only a JSON key spelled Selected, with a capital S, would
         * fill this field. Otherwise it stays false until setSelected is called.
         */
        private boolean Selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }


    }
}
