/*
 * Turns a request object into a UTF-8 JSON request body for Retrofit. When the encrypt flag is set
 * and the object is an EncryptableRequest with a non-null encryptEntity, that entity is first
 * serialized and passed to EncodeUtils.encode. The result is stored back through setEncryptStr,
 * and then encryptConvert is called. Only after this is the object itself written by the type
 * adapter, through the injected Gson's JsonWriter, into an in-memory buffer.
 */
package com.lorvirel.common.network.encode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import com.lorvirel.common.network.EncryptableRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final Companion Companion = new Companion(null);
    private static final Charset CHARSET;
    private static final MediaType MEDIA_TYPE;
    private final TypeAdapter<T> adapter;
    private final boolean encrypt;
    private final Gson gson;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        CHARSET = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean encrypt) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
        this.encrypt = encrypt;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The encryption step changes value in place, so it has to run before adapter.write reads
        // the object.
        if (this.encrypt && (value instanceof EncryptableRequest)) {
            EncryptableRequest encryptableRequest = (EncryptableRequest) value;
            Object encryptEntity = encryptableRequest.encryptEntity();
            if (encryptEntity != null) {
                // A fresh Gson with HTML escaping off is used here, not the injected one, so
                // characters such as < or = in the entity stay literal before encoding.
                encryptableRequest.setEncryptStr(EncodeUtils.encode(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptEntity)));
                encryptableRequest.encryptConvert();
            }
        }
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // buffer before this could give a truncated body.
        jsonWriter.close();
        RequestBody body = RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        Intrinsics.checkNotNullExpressionValue(body, "create(MEDIA_TYPE, buffer.readByteString())");
        return body;
    }
}
