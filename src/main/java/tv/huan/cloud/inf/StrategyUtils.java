/*
 * Static hook that receives an IStrategy and returns without acting on it.
 */
package tv.huan.cloud.inf;

public final class StrategyUtils {

    public static void prepareStrategy(IStrategy strategy) {

    }
}
