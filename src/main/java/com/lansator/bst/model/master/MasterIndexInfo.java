/*
 * Index data made of two rank lists, a list of master entries and rollNews strings. lhRank and
 * redRank share RedRankEntity, which carries only an image string, so rank entries have no id or
 * link of their own.
 */
package com.lansator.bst.model.master;

import java.util.List;

public class MasterIndexInfo {
    private List<RedRankEntity> lhRank;
    private List<MasterEntity> master;
    private List<RedRankEntity> redRank;
    private List<String> rollNews;

    public List<RedRankEntity> getLhRank() {
        return lhRank;
    }

    public List<MasterEntity> getMaster() {
        return master;
    }

    public List<RedRankEntity> getRedRank() {
        return redRank;
    }

    public List<String> getRollNews() {
        return rollNews;
    }

    public static class MasterEntity {
        private String desc;
        private String id;
        private String img;
        private String name;
        /**
         * A list of strings beside a single winTitle string, and it is null when not supplied.
         */
        private List<String> winInfo;
        private String winTitle;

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

        public List<String> getWinInfo() {
            return winInfo;
        }

        public String getWinTitle() {
            return winTitle;
        }
    }

    public static class RedRankEntity {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
