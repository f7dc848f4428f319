package com.lansator.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import g.c0;
import g.d0;
import g.e0;
import g.s;
import g.v;
import g.w;
import g.y;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamsInterceptor implements w {

    /**
     * Empty by default; subclasses override this to add headers to every request.
     */
    protected Map<String, String> getHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        return headers;
    }

    /**
     * Empty by default; subclasses supply parameters added to every request.
     */
    protected Map<String, String> getParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        return params;
    }

    public e0 intercept(a_2 chain) throws IOException {


        c0 request = chain.N();

        Map<String, String> publicParams = getParams();
        Map<String, String> headers = getHeaders();


        c0.a_2 builder= request.f();

        if(!headers.isEmpty()){
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                builder.a(headerEntry.getKey(),headerEntry.getValue());
            }
        }

        // Only POST bodies get the parameters; every other method gets them in the query string.
        if (TextUtils.equals( request.e(), "POST"))
        {
            d0 requestBody = request.a();


            Iterator<Map.Entry<String, String>> paramsInter = publicParams.entrySet().iterator();
            if (requestBody instanceof y) {

                y body = (y) requestBody;

                // The rebuilt multipart body is always sent as form-data, whatever type the
                // original had.
                y.a_2 newFormPart = new y.a_2().a(y.j);

                while (paramsInter.hasNext()) {
                    Map.Entry<String, String> next = paramsInter.next();
                    newFormPart.a(next.getKey(), next.getValue());


                }
                // Public parameters go before the original parts, so they come first in the body.
                List<y.b_2> bodyList = body.parts();
                if (null != bodyList && bodyList.size() > 0) {
                    for (y.b_2 part : bodyList) {
                        newFormPart.a(part);
                    }
                }

                builder.c(newFormPart.a());

            }else if (requestBody instanceof s) {
                s formBody = (s) request.a();

                s.a_2 newFormPart = new s.a_2();
                while (paramsInter.hasNext()) {
                    Map.Entry<String, String> next = paramsInter.next();

                    newFormPart.a(next.getKey(), next.getValue());


                }
                // Original form fields are added after the public ones, so a duplicate key appears
                // twice.
                for (int i = 0; i < formBody.size(); i++) {

                    newFormPart.a(formBody.c(i), formBody.d(i));
                }

                builder.c(newFormPart.a());
            }

        }
        else{
            //  开始重组get的url
            v.a_2 url = request.h().j().p(request.h().s()).k(request.h().h());
            // Values are added, not replaced, so a key already in the URL appears twice.
            for (Map.Entry<String, String> entry : publicParams.entrySet()) {

                url.b(entry.getKey(), entry.getValue());

            }
            builder.a(url.a());
        }


        request = builder.a();
        ApiLog.logInfo("request--->"+request.h());
        return chain.a(request);
    }
}
