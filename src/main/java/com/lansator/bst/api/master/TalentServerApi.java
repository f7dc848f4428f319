/*
 * Loads talent data: earnings, the purchase log, recommendation detail and the talent profile.
 * Every method gets a TalentService from getTalentService and passes its Observable, with the
 * callback, to the inherited subscribe. The methods that take a map forward it unchanged as query
 * parameters.
 */
package com.lansator.bst.api.master;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.api.TalentRequestConfig;
import com.lansator.bst.model.talent.detail.TalentTjBuyLog;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bst.model.talent.user.TalentUserInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import io.reactivex.Observable;

import java.util.Map;

public class TalentServerApi extends BaseServerApi {
    public TalentServerApi(Context context) {
        super(context);
    }

    /**
     * 读取佣金
     */
    public void loadRemuneration(ResponseCallback<UserRemunerationInfo> callback) {
        TalentService talentService = getTalentService();
        Observable<UserRemunerationInfo> infoObservable = talentService.getProfitIndex();
        subscribe(infoObservable, callback);
    }

    /**
     * 读取购买记录
     */
    public void loadBuyLog(Map<String, String> map, ResponseCallback<TalentTjBuyLog> callback) {
        // The map's keys become the query parameter names as they are, so callers must use the
        // server's names.
        Observable<TalentTjBuyLog> infoObservable = getTalentService().getBuyLog(map);
        subscribe(infoObservable, callback);
    }

    /**
     * 加载推荐详情
     */
    public void loadTjDetail(Map<String, String> map, ResponseCallback<TjDetailInfo> callback) {
        Observable<TjDetailInfo> infoObservable = getTalentService().getTjDetail(map);
        subscribe(infoObservable, callback);
    }

    /**
     * 加载人才信息
     */
    public void loadTalentUserInfo(Map<String, String> map, ResponseCallback<TalentUserInfo> callback) {
        Observable<TalentUserInfo> infoObservable = getTalentService().getMasterDetail(map);
        subscribe(infoObservable, callback);
    }

    /**
     * Public and not cached: each call builds a new TalentService against the VIP host with
     * TalentRequestConfig, so all four requests share that host and config.
     */
    public TalentService getTalentService() {
        return requestWithParams(ApiUrls.VipHostUrl, new TalentRequestConfig(), TalentService.class);
    }
}
