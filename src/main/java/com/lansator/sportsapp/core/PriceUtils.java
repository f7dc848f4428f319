/*
 * Picks one of four prices based on the current user's paid grade.
 */
package com.lansator.sportsapp.core;

import com.lansator.sportsapp.model.User;

/**
 * 按当前用户的付费等级取价：1 会员价，2 VIP 价，3 白金价，其余体验价
 */
public class PriceUtils {

    public static double getPrice(double experiencePrice, double memberPrice, double vipPrice, double platinumPrice) {
        User user = UserSession.currentUser;
        // APP_TYPE chooses which grade field is read. With no user there is no grade.
        String grade = user == null ? null : (AppConfig.APP_TYPE == 1 ? user.getSportsPayGrade() : user.getDfwPayGrade());
        if ("1".equals(grade)) return memberPrice;
        if ("2".equals(grade)) return vipPrice;
        if ("3".equals(grade)) return platinumPrice;
        // Reached with no user, a null grade or any grade other than "1" to "3". By contrast,
        // grade "2" would have returned vipPrice.
        return experiencePrice;
    }
}
