package com.lorvirel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;
import java.net.URLEncoder;

public final class SpUtils {
    public static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    /**
     * Stored strings are URL-encoded. An absent, null or empty value returns the default without
     * decoding; decoding errors are rethrown unchecked.
     */
    private static String getDecodedString(SharedPreferences sharedPreferences, String str, String str2) {
        try {
            String string = sharedPreferences.getString(str, str2);
            if (string == null) {
                string = str2;
            }
            if (string == null || string.length() == 0) {
                return str2;
            }
            // Example: stored "a%2Bb" decodes to "a+b", while a bare "+" in storage decodes to a
            // space.
            return URLDecoder.decode(string, "UTF-8");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static SharedPreferences getPreferences(Context context, String str) {
        // A null file name falls back to the context's class simple name, so the same key read
        // through contexts of different classes lands in different files. The boolean, int and
        // long methods always pass null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(str == null ? context.getClass().getSimpleName() : str, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ame,Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    private static void putEncodedString(SharedPreferences.Editor editor, String str, String str2) {
        try {
            // Spaces become "+" and non-ASCII characters become UTF-8 percent escapes;
            // getDecodedString reverses this.
            editor.putString(str, URLEncoder.encode(str2, "UTF-8"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean getBoolean(Context context, String str, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        return getPreferences(context, (String) null).getBoolean(str, z);
    }

    public static int getInt(Context context, String str, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        return getPreferences(context, (String) null).getInt(str, i);
    }

    public static long getLong(Context context, String str, long j) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        return getPreferences(context, (String) null).getLong(str, j);
    }

    public static void putBoolean(Context context, String str, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = getPreferences(context, (String) null).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    /**
     * Bit value 8 of the mask replaces the file name with null; the same applies to the next
     * helpers, and remove uses 4.
     */
    public static void putStringDefault(SpUtils spUtils, Context context, String str, String str2, String str3, int i, Object obj) {
        if ((i & 8) != 0) {
            str3 = null;
        }
        spUtils.putString(context, str, str2, str3);
    }

    public static String getStringDefault(SpUtils spUtils, Context context, String str, String str2, String str3, int i, Object obj) {
        if ((i & 8) != 0) {
            str3 = null;
        }
        return spUtils.getString(context, str, str2, str3);
    }

    public static void putObjectDefault(SpUtils spUtils, Context context, String str, Object obj, String str2, int i, Object obj2) {
        if ((i & 8) != 0) {
            str2 = null;
        }
        spUtils.putObject(context, str, obj, str2);
    }

    public static Object getObjectDefault(SpUtils spUtils, Context context, String str, Class cls, String str2, int i, Object obj) {
        if ((i & 8) != 0) {
            str2 = null;
        }
        return spUtils.getObject(context, str, cls, str2);
    }

    public static void removeDefault(SpUtils spUtils, Context context, String str, String str2, int i, Object obj) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        spUtils.remove(context, str, str2);
    }

    public static void putInt(Context context, String str, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences(context, (String) null);
        // The write is skipped when the key is present and the stored value already matches.
        // Example: putInt with -1 on a fresh file writes -1, so getInt with default 0 then
        // returns -1.
        if (!preferences.contains(str) || preferences.getInt(str, -1) != i) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(str, i);
            edit.apply();
        }
    }

    public static void putLong(Context context, String str, long j) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences(context, (String) null);
        // Same skip rule as putInt.
        if (!preferences.contains(str) || preferences.getLong(str, -1) != j) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(str, j);
            edit.apply();
        }
    }

    public static String getString(Context context, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "defValue");
        return getDecodedString(getPreferences(context, str3), str, str2);
    }

    public static void putString(Context context, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        SharedPreferences preferences = getPreferences(context, str3);
        String string = preferences.getString(str, "");
        // The comparison matches the encoded new value against the stored encoded form; an empty
        // stored value is always rewritten.
        try {
            if (!TextUtils.isEmpty(string) && Intrinsics.areEqual(string, (Object) URLEncoder.encode(str2, "UTF-8"))) {
                return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit");
        putEncodedString(edit, str, str2);
        edit.apply();
    }

    /**
     * Returns null when the key is absent or empty or the JSON fails to parse; errors are printed,
     * not thrown.
     */
    public static <T> T getObject(Context context, String str, Class<T> cls, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(cls, "classOfT");
        SharedPreferences preferences = getPreferences(context, str2);
        try {
            String decodedString = getDecodedString(preferences, str, "");
            if (decodedString == null || decodedString.length() == 0) {
                return null;
            }
            return GsonUtils.INSTANCE.fromJson(decodedString, cls);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Any failure, serialization included, is printed and swallowed, and nothing is written.
     */
    public static void putObject(Context context, String str, Object obj, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(obj, "value");
        try {
            SharedPreferences.Editor edit = getPreferences(context, str2).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            putEncodedString(edit, str, GsonUtils.INSTANCE.toJson(obj));
            edit.apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Errors are printed, not thrown.
     */
    public static void remove(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        try {
            SharedPreferences.Editor edit = getPreferences(context, str2).edit();
            edit.remove(str);
            edit.apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Forms without a file name use the context's default file, as the Default helpers do.
    public static String getString(Context context, String str, String str2) {
        return getString(context, str, str2, null);
    }

    public static void putString(Context context, String str, String str2) {
        putString(context, str, str2, null);
    }

    public static <T> T getObject(Context context, String str, Class<T> cls) {
        return getObject(context, str, cls, null);
    }

    public static void putObject(Context context, String str, Object obj) {
        putObject(context, str, obj, null);
    }

    public static void remove(Context context, String str) {
        remove(context, str, null);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is not verified at run time; the RuntimeException return type lets
        // callers write "throw sneakyThrow(th)" to end a method.
        throw (T) thrown;
    }
}
