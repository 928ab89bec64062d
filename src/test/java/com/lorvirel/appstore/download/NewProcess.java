package com.lorvirel.appstore.download;

import com.lorvirel.appstore.download.impl.DownloadManager;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.install.InstallManager;
import com.lorvirel.appstore.utils.install.Installer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

/**
 * On the device each start of the store is a new process; under Robolectric the tests of one JVM
 * share the program's static state. Before a test of downloads and installs, the download and
 * install singletons start over as in a new process: their next use makes them again, so the
 * installer's package receiver is registered with this test's application and no earlier test's
 * task is still queued or installing.
 */
public final class NewProcess {
    private NewProcess() {
    }

    public static void start() throws ReflectiveOperationException {
        renew(Installer.class, "instanceLazy");
        renew(InstallManager.class, "instanceHolder");
        renew(DownloadManager.class, "instanceLazy");
        renew(AppDownloadHelper.class, "instance");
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
