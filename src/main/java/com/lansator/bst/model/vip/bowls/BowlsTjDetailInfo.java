/*
 * Holds a detail response as parsed from JSON: one expert block and a list of detail items. The
 * list getter returns an empty list instead of null, so callers can iterate without a null check.
 */
package com.lansator.bst.model.vip.bowls;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BowlsTjDetailInfo {
    private ExpertEntity expert;
    private List<BowlsTjDetailListItem> list;

    public ExpertEntity getExpert() {
        return expert;
    }

    public List<BowlsTjDetailListItem> getList() {
        // When the key is absent, this returns the shared immutable empty list, so adding to the
        // result throws. A present list is returned as the same instance the parser built.
        return list == null ? Collections.<BowlsTjDetailListItem>emptyList() : list;
    }

    public static class ExpertEntity {
        /**
         * Each annotation maps an exact snake_case JSON key such as expert_id onto a camelCase
         * field. Renaming a key on either side leaves that field null.
         */
        @SerializedName("desc")
        private String desc;
        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;
        @SerializedName("head")
        private String head;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHead() {
            return head;
        }
    }
}
