/*
 * Kotlin Function0 factory given to ControllerViewModel's repositoryLazy, which calls it on the
 * first getRepository call.
 */
package com.lorvirel.appstore.utils.controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ControllerRepositoryCreator extends Lambda<ControllerRepository> implements Function0<ControllerRepository> {
    public static final ControllerRepositoryCreator INSTANCE = new ControllerRepositoryCreator();

    @Override
    public final ControllerRepository invoke() {
        return new ControllerRepository();
    }

    ControllerRepositoryCreator() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
