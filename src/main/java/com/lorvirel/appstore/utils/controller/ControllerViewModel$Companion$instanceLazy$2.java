package com.lorvirel.appstore.utils.controller;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for instanceLazy; runs at most once under its lock, so every caller shares one
 * ControllerViewModel.
 */
@Metadata
final class ControllerViewModel$Companion$instanceLazy$2 extends Lambda<ControllerViewModel> implements Function0<ControllerViewModel> {
    public static final ControllerViewModel$Companion$instanceLazy$2 INSTANCE = new ControllerViewModel$Companion$instanceLazy$2();

    @Override
    public final ControllerViewModel invoke() {
        return new ControllerViewModel();
    }

    ControllerViewModel$Companion$instanceLazy$2() {
        super(0);
    }
}
