package com.lorvirel.appstore.download;

import com.lorvirel.appstore.download.impl.DownloadManager;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.install.InstallManager;
import com.lorvirel.appstore.utils.install.Installer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import kotlin.jvm.functions.Function0;

/**
 * On the device each start of the store is a new process; under Robolectric the tests of one class
 * share a JVM (each class has its own) and the program's static state. Before a test of downloads
 * and installs, the download and install singletons start over as in a new process: their next use
 * makes them again, so the installer's package receiver is registered with this test's application
 * and no earlier test's task is still queued or installing.
 */
public final class NewProcess {
    /** This JVM's hold on the machine's download folder (test classes run three JVMs at a time). */
    private static FileLock downloads;

    private NewProcess() {
    }

    public static void start() throws ReflectiveOperationException, IOException {
        takeDownloadFolder();
        renew(Installer.class, "instanceLazy");
        renew(InstallManager.class, "instanceHolder");
        renew(DownloadManager.class, "instanceLazy");
        renew(AppDownloadHelper.class, "instance");
    }

    /**
     * The download folder (DeviceUtil.getDataPath(), the data partition's folder of the store) is one
     * for the machine, not one for each test JVM: a JVM that downloads holds it until it ends, any other
     * waits for it. Each test finds it empty, as the store's data is on its first start.
     */
    private static void takeDownloadFolder() throws IOException {
        if (downloads == null) {
            FileChannel channel = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "appstore-downloads.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            try {
                downloads = channel.lock();
            } catch (OverlappingFileLockException heldInThisJvm) {
                channel.close();
            }
        }
        for (boolean compel : new boolean[] {false, true}) {
            File[] files = new File(DeviceUtil.getDataPath(), DeviceUtil.getDownloadType(compel)).listFiles();
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
    }

    /** Puts the class's lazy singleton back to "not made yet", made anew by its constructor. */
    private static void renew(Class<?> owner, String name) throws ReflectiveOperationException {
        Field holder = owner.getDeclaredField(name);
        holder.setAccessible(true);
        Object lazy = holder.get(null);
        Constructor<?> constructor = owner.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(lazy, (Function0<Object>) () -> {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
    }
}
