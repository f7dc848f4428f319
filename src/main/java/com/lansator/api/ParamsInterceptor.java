/*
 * OkHttp interceptor that adds common headers and parameters, taken from getHeaders and getParams,
 * to each outgoing request. Both return empty maps here, so a subclass overrides them to supply
 * values. For a POST with a form or multipart body, the parameters are merged into a rebuilt body;
 * for every other method, they are appended to the URL query.
 */
package com.lansator.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamsInterceptor implements Interceptor {

    protected Map<String, String> getHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        return headers;
    }

    protected Map<String, String> getParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        return params;
    }

    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();

        Map<String, String> publicParams = getParams();
        Map<String, String> headers = getHeaders();


        Request.Builder builder= request.newBuilder();

        if(!headers.isEmpty()){
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                // addHeader appends, so a header already present on the request gets a second
                // value rather than being replaced.
                builder.addHeader(headerEntry.getKey(),headerEntry.getValue());
            }
        }

        // Only an exact "POST" takes the body path; PUT, DELETE and all other methods are handled
        // like GET below.
        if (TextUtils.equals( request.method(), "POST"))
        {
            RequestBody requestBody = request.body();


            Iterator<Map.Entry<String, String>> paramsInter = publicParams.entrySet().iterator();
            // Only multipart and form bodies get the parameters; a POST with any other body type,
            // or none, keeps its body and only gains the headers.
            if (requestBody instanceof MultipartBody) {

                MultipartBody body = (MultipartBody) requestBody;

                // The rebuilt body is always multipart/form-data, with the common parameters
                // placed before the request's own parts.
                MultipartBody.Builder newFormPart = new MultipartBody.Builder().setType(MultipartBody.FORM);

                while (paramsInter.hasNext()) {
                    Map.Entry<String, String> next = paramsInter.next();
                    newFormPart.addFormDataPart(next.getKey(), next.getValue());


                }
                List<MultipartBody.Part> bodyList = body.parts();
                if (null != bodyList && bodyList.size() > 0) {
                    for (MultipartBody.Part part : bodyList) {
                        newFormPart.addPart(part);
                    }
                }

                builder.post(newFormPart.build());

            }else if (requestBody instanceof FormBody) {
                // Common parameters come first, then the original fields in order; e.g. {token=t}
                // with body a=1 gives token=t&a=1.
                FormBody formBody = (FormBody) request.body();

                FormBody.Builder newFormPart = new FormBody.Builder();
                while (paramsInter.hasNext()) {
                    Map.Entry<String, String> next = paramsInter.next();

                    newFormPart.add(next.getKey(), next.getValue());


                }
                for (int i = 0; i < formBody.size(); i++) {

                    newFormPart.add(formBody.name(i), formBody.value(i));
                }

                builder.post(newFormPart.build());
            }

        }
        else{
            //  开始重组get的url
            HttpUrl.Builder url = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host());
            for (Map.Entry<String, String> entry : publicParams.entrySet()) {

                // addQueryParameter appends, so a key already in the URL appears twice; e.g.
                // ?page=2 with {page=1} yields ?page=2&page=1.
                url.addQueryParameter(entry.getKey(), entry.getValue());

            }
            builder.url(url.build());
        }


        request = builder.build();
        // Logs the final URL, which for non-POST requests already includes the common parameters.
        ApiLog.logInfo("request--->"+request.url());
        return chain.proceed(request);
    }
}
