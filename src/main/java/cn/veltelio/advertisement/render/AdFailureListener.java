/*
 * Handles the response of a POST ad request built by AdRenderer.loadAd: a successful JSON result
 * is rendered through AdRenderer.renderAd, and a failure passes the exception message to the
 * render listener.
 */
package cn.veltelio.advertisement.render;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.ResponseListener;

import org.json.JSONObject;

final class AdFailureListener implements ResponseListener {

    final AdAPIObject adObject;
    final MarketingThirdMp marketingMp;
    final AdRenderListener renderListener;

    AdFailureListener(AdAPIObject adObject, MarketingThirdMp marketingMp, AdRenderListener renderListener) {
        this.adObject = adObject;
        this.marketingMp = marketingMp;
        this.renderListener = renderListener;
    }

    public void handleResponse(JSONObject data) {
        AdRenderer.renderAd(adObject, marketingMp, renderListener, data);
    }

    @Override
    public void onFail(Exception error) {
        // The message may be null for exceptions created without one.
        renderListener.failed(error.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to JSONObject, so the request must deliver parsed JSON.
        handleResponse((JSONObject) result);
    }
}
