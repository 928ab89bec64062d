/*
 * Kotlin Function0 factory that ControllerViewModel's synchronized lazy calls once to build the
 * singleton view model.
 */
package com.lorvirel.appstore.utils.controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ControllerViewModelCreator extends Lambda<ControllerViewModel> implements Function0<ControllerViewModel> {
    public static final ControllerViewModelCreator INSTANCE = new ControllerViewModelCreator();

    @Override
    public final ControllerViewModel invoke() {
        return new ControllerViewModel();
    }

    ControllerViewModelCreator() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
