/*
 * A zero-argument function that constructs the SlotManager; the synchronized lazy in SlotManager
 * invokes it at most once.
 */
package com.lorvirel.appstore.slotcache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SlotManagerFactory extends Lambda<SlotManager> implements Function0<SlotManager> {

    public static final SlotManagerFactory INSTANCE = new SlotManagerFactory();

    SlotManagerFactory() {
        super(0);
    }

    @Override
    public final SlotManager invoke() {
        return new SlotManager(null);
    }
}
