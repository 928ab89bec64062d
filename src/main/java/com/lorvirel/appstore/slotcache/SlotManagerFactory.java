package com.lorvirel.appstore.slotcache;

import j0.d0.c.m_2;
import j0.k_2;

/**
 * Supplies the single SlotManager instance when SlotManager's instance holder is first read.
 */
@k_2
final class SlotManagerFactory extends m_2<SlotManager> implements j0.d0.b.a<SlotManager> {

    public static final SlotManagerFactory INSTANCE = new SlotManagerFactory();

    SlotManagerFactory() {
        super(0);
    }

    @Override
    public final SlotManager invoke() {
        return new SlotManager(null);
    }
}
