/*
 * Holds a paged list of expert entries: the top-level Data wraps a has-next flag and a list of
 * entries, each carrying an id, a name, a head image, a description and newTjCount. Getters only
 * read these fields. The list getter never returns null.
 */
package com.lansator.sportsapp.model.attention;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 达人关注的model
 */

public class ExpertAttentionModel extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }


    public static class DataEntity implements Serializable {
        private boolean HasNext;
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            // A missing list comes back as a shared immutable empty list. Callers can iterate
            // without a null check, but they must not add to the result.
            return list == null ? Collections.<ListEntity>emptyList() : list;
        }

        public boolean isHasNext() {
            return HasNext;
        }
    }

    public static class ListEntity implements Serializable {
        private String desc;
        /**
         * Id, name, head image and newTjCount start as empty strings instead of null; desc has no
         * initial value.
         */
        private String expertId = "";
        private String expertName = "";
        private String expertHeadImg = "";
        private String newTjCount = "";

        public String getDesc() {
            return desc;
        }

        public String getExpertHeadImg() {
            return expertHeadImg;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getNewTjCount() {
            return newTjCount;
        }

    }
}
