/*
 * Keeps several accounts in memory, keyed by member id, each stored as JSON passed through
 * SpanUtil.encode. saveAccount serializes and encodes an account, and getAccount runs
 * SpanUtil.decode before parsing it back. getAccountList hands out the stored strings still
 * encoded, in the order the member ids were first saved.
 */
package com.lansator.bst.model.account;

import android.text.TextUtils;

import com.lansator.bst.model.user.UserAccountInfo;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 使用缓存保存多个帐号信息
 */
public class UserAccountCache {
    public static final String FILE_KEY = "acc_list";

    /**
     * Insertion order is kept; saving an id that is already present replaces its value but keeps
     * its first position.
     */
    private LinkedHashMap<String, String> accountList = new LinkedHashMap<>();

    public void deleteAccount(String memberId) {
        accountList.remove(memberId);
    }

    /**
     * Returns null when the id is absent or its stored string is empty.
     */
    public UserAccountInfo getAccount(String memberId) {
        String json = accountList.get(memberId);
        if (!TextUtils.isEmpty(json)) {
            json = SpanUtil.decode(json);
            return JsonHelper.parseObjectQuietly(json, UserAccountInfo.class);
        }
        return null;
    }

    public List<String> getAccountList() {
        Collection<String> accounts = accountList.values();
        return new ArrayList<>(accounts);
    }

    /**
     * Needs account and its user to be non-null, because the key is the member id read from that
     * user.
     */
    public void saveAccount(UserAccountInfo account) {
        String json = JsonHelper.toJson2(account);
        json = SpanUtil.encode(json);
        String memberId = account.getUser().getMemberId();
        accountList.put(memberId, json);
    }
}
