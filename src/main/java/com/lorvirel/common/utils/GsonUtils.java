package com.lorvirel.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class GsonUtils {
    public static final GsonUtils INSTANCE = new GsonUtils();
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    /**
     * Malformed JSON throws JsonSyntaxException; an empty string yields null instead of throwing.
     */
    public static <T> T fromJson(String str, Class<T> type) throws JsonIOException, JsonSyntaxException {
        Intrinsics.checkNotNullParameter(str, "json");
        Intrinsics.checkNotNullParameter(type, "type");
        Gson gson2 = gson;
        Intrinsics.checkNotNull(gson2);
        return gson2.fromJson(str, type);
    }

    /**
     * Takes a full Type so generic targets such as a List of a class keep their element type,
     * which a Class cannot express.
     */
    public static <T> T fromJsonType(String str, Type type) {
        Intrinsics.checkNotNullParameter(str, "json");
        Intrinsics.checkNotNullParameter(type, "type");
        Gson gson2 = gson;
        Intrinsics.checkNotNull(gson2);
        return (T) gson2.fromJson(str, type);
    }

    /**
     * Null comes back either when no Gson is set or when the JSON itself decodes to null.
     */
    public static <T> T fromJsonNullable(String str, Class<T> cls) {
        T t;
        Intrinsics.checkNotNullParameter(str, "gsonString");
        Intrinsics.checkNotNullParameter(cls, "cls");
        Gson gson2 = gson;
        if (gson2 != null) {
            Intrinsics.checkNotNull(gson2);
            t = gson2.fromJson(str, cls);
        } else {
            t = null;
        }
        return t;
    }

    public static String toJson(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "src");
        Gson gson2 = gson;
        Intrinsics.checkNotNull(gson2);
        String json = gson2.toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "gson!!.toJson(src)");
        return json;
    }

    /**
     * Serializes by the given type rather than the runtime class of obj, which matters for generic
     * collections.
     */
    public static String toJsonType(Object obj, Type type) {
        Intrinsics.checkNotNullParameter(obj, "src");
        Intrinsics.checkNotNullParameter(type, "typeOfSrc");
        Gson gson2 = gson;
        Intrinsics.checkNotNull(gson2);
        String json = gson2.toJson(obj, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson!!.toJson(src, typeOfSrc)");
        return json;
    }

    /** A JSON array as a list of cls; null for null or empty input. */
    public static <T> List<T> parseList(String str, Class<T> cls) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return gson.fromJson(str, TypeToken.getParameterized(List.class, cls).getType());
    }
}
