/*
 * Sends one statistics report as an HTTP GET. sendReport turns a ReportData's fields into query
 * parameters on a fixed report URL, issues the request, and returns whether it finished without an
 * IOException. getInstance creates a shared instance, but sendReport is static and does not use
 * it.
 */
package com.selvalio.live.internal.http;

import android.content.Context;
import android.text.TextUtils;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.OkHttpUtil;
import com.selvalio.live.internal.model.ReportData;

import java.io.IOException;

public class ReportClient {
    private static ReportClient instance;
    private static String reportUrl= "http://report.video.streaming.example:8080/report";

    public static ReportClient getInstance(Context appContext) {
        if(instance == null) {
            synchronized (ReportClient.class){
                if(instance == null) {
                    instance = new ReportClient();

                }
            }
        }
        return instance;
    }

    /**
     * String fields are added only when non-empty, while step, platform, protocol, network, bi and
     * bt are always added, so the query has at least those six. Every parameter ends with '&', the
     * last one included; a report with only those set yields
     * ...?step=2&platform=1&protocol=0&network=1&bi=0&bt=0&.
     */
    public static boolean sendReport(ReportData reportData){
        // Never set to false; the only false result comes from the IOException branch.
        boolean success = true;
        try {
            StringBuilder urlBuilder = new StringBuilder();
            StringBuilder paramsBuilder = new StringBuilder();
            urlBuilder.append(reportUrl)
                      .append("?");
            if(!TextUtils.isEmpty(reportData.vid)){
                paramsBuilder.append("vid=" + reportData.vid + "&");
            }
            if(!TextUtils.isEmpty(reportData.host)){
                paramsBuilder.append("host=" + reportData.host + "&");
            }
            paramsBuilder.append("step=" + reportData.step + "&");
            if(!TextUtils.isEmpty(reportData.loc)){
                paramsBuilder.append("loc=" + reportData.loc + "&");
            }
            if(!TextUtils.isEmpty(reportData.pid)){
                paramsBuilder.append("pid=" + reportData.pid + "&");
            }
            if(!TextUtils.isEmpty(reportData.version)){
                paramsBuilder.append("version=" + reportData.version + "&");
            }
            if(!TextUtils.isEmpty(reportData.env)){
                paramsBuilder.append("env=" + reportData.env + "&");
            }
            if(!TextUtils.isEmpty(reportData.cmid)){
                paramsBuilder.append("cmid=" + reportData.cmid + "&");
            }
            paramsBuilder.append("platform=" + reportData.platform + "&");
            if(!TextUtils.isEmpty(reportData.timestamp)){
                paramsBuilder.append("timestamp=" + reportData.timestamp + "&");
            }
            paramsBuilder.append("protocol=" + reportData.protocol + "&");
            paramsBuilder.append("network=" + reportData.network + "&");
            if(!TextUtils.isEmpty(reportData.val)){
                paramsBuilder.append("val=" + reportData.val + "&");
            }
            paramsBuilder.append("bi=" + reportData.bi + "&");
            paramsBuilder.append("bt=" + reportData.bt + "&");
            if(!TextUtils.isEmpty(reportData.val1)){
                paramsBuilder.append("val1=" + reportData.val1 + "&");
            }
            if(!TextUtils.isEmpty(reportData.val2)){
                paramsBuilder.append("val2=" + reportData.val2 + "&");
            }


            String url = urlBuilder.append(paramsBuilder.toString()).toString();
            // The response is ignored; only whether the call throws decides the result.
            OkHttpUtil.get(url);
        }catch (IOException e){
            L.d("UEasyStreaming", "post report failed");
            return false;
        }
        return success;
    }
}
