package com.lorvirel.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import j0.d0.c.l_2;
import j0.k_2;

import java.lang.reflect.Type;

@k_2
public final class GsonUtils {
    public static final GsonUtils INSTANCE = new GsonUtils();
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    /**
     * Malformed JSON throws JsonSyntaxException; an empty string yields null instead of throwing.
     */
    public final <T> T fromJson(String str, Class<T> type) throws JsonIOException, JsonSyntaxException {
        l_2.f(str, "json");
        l_2.f(type, "type");
        Gson gson2 = gson;
        l_2.c(gson2);
        return (T) gson2.fromJson(str, type);
    }

    /**
     * Takes a full Type so generic targets such as a List of a class keep their element type,
     * which a Class cannot express.
     */
    public final <T> T fromJsonType(String str, Type type) {
        l_2.f(str, "json");
        l_2.f(type, "type");
        Gson gson2 = gson;
        l_2.c(gson2);
        return (T) gson2.fromJson(str, type);
    }

    /**
     * Null comes back either when no Gson is set or when the JSON itself decodes to null.
     */
    public final <T> T fromJsonNullable(String str, Class<T> cls) {
        T t;
        l_2.f(str, "gsonString");
        l_2.f(cls, "cls");
        Gson gson2 = gson;
        if (gson2 != null) {
            l_2.c(gson2);
            t = (T) gson2.fromJson(str, cls);
        } else {
            t = null;
        }
        return t;
    }

    public final String toJson(Object obj) {
        l_2.f(obj, "src");
        Gson gson2 = gson;
        l_2.c(gson2);
        String json = gson2.toJson(obj);
        l_2.e(json, "gson!!.toJson(src)");
        return json;
    }

    /**
     * Serializes by the given type rather than the runtime class of obj, which matters for generic
     * collections.
     */
    public final String toJsonType(Object obj, Type type) {
        l_2.f(obj, "src");
        l_2.f(type, "typeOfSrc");
        Gson gson2 = gson;
        l_2.c(gson2);
        String json = gson2.toJson(obj, type);
        l_2.e(json, "gson!!.toJson(src, typeOfSrc)");
        return json;
    }
}
