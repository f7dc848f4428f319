/*
 * Lets Retrofit decode every answer body with the given ResponseParser. The converter reads the
 * whole body as text and logs it. It passes that text and the method's return type to the parser,
 * and always closes the body.
 */
package com.lansator.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit read every answer body with the given parser.
 */
public class ParserConverterFactory extends Converter.Factory {
    private final ResponseParser parser;

    public ParserConverterFactory(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type, so converter factories added after this one are
        // never used for answer bodies.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    String body = value.string();
                    ApiLog.logInfo("response--->" + body);
                    return parser.parse(body, type);
                } catch (java.io.IOException | RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Other checked exceptions from the parser are wrapped, because convert may
                    // throw only IOException.
                    throw new java.io.IOException(e);
                } finally {
                    value.close();
                }
            }
        };
    }
}
