/*
 * Keeps the latest event status per match in one static map shared by the whole process, and
 * checks it against AppHelper's referrals. All access is synchronized on the class.
 */
package com.lansator.sportsapp.biz.jsbridge;

import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.MatchEventList;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 比赛事件缓存：记下每场比赛最新事件的状态，供比分/赔率列表判断是否显示“荐”按钮
 */
public class MatchEventCache {

    private static final Map<Long, String> statuses = new HashMap<>();

    public static synchronized void save(MatchEventList list) {
        if (list.getEvents() == null) return;
        // Later events overwrite earlier ones, so when one list holds several events for a match,
        // the last one wins.
        for (MatchEventItem item : list.getEvents()) {
            statuses.put(item.getMatchId(), item.getStatus());
        }
    }

    /**
     * 有推介且比赛当前状态为 status；没有事件的比赛在开赛前算作“未”
     */
    public static synchronized boolean hasStatus(long matchId, Date matchTime, String status) {
        String current = statuses.get(matchId);
        // Example: an uncached match starting tomorrow counts as "未", so asking for "未" is true
        // when referrals exist; an uncached past match stays null and never matches.
        if (current == null && matchTime != null && matchTime.after(new Date())) current = "未";
        return status.equals(current) && !AppHelper.getReferralsByMatch(matchId).isEmpty();
    }

    /**
     * 有推介且比赛未完场；status 为列表中的状态，事件缓存中的更新
     */
    public static synchronized boolean hasReferral(long matchId, Date matchTime, String status) {
        // A cached status overrides the list's status; only "完" rules a match out.
        String current = statuses.containsKey(matchId) ? statuses.get(matchId) : status;
        return !"完".equals(current) && !AppHelper.getReferralsByMatch(matchId).isEmpty();
    }
}
