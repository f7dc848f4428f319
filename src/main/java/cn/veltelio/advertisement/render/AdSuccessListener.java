/*
 * Handles the response of a GET ad request built by AdRenderer.loadAd, passing the parsed JSON to
 * AdRenderer.renderAd.
 */
package cn.veltelio.advertisement.render;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.ResponseListener;

import org.json.JSONObject;

final class AdSuccessListener implements ResponseListener {
    final AdAPIObject adObject;
    final MarketingThirdMp marketingMp;
    final AdRenderListener renderListener;

    AdSuccessListener(AdAPIObject adObject, MarketingThirdMp marketingMp, AdRenderListener renderListener) {
        this.adObject = adObject;
        this.marketingMp = marketingMp;
        this.renderListener = renderListener;
    }

    public void handleResponse(JSONObject data) {
        AdRenderer.renderAd(adObject, marketingMp, renderListener, data);
    }

    /**
     * Failures are dropped, so the render listener hears nothing when a GET request fails.
     */
    @Override
    public void onFail(Exception error) {

    }

    @Override
    public void onSuccess(Object result) {
        // Takes the same rendering path as the success case of AdFailureListener.
        handleResponse((JSONObject) result);
    }
}
