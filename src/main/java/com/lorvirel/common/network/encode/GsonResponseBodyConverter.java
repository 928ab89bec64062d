/*
 * Reads a Retrofit response body into the declared type with the adapter, using the Gson
 * instance's reader settings. Content left over after the value raises JsonIOException, and the
 * body is closed even when reading fails.
 */
package com.lorvirel.common.network.encode;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        T result;
        JsonReader jsonReader = this.gson.newJsonReader(responseBody.charStream());
        try {
            result = this.adapter.read(jsonReader);
            // Example: for a body of {"a":1}{"b":2}, the first object is read, then peek finds a
            // second object and the call fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }
}
