// Stand-in for the Huan cloud SDK's thread pools (vendor SDK, not served by any registry).
package tv.huan.cloud.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();
    private static final ExecutorService IO = Executors.newFixedThreadPool(4);

    public abstract static class BaseSimpleBaseTask<T> implements Runnable {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onFail(Throwable t) {
            LogUtils.e("task failed : " + t);
        }

        @Override
        public void run() {
            T result;
            try {
                result = doInBackground();
            } catch (Throwable t) {
                onFail(t);
                return;
            }
            onSuccess(result);
        }
    }

    public static <T> void executeByCached(BaseSimpleBaseTask<T> task) {
        CACHED.execute(task);
    }

    public static <T> void executeByIo(BaseSimpleBaseTask<T> task) {
        IO.execute(task);
    }
}
