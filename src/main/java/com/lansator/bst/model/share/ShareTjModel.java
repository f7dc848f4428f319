/*
 * Models a tip-sharing response with the same code, errMsg and Data envelope as InviteInfoModel.
 * DataBean holds a friend block, a gold block and two lists whose getters replace null with a
 * fresh empty ArrayList. The friend block shortens long nicknames on read, and the gold block
 * reports days as "0" when unset.
 */
package com.lansator.bst.model.share;

import android.text.TextUtils;

import com.lansator.bst.model.product.ProductListItem;

import java.util.ArrayList;
import java.util.List;

public class ShareTjModel {

    private int code;
    private DataBean Data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public static class DataBean {

        private FriendTjBean friend_tj;
        private GoldsBean golds;
        private List<MoreTJModel> more;
        private List<ShareUserPromotionModel> my_tj;

        public FriendTjBean getFriend_tj() {
            return friend_tj;
        }

        public GoldsBean getGolds() {
            return golds;
        }

        public List<MoreTJModel> getMore() {
            // A null field gives a new ArrayList that is not stored, so additions to it are lost;
            // otherwise the stored list comes back.
            return more == null?new ArrayList<MoreTJModel>():more;
        }

        public List<ShareUserPromotionModel> getMy_tj() {
            return my_tj==null?new ArrayList<ShareUserPromotionModel>():my_tj;
        }

        public void setFriend_tj(FriendTjBean friend_tj) {
            this.friend_tj = friend_tj;
        }

        public void setGolds(GoldsBean golds) {
            this.golds = golds;
        }

        public void setMore(List<MoreTJModel> more) {
            this.more = more;
        }

        public void setMy_tj(List<ShareUserPromotionModel> my_tj) {
            this.my_tj = my_tj;
        }

        public static class FriendTjBean {

            private String icon;
            private String nickname;

            private String inviter_id;
            /**
             * Defaults to false; it is read through isIs_relate.
             */
            private boolean is_relate;

            // Shortens names longer than 8 characters with an ellipsis
            private String getNickName(String nickname) {
                // Example: "abcdefghij" (10 chars) becomes "abcdefgh..."; a name of exactly 8
                // chars is returned unchanged. The argument must be non-null, which getNickname
                // ensures.
                if (nickname.length() > 8) {
                    return nickname.substring(0, 8) + "...";
                }
                else
                    return nickname;
            }


            public boolean isIs_relate() {
                return is_relate;
            }

            public void setIs_relate(boolean is_relate) {
                this.is_relate = is_relate;
            }

            public String getInviter_id() {
                return inviter_id;
            }

            public void setInviter_id(String inviter_id) {
                this.inviter_id = inviter_id;
            }

            public String getNickname() {
                // null or empty gives "", so getNickName never sees null; the stored field keeps
                // the full name, and only the value read here is shortened.
                return TextUtils.isEmpty(nickname) ? "" : getNickName(nickname);
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            private List<ShareUserPromotionModel> tjs;

            public String getIcon() {
                return icon;
            }

            /**
             * Unlike getMy_tj, this returns the field as is, so it may be null.
             */
            public List<ShareUserPromotionModel> getTjs() {
                return tjs;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTjs(List<ShareUserPromotionModel> tjs) {
                this.tjs = tjs;
            }

        }

        public static class GoldsBean {

            private String days;
            private String grade;
            private List<ProductListItem> products;

            /**
             * Only null becomes "0"; an empty string is returned unchanged, unlike checks built on
             * TextUtils.isEmpty.
             */
            public String getDay() {
                return days == null ? "0" : days;
            }

            public String getGrade() {
                return grade;
            }

            /**
             * Returned without a null fallback, so it may be null.
             */
            public List<ProductListItem> getProducts() {
                return products;
            }

            /**
             * Writes the field named days; the accessor names use Day while the field uses days.
             */
            public void setDay(String day) {
                this.days = day;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setProducts(List<ProductListItem> products) {
                this.products = products;
            }

        }
    }
}
