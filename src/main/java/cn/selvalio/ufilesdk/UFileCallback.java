/*
 * Callback contract with JSON payloads for success and failure, plus a long progress value.
 */
package cn.selvalio.ufilesdk;

import org.json.JSONObject;

public interface UFileCallback {
    void onSuccess(JSONObject jsonObject);
    void onProcess(long process);
    void onFail(JSONObject jsonObject);

}
