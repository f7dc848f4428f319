/*
 * Pairs an image string with a sign flag that defaults to false.
 */
package com.lansator.sportsapp.model.home;

public class CheckTodaySignInfo {
    private String img;
    private boolean sign;

    public String getImg() {
        return img;
    }

    public boolean isSign() {
        return sign;
    }
}
