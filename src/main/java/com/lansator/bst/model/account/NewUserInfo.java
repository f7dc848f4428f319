/*
 * Holds a user's profile fields as text, readable only through getters.
 */
package com.lansator.bst.model.account;

/**
 * The fields have no setter or constructor, so they stay null unless filled reflectively.
 */
public class NewUserInfo {
    private String birthday;
    private String icon;
    private String mobile;
    private String nickName;
    private String occupation;
    /**
     * sex is kept as a plain string, and the class imposes no fixed set of values on it.
     */
    private String sex;
    private String summary;

    public String getBirthday() {
        return birthday;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSex() {
        return sex;
    }

    public String getSummary() {
        return summary;
    }
}
