/*
 * Holds the whole app's session state as static fields: the logged-in user, server-sent switch
 * data, pending ids and shared caches. Every login check derives from currentUser's memberId.
 * Every display-restriction query derives from showData through isSensitiveMode, so many methods
 * are aliases of one test. The two score caches handle unknown keys differently: dataCache is
 * filled once for types 0 to 8, while oddsCache creates lists on demand.
 */
package com.lansator.sportsapp.core;

import android.app.Service;
import android.text.TextUtils;

import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.BstReferalDatas;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.ShoppingArea;
import com.lansator.sportsapp.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 当前会话：登录用户、开关数据及运行中共用的缓存
 */
public class UserSession {

    /** 客户端设备类型：Android */
    public static final int DEVICE = 2;
    /**
     * DEVICE_TYPE and device are aliases of DEVICE, so all three always hold 2.
     */
    public static final int DEVICE_TYPE = DEVICE;
    public static final int device = DEVICE;
    /** 消息 id 中的来源标识 */
    public static final String APP_CODE = "A";
    /**
     * Alias of APP_CODE.
     */
    public static final String MESSAGE_SOURCE = APP_CODE;
    /** 聊天消息的道具标记 */
    public static final int SIGN_PROPS = 2;
    public static final int likeSign = 1;

    /** 当前登录用户；memberId 为 "0" 的用户即未登录 */
    public static User currentUser;
    /**
     * Decides every restriction query below; while it is null, isSensitiveMode returns false.
     */
    public static IsShowData showData;
    public static AppVersion appVersion;
    public static BstActivity bstActivity;
    public static BstReferalDatas referalDatas;
    public static EventTimeStamp eventTimeStamp;
    public static MatchEventItem currentEvent;
    public static Service service;
    public static Date serverTime;
    public static Date serverDate;
    public static Object launchParams;
    /** 推送带来的待打开地址 */
    public static String pushUrl;
    public static String userCode;
    public static String kfId;

    /**
     * Plain flags set elsewhere; the isLogin() method does not read this isLogin field and
     * recomputes the answer from currentUser instead.
     */
    public static boolean isLogin;
    public static boolean loggedIn;
    public static boolean loggedOut;
    public static boolean isLoading;
    public static boolean imLoggedIn;
    public static boolean imLoggingIn;
    public static boolean isExpert;
    public static boolean needRefreshUser;
    public static boolean bstActivityChanged;
    public static boolean paySuccess;
    public static boolean isPaySuccess;
    public static boolean paySucceeded;
    public static boolean payRefresh;
    public static boolean purchaseStateChanged;
    public static boolean statEnabled;

    /**
     * These references are final, so callers change the contents in place and never replace the
     * collections.
     */
    public static final List<Referral> referralList = new ArrayList<>();
    public static final Map<Long, Referral> referralMap = new HashMap<>();
    public static final Set<String> pendingMessageIds = new HashSet<>();
    public static final Set<String> pendingPayMessageIds = new HashSet<>();
    public static final Set<String> paidWebServiceIds = new HashSet<>();
    public static final Map<String, List<FilterLeague>> filterLeagueCache = new HashMap<>();
    /**
     * Unlike the collections above, this field is not final and can be swapped for a new list.
     */
    public static List<ShoppingArea> regionCache = new ArrayList<>();

    private static final Map<Integer, DataList> dataCache = new HashMap<>();
    /**
     * Only get is overridden. For an Integer key with no entry it stores and returns a new empty
     * DataList, so get(3) is never null. containsKey still reports false until such a get has run.
     */
    private static final Map<Integer, DataList> oddsCache = new HashMap<Integer, DataList>() {
        @Override
        public DataList get(Object key) {
            DataList list = super.get(key);
            if (list == null && key instanceof Integer) {
                put((Integer) key, list = new DataList());
            }
            return list;
        }
    };

    static {
        // Preloads types 0 through 8, so get returns a list for those keys, while any other key
        // returns null.
        for (int type = 0; type <= 8; type++) {
            dataCache.put(type, new DataList());
        }
    }

    /** 比分各类型的缓存列表，按数据类型取 */
    public static Map<Integer, DataList> getDataCache() {
        return dataCache;
    }

    /**
     * Same map as getDataCache.
     */
    public static Map<Integer, DataList> getDataLists() {
        return dataCache;
    }

    /** 指数缓存，按提示范围取 */
    public static Map<Integer, DataList> getOddsCache() {
        return oddsCache;
    }

    /**
     * A null user, an empty memberId and the id "0" all count as logged out.
     */
    public static boolean isLogin() {
        return currentUser != null && !TextUtils.isEmpty(currentUser.getMemberId())
                && !"0".equals(currentUser.getMemberId());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isActive() {
        return isLogin();
    }

    /**
     * Falls back to "0", the value isLogin treats as logged out, so the result is never null or
     * empty.
     */
    public static String getMemberId() {
        return currentUser == null || TextUtils.isEmpty(currentUser.getMemberId()) ? "0" : currentUser.getMemberId();
    }

    /**
     * Same "0" fallback, applied to userId.
     */
    public static String getUserId() {
        return currentUser == null || TextUtils.isEmpty(currentUser.getUserId()) ? "0" : currentUser.getUserId();
    }

    /**
     * getCurrentUserId and getUid are aliases of getMemberId and getUserId.
     */
    public static String getCurrentUserId() {
        return getMemberId();
    }

    public static String getUid() {
        return getUserId();
    }

    /** 登录用户的专家 id，非专家为 "0" */
    public static String getLoginUserSid() {
        // Same "0" fallback, applied to expertId.
        return currentUser == null || TextUtils.isEmpty(currentUser.getExpertId()) ? "0" : currentUser.getExpertId();
    }

    public static String getKfId() {
        return kfId;
    }

    /** 当前用户当天的标识 */
    public static String getSessionKey() {
        // Built from the member id, an underscore and the device's current day as yyyyMMdd. The
        // key therefore changes at local midnight, and a logged-out user's key starts with "0_".
        return getMemberId() + "_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static boolean isStatEnabled() {
        return statEnabled;
    }

    /** 敏感模式（开关数据下发）：隐藏价格与部分分析，改用"方案"称谓 */
    public static boolean isSensitiveMode() {
        // True only once switch data has been received and marks the session as sensitive.
        return showData != null && showData.isSensitive();
    }

    /**
     * This and every boolean query after it return isSensitiveMode() unchanged, so they always
     * agree.
     */
    public static boolean isPriceHidden() {
        return isSensitiveMode();
    }

    public static boolean shouldHidePrice() {
        return isSensitiveMode();
    }

    public static boolean isRestricted() {
        return isSensitiveMode();
    }

    public static boolean isRestrictedMode() {
        return isSensitiveMode();
    }

    public static boolean isAnalysisHidden() {
        return isSensitiveMode();
    }

    public static boolean isVip() {
        return isSensitiveMode();
    }

    public static boolean isSenior() {
        return isSensitiveMode();
    }

    public static boolean isPlanMode() {
        return isSensitiveMode();
    }

    public static boolean isPlanUser() {
        return isSensitiveMode();
    }

    public static boolean isAiPlanTitle() {
        return isSensitiveMode();
    }

    public static boolean isAltTitleMode() {
        return isSensitiveMode();
    }

    public static boolean isSchemeMode() {
        return isSensitiveMode();
    }
}
