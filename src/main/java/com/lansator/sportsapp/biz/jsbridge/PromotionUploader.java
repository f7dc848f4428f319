/*
 * Stores promotion events in a local database and posts every stored record to the server,
 * deleting a record only after the server acknowledges it. savePromotion fills a Promotion from
 * app, device and session data, inserts it, and then calls uploadPendingPromotions, which resends
 * all stored rows. Rows whose upload is not acknowledged stay stored for the next call. Callers
 * reach the shared instance through getInstance.
 */
package com.lansator.sportsapp.biz.jsbridge;

import android.content.Context;
import android.util.Log;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.database.PromotionDao;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Promotion;

import java.util.List;

public class PromotionUploader {
    protected static final String TAG = "PostPromotion";
    private static PromotionUploader instance;

    private AbHttpUtil httpClient = null;

    /**
     * Creates the shared instance lazily on the first call. Later calls return it and ignore their
     * context argument, so the first context passed is the one kept.
     */
    public static PromotionUploader getInstance(Context context) {
        if (instance == null) {
            instance = new PromotionUploader(context);
        }

        return instance;
    }

    private Context context;
    public PromotionUploader(Context context) {
        this.context = context;
        httpClient = new AbHttpUtil(context);
    }

    /**
     * matchId is stored as the order id and money as the pay fee. The record is saved locally
     * before any network call, so it is kept even if the upload fails.
     */
    public void savePromotion(int type, double money, String matchId) {
        Promotion promotion = new Promotion();
        promotion.setSRC(AppHelper.getUmengChannel(context));
        promotion.setVERSION(AppHelper.getVersionName2(context));
        promotion.setTYPE(type);
        promotion.setPHONEIME(AppHelper.getDeviceId(context));
        promotion.setMEMBERID(UserSession.getMemberId());
        promotion.setPAYFEE(money);
        promotion.setORDERID(matchId);

        PromotionDao.getInstance(context).insert(promotion);

        uploadPendingPromotions();
    }

    public void uploadPendingPromotions() {
        List<Promotion> promotions = PromotionDao.getInstance(context).getAll();
        if (promotions != null && promotions.size() > 0) {
            // Walks from the last stored record to the first and sends one separate POST per
            // record.
            for (int i = promotions.size() - 1; i >= 0; i--) {

                // Declared final so that the response listener can capture this record and delete
                // it by id.
                final Promotion promotion = promotions.get(i);
                String data = JsonHelper.toJson2(promotion);

                String url = ApiUrls.AppSystemAddPromotionUrl;
                AbRequestParams params = new AbRequestParams();
                try {
                    // Each record is serialized to JSON and sent encrypted under the "list"
                    // parameter.
                    params.put("list", AESCoder.encrypt(data, AESCoder.decryptCNew()));
                } catch (AppException e) {
                    // the request is still sent without the encrypted list
                }

                httpClient.post(url, params, new AbStringHttpResponseListener() {
                    // 获取数据成功会调用这里
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.d(TAG, "onSuccess");
                        // Only a body of exactly "1" counts as success; any other body leaves the
                        // record stored for a later call. content must not be null here.
                        if (content.equals("1")) {
                            PromotionDao.getInstance(context).deleteById(promotion.getId());
                        }
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "onStart");
                    }

                    // 完成后调用
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish");
                    }

                    // 失败，调用
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                    }
                });
            }
        }
    }

}
