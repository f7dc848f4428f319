/*
 * Loads a third-party ad, maps fields of its JSON response into a RenderAd, and later opens the
 * ad's landing page and sends tracking hits. loadAd sends a GET or POST depending on the ad
 * object's act value, and the listener it attaches calls renderAd. renderAd reads each field
 * through a key path taken from the MarketingThirdMp. It then stores the landing URL and the ad
 * object in static maps keyed by the ad's k value, tells the render listener and fires the
 * impression URLs. openAdClick later looks up that key, fires the click URLs and starts the deep
 * link or a web view. Key paths are dot-separated, and a segment ending in ']' selects the first
 * object of the array named before the '['.
 */
package cn.veltelio.advertisement.render;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.veltelio.MWConfiguration;
import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.advertisement.domain.RenderAd;
import cn.veltelio.common.WebViewOpener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.HttpFactory;
import cn.veltelio.common.http.JsonRequest;
import cn.veltelio.common.http.Request;
import cn.veltelio.common.http.StringRequest;
import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.NoEmptyHashMap;
import cn.veltelio.common.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRenderer {
    /**
     * Shared by every ad for the life of the process; each renderAd overwrites the entries for its
     * key, and the shown code never removes them.
     */
    private static Map<String, String> webUrls = new NoEmptyHashMap();
    private static Map<String, String> deepLinkUrls = new NoEmptyHashMap();
    private static Map<String, AdAPIObject> adObjects = new NoEmptyHashMap();

    public AdRenderer() {

    }

    /**
     * Image, title and description use getJsonValueSafe, so a broken path leaves that field null
     * instead of throwing.
     */
    static void renderAd(AdAPIObject adObject, MarketingThirdMp marketingMp, AdRenderListener renderListener, JSONObject json) {

        RenderAd renderAd = new RenderAd();

        if (Preconditions.isNotBlank(marketingMp.iu))
            renderAd.imageUrl = getJsonValueSafe(json, marketingMp.iu);

        if (Preconditions.isNotBlank(marketingMp.t))
            renderAd.title = getJsonValueSafe(json, marketingMp.t);

        if (Preconditions.isNotBlank(marketingMp.dc))
            renderAd.description = getJsonValueSafe(json, marketingMp.dc);

        // Only one landing URL is stored per call, and a deep link path takes precedence over a
        // web path. getJsonValue also accepts the 'primary:fallback' form for a single segment.
        if (Preconditions.isNotBlank(marketingMp.getDu()))
            deepLinkUrls.put(adObject.k, getJsonValue(json, marketingMp.getDu()));
        else if (Preconditions.isNotBlank(marketingMp.getAu()))
            webUrls.put(adObject.k, getJsonValue(json, marketingMp.getAu()));

        if (Preconditions.isNotBlank(marketingMp.im))
            adObject.pm = parseUrlList(json, marketingMp.im);

        if (Preconditions.isNotBlank(marketingMp.cm))
            adObject.cm = parseUrlList(json, marketingMp.cm);

        // Stored before the listener is told, so a click that follows success can already find its
        // tracking URLs.
        adObjects.put(adObject.k, adObject);

        renderListener.success(renderAd);

        // Impression hits are sent only after the listener has received the rendered ad.
        trackImpressions(adObject);

    }

    /**
     * Walks the key path to a JSON array and returns its non-blank string elements. Example:
     * 'data.ads[0].imp' takes json.data, then the first element of its ads array, then that
     * element's imp array. The text inside the brackets is not read, so 'ads[3]' also takes
     * element 0. A missing key throws a JSONException, which is caught here, and an empty list is
     * returned.
     */
    private static List<String> parseUrlList(JSONObject json, String value) {

        Object jsonArr = null;
        List<String> urls = new ArrayList<>();

        String[] keysChain = value.split("\\.");

        try {
            int len = keysChain.length;

            // A single segment gets no bracket handling, so 'imp[0]' on its own is looked up as a
            // literal key.
            if (len == 1) {

                jsonArr = json.getJSONArray(keysChain[0]);

                if (jsonArr != null) {
                    int arrLen = ((JSONArray) jsonArr).length();

                    if (arrLen > 0) {
                        for (int i = 0; i < arrLen; i++) {
                            String url = (String) ((JSONArray) jsonArr).opt(i);
                            // Null and blank entries are skipped, so the list can be shorter than
                            // the array.
                            if (Preconditions.isNotBlank(url)) {
                                urls.add(url);
                            }
                        }
                    }

                }

                return urls;

            } else {

                JSONObject tmpObj = null;

                for (int i = 0; i < len; i++) {

                    if (i == 0) {

                        if (keysChain[i].endsWith("]")) {

                            String key = keysChain[i].substring(0, keysChain[i].indexOf("["));

                            tmpObj = json.getJSONArray(key).getJSONObject(0);

                        } else {

                            tmpObj = json.getJSONObject(keysChain[i]);
                        }

                    } else if (i == len - 1) {

                        jsonArr = tmpObj.getJSONArray(keysChain[i]);

                        if (jsonArr != null) {

                            int arrLen = ((JSONArray) jsonArr).length();

                            if (arrLen > 0) {
                                for (int index = 0; index < arrLen; index++) {
                                    String url = (String) ((JSONArray) jsonArr).opt(index);
                                    if (Preconditions.isNotBlank(url)) {
                                        urls.add(url);
                                    }
                                }
                            }

                        }

                        return urls;

                    } else {

                        if (keysChain[i].endsWith("]")) {

                            String key = keysChain[i].substring(0, keysChain[i].indexOf("["));
                            tmpObj = tmpObj.getJSONArray(key).getJSONObject(0);

                        } else {
                            tmpObj = tmpObj.getJSONObject(keysChain[i]);
                        }
                    }
                }

            }

        } catch (JSONException e) {

        }

        return urls;

    }

    /**
     * Only the act values 'g' and 'p' build a request. GET uses AdSuccessListener, which ignores
     * failures. POST uses AdFailureListener, which reports failures to renderListener.
     */
    public static void loadAd(final AdAPIObject adObject, MarketingThirdMp marketingMp, AdRenderListener renderListener) {

        Request request = null;

        if ("g".equals(adObject.act)) {
            JsonRequest jsonRequest = new JsonRequest(Request.HttpMethod.GET, adObject.adUrl, new AdSuccessListener(adObject, marketingMp, renderListener));
            request = jsonRequest;
        } else if ("p".equals(adObject.act)) {

            JsonRequest jsonRequest = new JsonRequest(Request.HttpMethod.POST, adObject.adUrl, new AdFailureListener(adObject, marketingMp, renderListener));
            JSONObject jObj = null;

            try {
                // The body is URL-decoded before parsing; if parsing fails, the stack trace is
                // printed and null is set as the body.
                jObj = new JSONObject(Uri.decode(adObject.body));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonRequest.setBodyParams(jObj);
            request = jsonRequest;
        }

        HttpFactory.getInstance(MWConfiguration.getContext()).addToRequestQueue((Request) request);

    }

    /**
     * A single-segment path accepts 'primary:fallback': with 'deep:web' and a blank deep value,
     * the value under web is returned. Three or more colon parts return null. Longer paths walk
     * like parseUrlList, without colon support, and any JSONException along the way returns null.
     */
    private static String getJsonValue(JSONObject json, String value) {
        JSONObject jsonObj = null;
        String[] keysChain = value.split("\\.");

        int len = keysChain.length;

        if (len == 1) {

            String[] items = value.split(":");

            if (items.length == 1) {
                return json.optString(items[0]);
            }

            if (items.length == 2) {
                String v = json.optString(items[0]);

                if (Preconditions.isBlank(v)) {
                    v = json.optString(items[1]);
                }

                return v;
            }

        } else if (len > 1) {

            for (int i = 0; i < len; i++) {

                try {
                    if (i == 0) {

                        if (keysChain[i].endsWith("]")) {
                            String key = keysChain[i].substring(0, keysChain[i].indexOf("["));

                            jsonObj = json.getJSONArray(key).getJSONObject(0);

                        } else {
                            jsonObj = json.getJSONObject(keysChain[i]);
                        }

                    } else if (i == len - 1) {

                        // optString returns an empty string, not null, when the final key is
                        // absent.
                        return jsonObj.optString(keysChain[i]);

                    } else {

                        if (keysChain[i].endsWith("]")) {

                            String key = keysChain[i].substring(0, keysChain[i].indexOf("["));

                            jsonObj = jsonObj.getJSONArray(key).getJSONObject(0);

                        } else {

                            jsonObj = jsonObj.getJSONObject(keysChain[i]);
                        }
                    }

                } catch (JSONException e) {
                    return null;
                }
            }

        }

        return null;

    }

    /**
     * Same walk as the multi-segment branch of getJsonValue, without the colon fallback; any
     * exception is logged and becomes null.
     */
    private static String getJsonValueSafe(JSONObject json, String value) {
        JSONObject jsonObj = null;
        String[] keysChain = value.split("\\.");

        try {
            int len = keysChain.length;

            if (len == 1)
                return json.optString(keysChain[0]);


            for (int i = 0; i < len; i++) {
                if (i == 0) {
                    if (keysChain[i].endsWith("]")) {

                        String key = keysChain[i].substring(0, keysChain[i].indexOf("["));

                        jsonObj = json.getJSONArray(key).getJSONObject(0);

                    } else {
                        jsonObj = json.getJSONObject(keysChain[i]);
                    }

                } else if (i == len - 1) {

                    return jsonObj.optString(keysChain[i]);

                } else {

                    if (keysChain[i].endsWith("]")) {

                        String key = keysChain[i].substring(0, keysChain[i].indexOf("["));

                        jsonObj = jsonObj.getJSONArray(key).getJSONObject(0);

                    } else {
                        jsonObj = jsonObj.getJSONObject(keysChain[i]);
                    }
                }

            }
        } catch (Exception e) {
            DebugLog.e("parseJson:" + e);
        }

        return null;

    }

    /**
     * Does nothing when the key is blank or has no stored URL. A deep link is opened as an
     * ACTION_VIEW intent; otherwise the web URL goes to WebViewOpener. Click URLs are queued
     * before the page opens, and any exception is swallowed, so a launch that fails still leaves
     * its click hits queued.
     */
    public static void openAdClick(Context context, String adKey) {
        Intent intent;
        String url;

        if (Preconditions.isNotBlank(adKey) && Preconditions.isNotBlank(deepLinkUrls.get(adKey))) {

            url = deepLinkUrls.get(adKey);

            if (TextUtils.isEmpty(url))
                return;

            try {

                trackClicks(adObjects.get(adKey));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets startActivity work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (Exception e) {

            }

        } else if (Preconditions.isNotBlank(adKey) && Preconditions.isNotBlank(webUrls.get(adKey))) {

            url = webUrls.get(adKey);

            if (TextUtils.isEmpty(url))
                return;

            try {
                trackClicks(adObjects.get(adKey));
                WebViewOpener opener = new WebViewOpener(context, "WebViewActivity");
                opener.open(adKey, url);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Queues one GET per click URL with no handling of the response; a list that Preconditions
     * reports as blank sends nothing.
     */
    private static void trackClicks(AdAPIObject adObject) {

        List<String> clickUrl = adObject.cm;

        if (Preconditions.isBlank(clickUrl)) return;

        for (String aClickUrl : clickUrl) {

            StringRequest request = new StringRequest(Request.HttpMethod.GET, aClickUrl);
            HttpFactory.getInstance(MWConfiguration.getContext()).addToRequestQueue((Request) request);
        }
    }

    /**
     * Same fire-and-forget pattern as trackClicks, using the impression URLs that renderAd set.
     */
    private static void trackImpressions(AdAPIObject adObject) {

        List<String> impressUrls = adObject.pm;

        if (Preconditions.isBlank(impressUrls)) return;

        for (String aImpressUrl : impressUrls) {

            StringRequest request = new StringRequest(Request.HttpMethod.GET, aImpressUrl);
            HttpFactory.getInstance(MWConfiguration.getContext()).addToRequestQueue(request);
        }
    }

}
