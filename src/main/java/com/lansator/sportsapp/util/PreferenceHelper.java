/*
 * Wraps SharedPreferences for shared and per-member settings. getPrefs picks the file: with hasUid
 * the name is the base name plus the current member id, so language, refresh time, report time and
 * red-info records switch when the member changes. Without hasUid, a shared file with suffix 0 is
 * used. Each getter supplies its own default, and each setter writes one key with apply, which
 * returns before the write reaches disk.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.SaveRedInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SharedPreferences help method class
 *
 */
public class PreferenceHelper {

    /**
     * Key holding a JSON array of SaveRedInfo entries in the per-member file.
     */
    private static final String saveRedInfo = "save_red_info";
    private static final String prefsName = "preferences";
    private static final String userLabels = "user_labels";
    private static final String userShowLabels = "user_show_labels";

    /**
     * Example: member id 123 gives file preferences123, while hasUid false gives preferences0. The
     * value of getMemberId is appended as it is.
     */
    private static SharedPreferences getPrefs(Context context, boolean hasUid) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefsName);

        if (hasUid) {
            builder.append(UserSession.getMemberId());
        } else {
            builder.append("0");
        }

        return context.getSharedPreferences(builder.toString(), Context.MODE_PRIVATE);
    }

    /**
     * The same key names are valid in both files; which file a value lives in depends only on the
     * hasUid argument each accessor passes.
     */
    private static final String apiToken = "api_token";
    private static final String homeStyle = "home_style";
    private static final String languageSetting = "language_setting";
    private static final String firstOpenGuideWindow = "first_open_guide_window";
    private static final String firstBubbleWindow = "first_bubble_window";
    private static final String reportLastShowTime = "report_last_show_time";
    private static final String firstShowStarDesc = "first_show_star_desc";
    private static final String caidianId = "caidian_id";
    private static final String expertQuestionRefreshTime = "expert_question_refresh_time";
    private static final String newGuessRefreshTime = "new_guess_refresh_time";
    private static final String floatPermissionRemind = "float_permission_remind";
    private static final String ipaNiamKey = "ipa_niam";
    private static final String firstProtocolShow = "first_protocol_show";
    private static final String returnHome = "return_home";

    /**
     * Parses the whole stored list on every call and returns true at the first entry equal to a
     * new SaveRedInfo(type, data). An empty or missing value means an empty list and false.
     */
    public static boolean hasSaveRedInfo(Context context, String type, String data) {
        SharedPreferences prefs = getPrefs(context, true);
        String str = prefs.getString(saveRedInfo, "");
        List<SaveRedInfo> redInfoList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            redInfoList = JsonHelper.parseList(str, SaveRedInfo.class);
        }
        SaveRedInfo info = new SaveRedInfo(type, data);
        for (SaveRedInfo redInfo : redInfoList) {
            if (redInfo.equals(info)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Appends without checking hasSaveRedInfo, so calling twice with the same pair stores two
     * equal entries.
     */
    public static void addSaveRedInfo(Context context, String type, String data) {
        SharedPreferences prefs = getPrefs(context, true);
        String str = prefs.getString(saveRedInfo, "");
        List<SaveRedInfo> infoList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            infoList = JsonHelper.parseList(str, SaveRedInfo.class);
        }
        infoList.add(new SaveRedInfo(type, data));

        Editor editor = prefs.edit();
        // The whole list is serialized again and replaces the previous value under the same key.
        String json = JsonHelper.toJson2(infoList);
        editor.putString(saveRedInfo, json);
        editor.apply();
    }

    /**
     * Stored per member, so each logged-in member keeps their own language.
     */
    public static void setLanguageSetting(Context context, String language) {
        Editor editor = getPrefs(context, true).edit();
        editor.putString(languageSetting, language);
        editor.apply();
    }

    /**
     * Stores the current time as a formatted string in the per-member file.
     * setExpertQuestionRefreshTime below instead takes its date from the caller and writes to the
     * shared file.
     */
    public static void setNewGuessRefreshTime(Context context) {
        SharedPreferences prefs = getPrefs(context, true);
        String date = DateUtil.formatDateTimeMillis(System.currentTimeMillis());
        Editor editor = prefs.edit();
        editor.putString(newGuessRefreshTime, date);
        editor.apply();
    }

    public static void setExpertQuestionRefreshTime(Context context, String date) {
        Editor editor = getPrefs(context, false).edit();
        editor.putString(expertQuestionRefreshTime, date);
        editor.apply();
    }

    public static void setCaidianId(Context context, String id) {
        Editor editor = getPrefs(context, false).edit();
        editor.putString(caidianId, id);
        editor.apply();
    }

    public static String getCaidianId(Context context) {
        return getPrefs(context, false).getString(caidianId, "");
    }

    /**
     * First-time flags default to true until the matching dismiss method writes false, so each
     * prompt shows until it is dismissed once in the shared file.
     */
    public static boolean isFirstBubbleWindow(Context context) {
        return getPrefs(context, false).getBoolean(firstBubbleWindow, true);
    }

    public static boolean isFirstProtocolShow(Context context) {
        return getPrefs(context, false).getBoolean(firstProtocolShow, true);
    }

    public static boolean isFirstOpenGuideWindow(Context context) {
        return getPrefs(context, false).getBoolean(firstOpenGuideWindow, true);
    }

    public static boolean isUserShowLabels(Context context) {
        return getPrefs(context, false).getBoolean(userShowLabels, true);
    }

    public static boolean isFloatPermissionRemind(Context context) {
        // Defaults to false, unlike the first-time flags, which default to true.
        return getPrefs(context, false).getBoolean(floatPermissionRemind, false);
    }

    public static boolean isHomeStyle(Context context) {
        return getPrefs(context, false).getBoolean(homeStyle, false);
    }

    public static String getExpertQuestionRefreshTime(Context context) {
        return getPrefs(context, false).getString(expertQuestionRefreshTime, "");
    }

    public static String getUserLabels(Context context) {
        return getPrefs(context, false).getString(userLabels, "");
    }

    public static Set<String> getFirstShowStarDesc(Context context) {
        // The default is a fresh empty set on each call. A set returned by getStringSet must not
        // be modified, which is why addFirstShowStarDesc copies it.
        return getPrefs(context, false).getStringSet(firstShowStarDesc, new HashSet<String>());
    }

    public static String getLanguageSetting(Context context) {
        // Returns "0" when this member has no stored language.
        return getPrefs(context, true).getString(languageSetting, "0");
    }

    public static String getNewGuessRefreshTime(Context context) {
        // This default is returned until setNewGuessRefreshTime has run for this member.
        return getPrefs(context, true).getString(newGuessRefreshTime, "0000-00-00 00:00:00");
    }

    public static long getReportLastShowTime(Context context) {
        // Epoch milliseconds, or 0 if never recorded for this member.
        return getPrefs(context, true).getLong(reportLastShowTime, 0);
    }

    public static void setReportLastShowTime(Context context) {
        SharedPreferences prefs = getPrefs(context, true);
        long time = System.currentTimeMillis();
        Editor editor = prefs.edit();
        editor.putLong(reportLastShowTime, time);
        editor.apply();
    }

    public static void dismissFirstBubbleWindow(Context context) {
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(firstBubbleWindow, false);
        editor.apply();
    }

    public static void dismissFirstOpenGuideWindow(Context context) {
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(firstOpenGuideWindow, false);
        editor.apply();
    }

    public static void dismissFirstProtocolShow(Context context) {
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(firstProtocolShow, false);
        editor.apply();
    }

    public static void setFloatPermissionRemind(Context context) {
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(floatPermissionRemind, true);
        editor.apply();
    }

    public static void setUserLabels(Context context, String labels) {
        Editor editor = getPrefs(context, false).edit();
        editor.putString(userLabels, labels);
        editor.apply();
    }

    public static void setUserShowLabels(Context context) {
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(userShowLabels, true);
        editor.apply();
    }

    /**
     * Copies the stored set, adds desc, writes the copy back and returns it. For example, stored
     * {a} plus desc b saves and returns {a, b}, and adding a desc already present leaves the set
     * unchanged.
     */
    public static Set<String> addFirstShowStarDesc(Context context, String desc) {
        Editor editor = getPrefs(context, false).edit();
        Set<String> prevDesc = new HashSet<>(getFirstShowStarDesc(context));
        prevDesc.add(desc);
        editor.putStringSet(firstShowStarDesc, prevDesc);
        editor.apply();
        return prevDesc;
    }

    /**
     * Updates the in-memory AppConfig.homeStyle before persisting, so code reading AppConfig sees
     * the new value at once.
     */
    public static void setHomeStyle(Context context, boolean homeStype) {
        AppConfig.homeStyle = homeStype;
        Editor editor = getPrefs(context, false).edit();
        editor.putBoolean(homeStyle, homeStype);
        editor.apply();
    }

    public static void setReturnHome(Context context, boolean value) {
        getPrefs(context, false).edit().putBoolean(returnHome, value).apply();
    }

    public static void setIpaNiam(Context context, String value) {
        Editor editor = getPrefs(context, false).edit();
        editor.putString(ipaNiamKey, value);
        editor.apply();
    }

    public static String getIpaNiam(Context context) {
        return getPrefs(context, false).getString(ipaNiamKey, "");
    }

    /**
     * Kept in the shared file, so the token does not change with the member id used by the hasUid
     * file.
     */
    public static String getApiToken(Context context) {
        return getPrefs(context, false).getString(apiToken, "");
    }

    public static void setApiToken(Context context, String apiToken) {
        Editor editor = getPrefs(context, false).edit();
        editor.putString(PreferenceHelper.apiToken, apiToken);
        editor.apply();
    }
}
