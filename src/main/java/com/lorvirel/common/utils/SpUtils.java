/*
 * Reads and writes SharedPreferences in private mode, by default in a file named after the simple
 * class name of the passed Context. Strings and objects are stored URL-encoded as UTF-8. Objects
 * are first turned into JSON through GsonUtils, and reads decode the text and, for objects, parse
 * it back. The *Default helpers stand in for optional file name arguments by clearing fileName
 * when their mask bit is set. Encoding errors are rethrown unchecked through sneakyThrow, while
 * getObject, putObject and remove print failures and swallow them.
 */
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
     * Returns defValue when the key is missing or holds an empty string, so an empty value is
     * never decoded. Decoding reverses putEncodedString: "a+b%3D" becomes "a b=". A malformed
     * escape makes URLDecoder throw, and that exception reaches the caller.
     */
    private static String getDecodedString(SharedPreferences sharedPreferences, String key, String defValue) {
        try {
            String stored = sharedPreferences.getString(key, defValue);
            if (stored == null) {
                stored = defValue;
            }
            if (stored == null || stored.length() == 0) {
                return defValue;
            }
            return URLDecoder.decode(stored, "UTF-8");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A null fileName picks the Context's simple class name. So the same key used through an
     * Activity and through the Application lands in two different files.
     */
    private static SharedPreferences getPreferences(Context context, String fileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName == null ? context.getClass().getSimpleName() : fileName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ame,Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * URL-encodes before storing, so "a b=" is stored as "a+b%3D". Stored strings must go through
     * here for getDecodedString to read them back.
     */
    private static void putEncodedString(SharedPreferences.Editor editor, String key, String value) {
        try {
            editor.putString(key, URLEncoder.encode(value, "UTF-8"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The primitive getters and putBoolean always use the default, context-named file; they have
     * no file name variant.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return getPreferences(context, null).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return getPreferences(context, null).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return getPreferences(context, null).getLong(key, defValue);
    }

    /**
     * Always writes, with no comparison to the stored value, unlike putInt and putLong.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = getPreferences(context, null).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Bit 8 of mask sets fileName to null, which selects the default file. The marker argument is
     * ignored.
     */
    public static void putStringDefault(SpUtils spUtils, Context context, String key, String value, String fileName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            fileName = null;
        }
        spUtils.putString(context, key, value, fileName);
    }

    /**
     * Same mask rule as putStringDefault.
     */
    public static String getStringDefault(SpUtils spUtils, Context context, String key, String defValue, String fileName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            fileName = null;
        }
        return spUtils.getString(context, key, defValue, fileName);
    }

    /**
     * Same mask rule as putStringDefault.
     */
    public static void putObjectDefault(SpUtils spUtils, Context context, String key, Object value, String fileName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            fileName = null;
        }
        spUtils.putObject(context, key, value, fileName);
    }

    /**
     * Same mask rule as putStringDefault.
     */
    public static Object getObjectDefault(SpUtils spUtils, Context context, String key, Class cls, String fileName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            fileName = null;
        }
        return spUtils.getObject(context, key, cls, fileName);
    }

    /**
     * Here bit 4, not 8, clears fileName.
     */
    public static void removeDefault(SpUtils spUtils, Context context, String key, String fileName, int mask, Object marker) {
        if ((mask & 4) != 0) {
            fileName = null;
        }
        spUtils.remove(context, key, fileName);
    }

    public static void putInt(Context context, String key, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences(context, null);
        // The write is skipped when the key is present and the stored value already matches.
        // Example: putInt with -1 on a fresh file writes -1, so getInt with default 0 then
        // returns -1.
        if (!preferences.contains(key) || preferences.getInt(key, -1) != value) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(key, value);
            edit.apply();
        }
    }

    public static void putLong(Context context, String key, long value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences(context, null);
        // Same skip rule as putInt.
        if (!preferences.contains(key) || preferences.getLong(key, -1) != value) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(key, value);
            edit.apply();
        }
    }

    /**
     * defValue must be non-null and comes back unchanged when nothing is stored. Example: after
     * putString(ctx, "k", ""), getString(ctx, "k", "x") returns "x".
     */
    public static String getString(Context context, String key, String defValue, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        return getDecodedString(getPreferences(context, fileName), key, defValue);
    }

    public static void putString(Context context, String key, String value, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences = getPreferences(context, fileName);
        String stored = preferences.getString(key, "");
        // The comparison matches the encoded new value against the stored encoded form; an empty
        // stored value is always rewritten.
        try {
            if (!TextUtils.isEmpty(stored) && Intrinsics.areEqual(stored, URLEncoder.encode(value, "UTF-8"))) {
                return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit");
        putEncodedString(edit, key, value);
        // apply updates the in-memory map at once, so later reads see the value, while the disk
        // write happens in the background.
        edit.apply();
    }

    /**
     * Returns null when the key is missing or empty, or when decoding or JSON parsing fails. The
     * failure is printed, not thrown.
     */
    public static <T> T getObject(Context context, String key, Class<T> classOfT, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        SharedPreferences preferences = getPreferences(context, fileName);
        try {
            String decodedString = getDecodedString(preferences, key, "");
            if (decodedString == null || decodedString.length() == 0) {
                return null;
            }
            return GsonUtils.INSTANCE.fromJson(decodedString, classOfT);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes with GsonUtils' shared Gson, so HTML characters stay literal, then URL-encodes
     * the JSON. Unlike putString it always writes. Any failure inside the try is printed and
     * dropped, so the caller cannot tell whether the write was queued.
     */
    public static void putObject(Context context, String key, Object value, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            SharedPreferences.Editor edit = getPreferences(context, fileName).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            putEncodedString(edit, key, GsonUtils.INSTANCE.toJson(value));
            edit.apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Failures are printed and dropped; removing a key that is not present leaves the file
     * unchanged.
     */
    public static void remove(Context context, String key, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            SharedPreferences.Editor edit = getPreferences(context, fileName).edit();
            edit.remove(key);
            edit.apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Forms without a file name use the context's default file, as the Default helpers do.
    public static String getString(Context context, String key, String defValue) {
        return getString(context, key, defValue, null);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, key, value, null);
    }

    public static <T> T getObject(Context context, String key, Class<T> classOfT) {
        return getObject(context, key, classOfT, null);
    }

    public static void putObject(Context context, String key, Object value) {
        putObject(context, key, value, null);
    }

    public static void remove(Context context, String key) {
        remove(context, key, null);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves unchanged. The declared
        // RuntimeException return is never produced; it only lets callers write throw
        // sneakyThrow(th) so that no return statement is needed after the catch.
        throw (T) thrown;
    }
}
