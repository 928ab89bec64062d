/*
 * Kotlin Function0 factory that ControllerManager's synchronized lazy calls once to build the
 * singleton.
 */
package com.lorvirel.appstore.utils.controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ControllerManagerCreator extends Lambda<ControllerManager> implements Function0<ControllerManager> {
    public static final ControllerManagerCreator INSTANCE = new ControllerManagerCreator();

    @Override
    public final ControllerManager invoke() {
        return new ControllerManager();
    }

    ControllerManagerCreator() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
