/*
 * Installs a named plugin for ESAbilityProvider.installPlugin and reports through the given
 * listener.
 */
package com.jalrevio.runtime.api.plugin;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface IPluginProxy {
    void installPlugin(@NonNull String pluginName, @NonNull IPluginListener listener);
}
