/*
 * Builds the Retrofit converters that map request and response bodies to and from JSON with one
 * Gson instance. Request bodies go through GsonRequestBodyConverter, which also receives the
 * encrypt flag, and response bodies go through GsonResponseBodyConverter. Both use the Gson
 * adapter for the declared Java type.
 */
package com.lorvirel.common.network.encode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private Boolean encrypt;

    private GsonConverterFactory(Gson gson, Boolean encrypt) {
        this.gson = gson;
        this.encrypt = encrypt;
    }

    /**
     * Throws NullPointerException for a null gson. The encrypt Boolean is unboxed each time a
     * request converter is built, so it must be non-null by then.
     */
    public static GsonConverterFactory create(Gson gson, Boolean encrypt) {
        if (gson != null) {
            return new GsonConverterFactory(gson, encrypt);
        }
        throw new NullPointerException("gson == null");
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)), this.encrypt);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
