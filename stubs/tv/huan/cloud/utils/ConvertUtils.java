// Stand-in for the Huan cloud SDK's list helpers (vendor SDK, not served by any registry).
package tv.huan.cloud.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class ConvertUtils {
    /** True when some element matches; false for a null list. */
    public static <T> boolean filter(List<T> list, Predicate<T> predicate) {
        return list != null && list.stream().anyMatch(predicate);
    }

    /** The matching elements; null for a null list. */
    public static <T> List<T> filterList(List<T> list, Predicate<T> predicate) {
        if (list == null) return null;
        List<T> result = new ArrayList<>();
        for (T t : list) if (predicate.test(t)) result.add(t);
        return result;
    }

    /** Runs the action on every element that does not match. */
    public static <T> void filterNotWithDo(List<T> list, Predicate<T> predicate, Consumer<T> action) {
        if (list == null) return;
        for (T t : new ArrayList<>(list)) if (!predicate.test(t)) action.accept(t);
    }
}
