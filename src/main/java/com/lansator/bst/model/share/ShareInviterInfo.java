/*
 * Holds one page of inviter entries plus a count; hasNext turns the string flag into a boolean,
 * true only for "1", and getInviters never returns null.
 */
package com.lansator.bst.model.share;

import java.util.Collections;
import java.util.List;

public class ShareInviterInfo {

    private String hasNext;
    private String num;
    private List<InviterEntity> inviters;

    public boolean hasNext(){
        return "1".equals(hasNext);
    }

    /**
     * A null list gives Collections.emptyList, which is immutable, so callers must not add to it.
     */
    public List<InviterEntity> getInviters() {
        return inviters==null?Collections.<InviterEntity>emptyList():inviters;
    }

    public String getNum() {
        return num;
    }



    public static class InviterEntity {

        private String icon;
        private String nickname;
        private String uid;
        private String time;

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }


    }
}
