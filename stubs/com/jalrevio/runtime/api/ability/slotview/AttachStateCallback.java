// Stand-in for the ES runtime's slot-view attach callback (com.jalrevio.runtime); no caller uses its members.
package com.jalrevio.runtime.api.ability.slotview;

public interface AttachStateCallback {
}
