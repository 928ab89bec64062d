/*
 * Adapts the runtime's shared engine to an older manager API. Callers block until the engine
 * reaches a settled state, then receive native pointers from that engine. The constructor takes
 * the engine at once if the runtime already has one or has failed; otherwise it registers itself
 * as a state listener. onEngineStateChange later stores the engine, marks initialization done and
 * wakes any thread blocked in awaitEngineInit. getNativePointer and isFeaturesSupported wait
 * first, so they can block until a state change arrives.
 */
package com.alibaba.mbg.unet;

import android.util.Log;

import com.alibaba.mbg.unet.internal.UNetJni;
import com.uc.base.net.unet.settings.UNetEngine;
import com.uc.base.net.unet.settings.UNetRuntime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

@Deprecated
public class UnetManager implements UNetRuntime.EngineStateListener {

    /**
     * Stays null until a settling state supplies an engine, and can still be null after FAILED;
     * the getters then return 0 or false.
     */
    private UNetEngine engine;
    /**
     * True means the engine state is settled (engine present or failed), not that an engine
     * exists. It only ever goes from false to true, and once true awaitEngineInit returns at once.
     */
    private boolean initialized = false;
    /**
     * Monitor that guards the flip of initialized and engine and the waiting in awaitEngineInit.
     */
    private final Object lock = new Object();

    @Deprecated
    public UnetManager() {
        this.initialized = UNetRuntime.getInstance().isReady();
        this.engine = UNetRuntime.getInstance().getEngine();
        // A FAILED runtime also counts as initialized, so callers don't block waiting for an
        // engine that will not arrive.
        if (this.engine != null) this.initialized = true;
        else if (UNetRuntime.getInstance().getState() == UNetRuntime.EngineState.FAILED) this.initialized = true;
        else UNetRuntime.getInstance().addListener(this);
    }

    /**
     * Scans this process's memory map for the mapped target library and returns its absolute path.
     * It returns null when the library is not mapped or reading fails.
     */
    private String findLibraryPath() {
        File targetFile = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            final String libSuffix = ".so";
            String targetLibName = "libu3player.so";

            String line;
            File temp;

            while ((line = reader.readLine()) != null) {
                // Only mappings of shared libraries end in ".so"; anonymous regions and other
                // files are skipped.
                if (!line.endsWith(libSuffix)) continue;

                // The path is taken as the last space-separated field, e.g. "... 1234
                // /data/app/x/lib/arm/libfoo.so" yields "/data/app/x/lib/arm/libfoo.so".
                int start = line.lastIndexOf(" ");
                temp = new File(line.substring(start + 1));
                // Matches on file name only, ignoring case; the first matching line wins.
                if (!temp.getName().equalsIgnoreCase(targetLibName)) continue;
                targetFile = temp;
                break;
            }
        } catch (Throwable e) {
            // Any read failure is printed, and the method falls through to return null.
            e.printStackTrace();
        } finally {
            if (reader != null) try { reader.close(); } catch (Throwable ignored) { }
        }

        Log.d("legacyUnetManager", "u3player:" + (targetFile == null ? "not found" : targetFile.getAbsolutePath()));
        return targetFile != null ? targetFile.getAbsolutePath() : null;
    }

    /**
     * Blocks until onEngineStateChange sets initialized. The check and the wait share one lock, so
     * a notifyAll cannot slip in between them. On interrupt it restores the thread's interrupt
     * flag and returns, which can leave engine null for the caller.
     */
    private void awaitEngineInit() {
        Log.d("legacyUnetManager", "syncWaitEngineInit(isInit:" + initialized + ")");
        synchronized (lock) {
            if (initialized) return;
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void onEngineStateChange(UNetRuntime.EngineState state) {
        Log.d("legacyUnetManager", "onEngineStateChange(" + state + ")");
        // Only these three states settle the manager; any other state is ignored and waiters keep
        // blocking.
        if (state == UNetRuntime.EngineState.INITIALIZED || state == UNetRuntime.EngineState.STARTED || state == UNetRuntime.EngineState.FAILED) {
            UNetEngine engine = UNetRuntime.getInstance().getEngine();
            synchronized (lock) {
                // The first settling state wins; a later STARTED after INITIALIZED does not
                // replace the stored engine.
                if (initialized) return;
                initialized = true;
                this.engine = engine;
                lock.notifyAll();
            }
            Log.d("legacyUnetManager", "onEngineStateChange(engine:" + this.engine + ")");
        }
    }

    @Deprecated
    public long getNativePointer() {
        Log.d("legacyUnetManager", "getNativePointer");
        // Waits before reading engine so that an engine set by the listener is seen.
        awaitEngineInit();
        String libPath = findLibraryPath();
        // 0 tells the caller no pointer is available, whether the library is unmapped or no engine
        // exists.
        if (libPath == null) return 0;
        if (engine == null) return 0;
        return engine.getLegacyPointer(libPath);
    }

    @Deprecated
    public long getNativeBindCallbackPointer() {
        Log.d("legacyUnetManager", "getNativeBindCallbackPointer");
        // Unlike the other getters this one does not wait, so it returns 0 until an engine has
        // been stored.
        if (engine == null) return 0;
        return engine.getBindCallbackPointer();
    }

    @Deprecated
    public boolean isFeaturesSupported(long featureId) {
        awaitEngineInit();
        if (engine == null) return false;
        return UNetJni.nativeLegacyUNetManagerIsFeaturesSupported(engine.getEnginePointer(), featureId);
    }
}
