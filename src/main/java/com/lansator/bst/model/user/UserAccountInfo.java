/*
 * Holds a logged-in account record that carries no Gson annotations and is built through its
 * constructor: the User object, a login type meant to be one of the LOGIN_TYPE constants, a login
 * time and a user name, each replaceable through setters.
 */
package com.lansator.bst.model.user;

import com.lansator.sportsapp.model.User;

public class UserAccountInfo {

    public static final int LOGIN_TYPE_UNKNOWN = 0;
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_ACCOUNT = 2;
    public static final int LOGIN_TYPE_THIRD = 3;

    private User user;
    private long loginTime;
    private int loginType;
    private String userName;

    /**
     * The parameter order is user, loginType, loginTime, userName, which differs from the field
     * order, and loginType is stored without checking it against the LOGIN_TYPE constants.
     */
    public UserAccountInfo(User user, int loginType, long loginTime, String userName) {
        this.user = user;
        this.loginType = loginType;
        this.loginTime = loginTime;
        this.userName = userName;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getLoginType() {
        return loginType;
    }

    public User getUser() {
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
