/*
 * Posts a purchase of one product for the given tjIds to the group-buy endpoint and routes the
 * response. Status 1 shows a success toast and hands the parsed model to payCallback. Status -6
 * opens either a discount dialog or a web payment page. Any other status, or a body that parses to
 * null, only shows a failure toast. The constructor stores everything submitPayment needs, so one
 * instance serves one productId and tjIds pair.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.WebUrlHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class PayHelper {
    public String productId;
    public String tjIds;
    Context context;
    /**
     * Only checked for emptiness: a non-empty value lets a new user in the -6 case get the
     * discount dialog instead of the web page.
     */
    String extraParam;
    protected AbHttpUtil httpUtil;
    FragmentManager fragmentManager;
    ResultCallback payCallback;

    public PayHelper(String productId, String tjIds, String extraParam,FragmentManager fragmentManager,Context context,ResultCallback payCallback) {
        this.productId = productId;
        this.tjIds = tjIds;
        this.context = context;
        this.extraParam = extraParam;
        this.fragmentManager = fragmentManager;
        this.httpUtil = new AbHttpUtil<>(context);
        this.payCallback = payCallback;
    }

    public void submitPayment() {
        String url = ApiUrls.ApiTjGroupBuyRaidersTjUrl;
        AbRequestParams params = new AbRequestParams();
        // 签名与参数使用同一个时间戳
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("memberId", UserSession.getMemberId());
        params.put("productId", productId);
        params.put("tjIds", tjIds);
        params.put("timestamp", timestamp);
        // The timestamp is in seconds (millis divided by 1000). The MD5 covers a fixed prefix,
        // memberId, productId, tjIds, the timestamp and a fixed suffix joined in that order. It
        // must use the same values put above, so changing either side alone changes the signature.
        params.put("sign", Md5Util.md5("lansator" + UserSession.getMemberId() + productId + tjIds + timestamp + "hbt"));
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                final ABaseModel aBaseModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                LogUtil.logMessage("aaaaa","支付信息》》》"+content);
                // A null model is treated the same as a failed payment.
                if (aBaseModel == null) {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (aBaseModel.getStatus()) {
                    case 1:
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // payCallback is called only on status 1 and is not null-checked, so the
                        // constructor must receive one.
                        payCallback.onResult(aBaseModel);
                        break;

                    case -6:
                        // getUser(context) is used without a null check; getIsNewUser()==1 marks a
                        // new user.
                        boolean isNewUser = UserManager.getInstance().getUser(context).getIsNewUser()==1;
                        if (isNewUser&&!TextUtils.isEmpty(extraParam)){
                            DiscountPayDialog discountPayDialog = DiscountPayDialog.newInstance(productId,String.valueOf(tjIds),"");
                            // commitAllowingStateLoss lets the dialog be added even if the
                            // activity state was already saved when the response arrives. The tag
                            // includes tjIds.
                            fragmentManager.beginTransaction().add(discountPayDialog,"dialog"+tjIds).commitAllowingStateLoss();
                        }else {
                            Intent intent = new Intent(context, PayWebViewActivity.class);
                            // productId is appended to tjIds as an extra query part. Index 0 is
                            // passed as the page title and index 1 as the URL, so the list must
                            // hold at least two entries.
                            List<String> webUrls = WebUrlHelper.buildWebUrls(tjIds + "&ProductId=" + productId);
                            intent.putExtra("PayScene", 2);
                            intent.putExtra(PayWebViewActivity.TITLE_KEY, webUrls.get(0));
                            intent.putExtra(PayWebViewActivity.URL_KEY, webUrls.get(1));
                            intent.putExtra("webserviceid", String.valueOf(tjIds));
                            context.startActivity(intent);
                        }
                        break;

                    default:
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
