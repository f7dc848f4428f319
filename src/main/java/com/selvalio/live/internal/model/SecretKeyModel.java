/*
 * Holds one access-key request and its reply. The constructor stores the request fields and toJson
 * serialises them as the request body. parseResponse then fills retCode, message, the optimal IP
 * list and the success flag on the same object from the server's JSON. computeSignature produces
 * the signature value a caller passes in.
 */
package com.selvalio.live.internal.model;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.Md5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SecretKeyModel implements Serializable {
    /**
     * Filled only from the constructor argument; a null or empty argument leaves this list empty.
     */
    private List originIpList = new ArrayList();
    private List optimalIpList = new ArrayList();
    private String domain;
    private String action;
    private String version;
    private String timestamp;
    private String signature;
    private int retCode;
    public String message;
    public boolean isSuccessed = false;

    public SecretKeyModel(String domain, String action, final List originIpList, String version,
                          String timestamp, String signature) {
        this.domain = domain;
        this.action = action;
        if(originIpList != null && originIpList.size() > 0) {
            this.originIpList.clear();
            this.originIpList.addAll(originIpList);
        }
        this.version = version;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    /**
     * The signature is the MD5 of action, timestamp and public key joined in that order, so "get"
     * and "1700" hash the string "get1700" followed by the key. The method is synchronized on the
     * class, so concurrent callers run one at a time.
     */
    public static synchronized String computeSignature(String action, String timestamp, String publicKey) {
        StringBuilder signature = new StringBuilder( action +
                         timestamp +
                         publicKey);
        String md5 = Md5.getMD5ofStr(String.valueOf(signature));
        return md5;
    }

    public final String toJson() {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("domain", domain);
            requestObj.put("action", action);
            requestObj.put("timestamp", timestamp);
            requestObj.put("signature", signature);
            requestObj.put("version", version);
            JSONArray jsonArray = new JSONArray();

            // Each element must be a String, or the cast throws a ClassCastException that the
            // JSONException catch does not handle. The list is sent under "origin-iplist" as
            // objects of the form {"ip": ...}.
            for (Object anOriginIpList : originIpList) {
                String ip = (String) anOriginIpList;
                JSONObject ipObj = new JSONObject();
                ipObj.put("ip", ip);
                jsonArray.put(ipObj);
            }

            requestObj.put("origin-iplist", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObj.toString();
    }

    @Override
    public final String toString() {
        return "SecretkeyDataModel{" + "action=\'" + this.action + '\'' + ", domain=\'" +
               this.domain + '\'' + ", originIpList=" + this.originIpList + ", version=\'" +
               this.version + '\'' + ", timestamp=\'" + this.timestamp + '\'' + ", " +
               "signature=\'" + this.signature + '\'' + ", optimalIpList=" + this.optimalIpList +
               ", retCode=" + this.retCode + ", message=\'" + this.message + '\'' + ", " +
               "isSuccessed=" + this.isSuccessed + '}';
    }

    /**
     * Parse API services message.
     * @param secretKeyModel raw data.
     * @return object contains parsed message.
     */
    public final SecretKeyModel parseResponse(String secretKeyModel) {
        try {
            L.i("SecretkeyDataModel", this.toJson());
            JSONObject jsonObject = new JSONObject(secretKeyModel);
            int retCode = jsonObject.optInt("retcode");
            String message = jsonObject.optString("message");
            this.retCode = retCode;
            this.message = message;
            // A reply without retcode reads as 0 and counts as success. Any other code sets
            // isSuccessed to false and leaves the IP list untouched.
            if (0 == retCode) {
                JSONArray iplistObject = jsonObject.optJSONArray("optimal-iplist");
                if (iplistObject != null) {
                    int len = iplistObject.length();
                    // IPs are appended, so calling parseResponse twice on one model repeats
                    // entries. Each entry must be a JSON object, because a non-object element
                    // fails a cast that the JSONException catch does not cover.
                    for (int i = 0; i < len; ++i) {
                        JSONObject ipObject = (JSONObject) iplistObject.get(i);
                        String ip = ipObject.optString("ip");
                        this.optimalIpList.add(ip);
                    }
                }
                this.isSuccessed = true;
            } else {
                this.isSuccessed = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.isSuccessed = false;
        }
        return this;
    }
}
