package com.lorvirel.appstore.utils.controller;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for repositoryLazy; the ControllerRepository is created on the first getRepository()
 * call and then reused.
 */
@Metadata
final class ControllerViewModel$repositoryLazy$2 extends Lambda<ControllerRepository> implements Function0<ControllerRepository> {
    public static final ControllerViewModel$repositoryLazy$2 INSTANCE = new ControllerViewModel$repositoryLazy$2();

    @Override
    public final ControllerRepository invoke() {
        return new ControllerRepository();
    }

    ControllerViewModel$repositoryLazy$2() {
        super(0);
    }
}
