/*
 * Describes a home popup. Gson fills the act part (image and link) and the user part (icon and
 * nickname) from JSON. PopInfo is a separate holder, built through setters, that pairs a local
 * image File with a nickname, link and user icon. The outer class and its two entity classes are
 * not Serializable; only PopInfo is.
 */
package com.lansator.bst.model.home.activity;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class HomePopupWindowInfo {

    @SerializedName("act")
    private ActEntity act;
    @SerializedName("user")
    private UserEntity user;

    public ActEntity getAct() {
        return act;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * The setters let either part be replaced or cleared after parsing; getters then return
     * whatever was set last, including null.
     */
    public void setAct(ActEntity act) {
        this.act = act;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class ActEntity {

        @SerializedName("img")
        private String img;
        @SerializedName("url")
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class UserEntity {

        @SerializedName("icon")
        private String icon;
        @SerializedName("nickname")
        private String nickname;

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Every field here is a String or File, and both are Serializable, so Java serialization of
     * PopInfo covers all of its state. Fields stay null until their setters run.
     */
    public static class PopInfo implements Serializable {
        private File mImgFile;
        private String nickName;
        private String url;
        private String userIcon;

        public File getImgFile() {
            return mImgFile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUrl() {
            return url;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setImgFile(File imgFile) {
            mImgFile = imgFile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
