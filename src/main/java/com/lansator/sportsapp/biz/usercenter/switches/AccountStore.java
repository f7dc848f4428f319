/*
 * Persists known accounts in a private SharedPreferences file so the switcher can list them.
 * Member ids are kept in one string set, and each account is stored as JSON, passed through
 * SpanUtil.encode, under its own key. saveUser and saveAccount register the id and then write the
 * entry, while getAccounts reads the ids, loads each entry through getAccount and sorts the
 * results by login time.
 */
package com.lansator.sportsapp.biz.usercenter.switches;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansator.bst.model.user.UserAccountInfo;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 记录用户信息
 */
public class AccountStore {

    private final static String PREFS_NAME = "acc_info_data";

    /**
     * Per-account entries live under this prefix followed by the member id; see prefKey.
     */
    private static final String KEY_PREFIX = "acc_key";

    /**
     * Key of the string set holding the ids of all saved accounts.
     */
    private static final String KEY_ACCOUNT_LIST = "acc_list";


    public static List<UserAccountInfo> getAccounts(Context context) {
        SharedPreferences preferences = getPreferences(context);
        Set<String> accountIds = preferences.getStringSet(KEY_ACCOUNT_LIST, new HashSet<String>());
        if (accountIds == null) {
            return new ArrayList<>();
        }
        List<UserAccountInfo> list = new ArrayList<>();
        // Ids with no stored entry, or whose entry decodes to an empty string, are skipped, so the
        // list can be shorter than the id set.
        for (String accountId : accountIds) {
            UserAccountInfo info = getAccount(context, accountId);
            if (info != null)
                list.add(info);
        }
        // Newest login first: an account with login time 2000 sorts before one with 1000, and
        // equal times compare as 0.
        Collections.sort(list, new Comparator<UserAccountInfo>() {
            @Override
            public int compare(UserAccountInfo o1, UserAccountInfo o2) {
                if (o1.getLoginTime() < o2.getLoginTime()) {
                    return 1;
                } else if (o1.getLoginTime() > o2.getLoginTime()) {
                    return -1;
                }
                return 0;
            }
        });
        return list;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserAccountInfo getAccount(Context context, String accountId) {
        SharedPreferences preferences = getPreferences(context);

        // A missing key reads as "" and yields null, as does an entry that decodes to an empty
        // string.
        String info = preferences.getString(prefKey(accountId), "");
        if (!TextUtils.isEmpty(info)) {
            info = SpanUtil.decode(info);
            if (!TextUtils.isEmpty(info)) {
                return JsonHelper.parseObjectQuietly(info, UserAccountInfo.class);
            }
        }
        return null;
    }

    public static void removeAccount(Context context, String accountId) {
        SharedPreferences preferences = getPreferences(context);
        Set<String> set = getPreferences(context).getStringSet(KEY_ACCOUNT_LIST, new HashSet<String>());
        if (set != null) {
            set.remove(accountId);
        }
        // getAccounts skips ids that have no entry, so removing this entry is what drops the
        // account from the listing.
        if (preferences.contains(prefKey(accountId))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(prefKey(accountId));
            editor.apply();
        }
    }

    /**
     * The id is registered before the entry is written; an existing entry for the same member id
     * is overwritten.
     */
    public static void saveAccount(Context context, UserAccountInfo accountInfo) {
        String userId = accountInfo.getUser().getMemberId();
        addAccountId(context, userId);

        SharedPreferences preferences = getPreferences(context);

        String info = SpanUtil.encode(JsonHelper.toJson2(accountInfo));

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(prefKey(userId), info);
        editor.apply();
    }

    public static void addAccountId(Context context, String userId) {
        SharedPreferences preferences = getPreferences(context);

        Set<String> set = preferences.getStringSet(KEY_ACCOUNT_LIST, new HashSet<String>());
        // Falls back to an empty set so the first saved account starts a new id list.
        if (set == null)
            set = new HashSet<>();
        // work on a copy, otherwise the change is not written to disk
        set = new HashSet<>(set);
        set.add(userId);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(KEY_ACCOUNT_LIST, set);
        editor.apply();
    }

    /**
     * 记录用户信息
     */
    public static void saveUser(Context context, User user) {
        // An existing record keeps its other fields and only gets the new user and a login time of
        // now; a new record is built from the user, 0, the current time and the member name.
        UserAccountInfo accountInfo = getAccount(context, user.getMemberId());
        if (accountInfo == null) {
            accountInfo = new UserAccountInfo(user, 0, System.currentTimeMillis(), user.getMemberName());
        } else {
            accountInfo.setUser(user);
            accountInfo.setLoginTime(System.currentTimeMillis());
        }
        saveAccount(context, accountInfo);
    }


    /**
     * For example, member id "42" maps to key "acc_key42".
     */
    public static String prefKey(String accountId) {
        return KEY_PREFIX + accountId;
    }
}
