/*
 * Read-only holder of one screen's data in three parts: an ai block, a list of HotProductList
 * groups named count, and a list of TjEntity blocks. Each TjEntity wraps TjListItem entries from
 * the sportsapp model package. ProductTitle and TjTitle are different: they have setters, so code
 * builds them itself rather than reading them.
 */
package com.lansator.bst.model.vip;

import com.lansator.sportsapp.model.home.TjListItem;
import java.util.List;

public class ProductUserParkInfo {
    private AiEntity ai;
    /**
     * Despite its name, count is a list of product groups, not a number.
     */
    private List<HotProductList> count;
    private List<TjEntity> tj;

    public AiEntity getAi() {
        return ai;
    }

    public List<HotProductList> getCount() {
        return count;
    }

    public List<TjEntity> getTj() {
        return tj;
    }

    public static class AiEntity {
        private String icon;
        /**
         * The list is a raw List, so its elements have no declared type and a reader must cast
         * them.
         */
        private List list;

        public String getIcon() {
            return icon;
        }

        public List getList() {
            return list;
        }
    }

    /**
     * ProductTitle can be written through setIcon and setTitle, but only title can be read back.
     */
    public static class ProductTitle {
        private String icon;
        private String title;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class TjEntity {
        private String desc;
        private String icon;
        private String title;
        private List<TjListItem> tjs;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public List<TjListItem> getTjs() {
            return tjs;
        }
    }

    /**
     * TjTitle has the same three fields as TjEntity but no list, and title can only be set.
     */
    public static class TjTitle {
        private String desc;
        private String icon;
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
