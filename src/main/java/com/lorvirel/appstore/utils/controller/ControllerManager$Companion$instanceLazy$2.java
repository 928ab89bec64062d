package com.lorvirel.appstore.utils.controller;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for instanceLazy; called at most once, under the lazy's lock, to build the
 * ControllerManager singleton.
 */
@Metadata
final class ControllerManager$Companion$instanceLazy$2 extends Lambda<ControllerManager> implements Function0<ControllerManager> {
    public static final ControllerManager$Companion$instanceLazy$2 INSTANCE = new ControllerManager$Companion$instanceLazy$2();

    @Override
    public final ControllerManager invoke() {
        return new ControllerManager();
    }

    ControllerManager$Companion$instanceLazy$2() {
        super(0);
    }
}
