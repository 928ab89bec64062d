// Stand-in for the ES runtime's ability marker (com.jalrevio.runtime): the store's IEs* contracts extend it.
package com.jalrevio.runtime.api.ability;

public interface Ability {
}
