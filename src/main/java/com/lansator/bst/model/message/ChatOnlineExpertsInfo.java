/*
 * Carries a list of online experts, each with an icon and a name, plus a tip text.
 */
package com.lansator.bst.model.message;

import java.util.Collections;
import java.util.List;

public class ChatOnlineExpertsInfo {
    private List<ExpertEntity> list;
    private String tip;

    public List<ExpertEntity> getList() {
        // A missing list comes back as an immutable empty list, so callers can loop over it
        // without a null check.
        return list == null ? Collections.<ExpertEntity>emptyList() : list;
    }

    public String getTip() {
        return tip;
    }

    public static class ExpertEntity {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
