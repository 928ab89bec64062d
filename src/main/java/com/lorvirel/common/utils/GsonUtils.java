/*
 * Wraps one shared Gson, built with HTML escaping off, to convert between JSON strings and
 * objects. Every method reads the same static field. The checkNotNull calls guard the field, while
 * fromJsonNullable returns null instead when the field is null. Parse errors from Gson are not
 * caught here and reach the caller as JsonSyntaxException or JsonIOException.
 */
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
    /**
     * With HTML escaping off, characters such as <, >, & and = are written literally. The field is
     * not final, but nothing in this class reassigns it.
     */
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    /**
     * Gson returns null for an empty or blank string instead of throwing, so callers must handle a
     * null result.
     */
    public static <T> T fromJson(String json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNull(gson);
        return gson.fromJson(json, type);
    }

    /**
     * The unchecked cast lets a TypeToken type such as List<Item> be read. The result is not
     * checked against T at this point.
     */
    public static <T> T fromJsonType(String json, Type type) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNull(gson);
        return (T) gson.fromJson(json, type);
    }

    /**
     * Despite the name, a gson field that is present still throws on malformed input; only a null
     * field yields null.
     */
    public static <T> T fromJsonNullable(String gsonString, Class<T> cls) {
        T t;
        Intrinsics.checkNotNullParameter(gsonString, "gsonString");
        Intrinsics.checkNotNullParameter(cls, "cls");
        if (gson != null) {
            Intrinsics.checkNotNull(gson);
            t = gson.fromJson(gsonString, cls);
        } else {
            t = null;
        }
        return t;
    }

    /**
     * Uses the runtime class of src, so generic type arguments are lost; use toJsonType for those.
     */
    public static String toJson(Object src) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNull(gson);
        String json = gson.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "gson!!.toJson(src)");
        return json;
    }

    /**
     * Serializes by the given type rather than the runtime class of src, which matters for generic
     * collections.
     */
    public static String toJsonType(Object src, Type typeOfSrc) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNull(gson);
        String json = gson.toJson(src, typeOfSrc);
        Intrinsics.checkNotNullExpressionValue(json, "gson!!.toJson(src, typeOfSrc)");
        return json;
    }

    /** A JSON array as a list of cls; null for null or empty input. */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // getParameterized builds List<cls> at runtime, so elements come back as cls and not as
        // Gson's default maps. Example: "[{\"id\":1}]" with Item.class gives a one-element
        // List<Item>.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
