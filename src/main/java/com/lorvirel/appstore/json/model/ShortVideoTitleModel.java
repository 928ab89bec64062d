/*
 * Holds one non-null key, fixed at construction with no setter, so an instance never changes after
 * it is built.
 */
package com.lorvirel.appstore.json.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoTitleModel {

    private final String key;

    public ShortVideoTitleModel(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
