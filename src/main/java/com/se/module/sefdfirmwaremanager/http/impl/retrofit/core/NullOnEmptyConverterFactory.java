/*
 * Wraps the next Retrofit response-body converter. A body whose declared length is zero becomes a
 * null result without reaching the delegate, and the delegate decodes every other body.
 * ServiceGenerator registers this factory ahead of the Gson factory, and that order puts the check
 * first.
 */
package com.se.module.sefdfirmwaremanager.http.impl.retrofit.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Asks Retrofit for the next factory after this one that handles the type, so this factory
        // never finds itself again.
        final Converter<ResponseBody, Object> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) {
                // OkHttp reports -1 when the length is unknown, for example for a chunked body, so
                // only an explicit zero length yields null.
                if (value.contentLength() == 0) {
                    return null;
                }
                // Conversion failures are passed on to the caller. Only empty bodies yield null.
                try {
                    return delegate.convert(value);
                }catch (RuntimeException ex){
                    throw ex;
                }catch (Exception ex){
                    throw new RuntimeException(ex);
                }
            }
        };
    }
}
