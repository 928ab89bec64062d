/*
 * Returns its argument unchanged; null comes back as null.
 */
package dradelor.sdk.support.record.d;

public final class ObjectHelper {

    public static <T> T passThrough(T value){
        if (value == null){
            return null;
        }
        return value;
    }
}
