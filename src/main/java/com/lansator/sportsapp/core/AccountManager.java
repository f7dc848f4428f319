/*
 * Keeps one shared account manager that refreshes the logged-in member's sports and dfw account
 * figures from the server and reports the outcome through a callback. fetchAccountInfo builds a
 * GET URL from the session's member id and crypto cer, parses the JSON reply and copies the
 * returned balances, grades, counts, gold and unread values onto UserSession.currentUser before
 * calling onSuccess3. currentAccountId reads the same session user to pick the sports or dfw
 * account id according to AppConfig.appType.
 */
package com.lansator.sportsapp.core;

import android.content.Context;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 功能：帐户管理类
 */
public class AccountManager {
    /**
     * Created on the first getInstance call and reused afterwards; the manager keeps no other
     * state.
     */
    public static AccountManager instance;

    private AccountManager() {

    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public interface AccountCallback {
        void onSuccess3();

        void onFail();
    }

    /**
     * These cases report onFail: a Status other than "1", a body that is not JSON or lacks the
     * Status or Data key (org.json throws JSONException), or a transport failure. A null callback
     * is allowed, since every notification is guarded.
     */
    public void fetchAccountInfo(Context context, final AccountCallback callback) {
        // UserSession.currentUser must be non-null here or building the URL throws.
        String url = ApiUrls.ApiAccountGetAccountInfoUrl + "?memberId=" + UserSession.getMemberId()
                + "&cer=" + UserSession.currentUser.getCryptoCer();
        AbHttpUtil httpUtil = new AbHttpUtil<>(context);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getString("Status").equals("1")) {
                        User user = JsonHelper.parseObjectQuietly(obj.getString("Data"), User.class);
                        if (user != null) {
                            // Fields are copied one by one onto the existing session user rather
                            // than replacing it, so the session user's other fields keep their
                            // current values.
                            UserSession.currentUser.setSportsAccount(user.getSportsAccount());
                            UserSession.currentUser.setSportsGrade(user.getSportsGrade());
                            UserSession.currentUser.setDfwAccount(user.getDfwAccount());
                            UserSession.currentUser.setDfwGrade(user.getDfwGrade());
                            UserSession.currentUser.setSportsCount(user.getSportsCount());
                            UserSession.currentUser.setDfwCount(user.getDfwCount());
                            UserSession.currentUser.setSportsPayGrade(user.getSportsPayGrade());
                            UserSession.currentUser.setDfwPayGrade(user.getDfwPayGrade());
                            UserSession.currentUser.setSportsGold(user.getSportsGold());
                            UserSession.currentUser.setDfwGold(user.getDfwGold());
                            UserSession.currentUser.setSportsDailyGold(user.getSportsDailyGold());
                            UserSession.currentUser.setDfwDailyGold(user.getDfwDailyGold());
                            UserSession.currentUser.setSportsNoRead(user.getSportsNoRead());
                            UserSession.currentUser.setDfwNoRead(user.getDfwNoRead());
                            if (callback != null) {
                                callback.onSuccess3();
                            }
                        }
                    }else {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                } catch (JSONException e) {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * 工具方法：取sports/dfw帐号
     */
    public static String currentAccountId() {
        // Defaults to "0" when no user is logged in. With appType 1 the sports account is used and
        // any other appType uses the dfw account; e.g. appType 2 with a dfw account of 1234
        // returns "1234".
        String accountId = "0";
        if (UserSession.currentUser != null) {
            if (AppConfig.appType == 1) {
                accountId = String.valueOf(UserSession.currentUser.getSportsAccount());
            } else {
                accountId = String.valueOf(UserSession.currentUser.getDfwAccount());
            }
        }
        // An empty result from the conversion is also mapped to "0", so callers always get a
        // non-empty id.
        if (TextUtil.isEmpty(accountId)) {
            return "0";
        }
        return accountId;
    }

}
