/*
 * Helpers for referral display: a fallback label for empty text and a check whether a match is
 * within two hours after its start.
 */
package com.lansator.sportsapp.biz.jsbridge;

import android.annotation.SuppressLint;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.Referral;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReferralUtil {

    /**
     * Returns "其他" when AbStrUtil.isEmpty reports the input empty, and otherwise returns the input
     * unchanged.
     */
    public static String orOtherText(String str){
        if(AbStrUtil.isEmpty(str)){
            return "其他";
        }else{
            return str;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Boolean isMatchInProgress(Referral referral, Date serverTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(AppHelper.getDateTimePattern(referral.getMatchTime()));
        Date now = AppHelper.getServerDateOrNow();
        String dateStr = referral.getStartTime();
        Date startTime = now;
        try {
            startTime = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            // an unparsable start time falls back to now
        }
        Date afterTime = AppHelper.addMinutes(startTime, 120);

        return now.after(startTime) && now.before(afterTime);
    }
}
