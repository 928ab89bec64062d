/*
 * Supplies the defaults AudioRecordConfiguration.Builder uses: the audio cache folder, a
 * fixed-size executor whose threads get readable names and a set priority, and the default file
 * name generator.
 */
package dradelor.sdk.support.record.b;

import android.content.Context;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import dradelor.sdk.support.record.a.QueueType;
import dradelor.sdk.support.record.a.b.LifoBlockingQueue;
import dradelor.sdk.support.record.b.i.DefaultFileNameGenerator;
import dradelor.sdk.support.record.b.i.FileNameGenerator;
import dradelor.sdk.support.record.d.StorageUtils;

/**
 * 提供几个常用的工具方法给录制使用
 */
public class AudioRecorderUtils {

    /**
     * 获取音频缓存目录【还是分了目录放音频，尽量不跟缓存放一起】
     */
    public static File getAudioCacheDir(Context context){
        File audioCacheDir = StorageUtils.getCacheDirectory(context, false);
        File individualDir = new File(audioCacheDir, "audio");
        // exists() short-circuits mkdir, so mkdir runs only when the folder is missing; if both
        // fail the plain cache folder is returned.
        if (individualDir.exists() || individualDir.mkdir()) {
            audioCacheDir = individualDir;
        }
        return audioCacheDir;
    }



    /** Creates default implementation of task executor */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueType tasksProcessingType) {
        // Only LIFO selects the last-in-first-out queue; FIFO and null both fall to
        // LinkedBlockingQueue.
        boolean lifo = tasksProcessingType == QueueType.LIFO;
        final BlockingQueue<Runnable> taskQueue =
                lifo ? new LifoBlockingQueue<Runnable>() : new LinkedBlockingQueue<Runnable>();
        // Core and maximum size are equal, so the pool stays at threadPoolSize threads and extra
        // tasks wait in the queue rather than spawning more.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
                createThreadFactory(threadPriority, "audio-pool-"));
    }


    public static FileNameGenerator createFileNameGenerator(){
        return new DefaultFileNameGenerator();
    }


    /** Creates {@link NamedThreadFactory} */
    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }



    /** Creates thread names as [threadNamePrefix][pool id]-thread-[thread id] */
    private static class NamedThreadFactory implements ThreadFactory {

        /**
         * Static, so each new factory, and thus each executor, takes the next pool id:
         * audio-pool-1-thread-, then audio-pool-2-thread-.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int threadPriority;



        NamedThreadFactory(int threadPriority, String threadNamePrefix) {
            this.threadPriority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }



        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the choice to the VM; thread numbers count from 1 per
            // factory, giving audio-pool-1-thread-1, -2 and so on.
            Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
            // Threads inherit daemon status from the creating thread, so it is cleared here to
            // make pool threads non-daemon.
            if (thread.isDaemon()) thread.setDaemon(false);
            thread.setPriority(threadPriority);
            return thread;
        }
    }



}
