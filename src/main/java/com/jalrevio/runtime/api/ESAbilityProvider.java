/*
 * Keeps one shared registry of named abilities and per-plugin view factory providers, and sends
 * plugin installation to a proxy that may or may not be set. Entries are registered and looked up
 * by the same name, and install requests fail through the listener until setPluginAbility supplies
 * a proxy.
 */
package com.jalrevio.runtime.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrevio.runtime.api.ability.Ability;
import com.jalrevio.runtime.api.plugin.IPluginListener;
import com.jalrevio.runtime.api.plugin.IPluginProxy;
import com.jalrevio.runtime.api.plugin.IPluginViewFactoryProvider;
import com.jalrevio.runtime.api.utils.Version;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件功能提供
 */
public class ESAbilityProvider {
    /**
     * Parsing drops the part after the hyphen, so comparisons treat this as 2.2.
     */
    public static final Version VERSION = Version.parse("2.2-beta17");
    @Nullable
    private IPluginProxy mPluginProxy;
    private final Map<String, IPluginViewFactoryProvider> mPluginViewProviderMap = new HashMap<>();
    private Map<String, Ability> mRegisterAbilityMap = new HashMap<>(5);

    /**
     * The holder class is set up on the first call, so the instance is built lazily and only once.
     */
    public static ESAbilityProvider get() {
        return PluginViewProviderManagerHolder.INSTANCE;
    }

    public void clearAllPluginViewProvider() {
        mPluginViewProviderMap.clear();
    }

    /**
     * Unchecked cast: an unknown name gives null, and a wrong type shows up as ClassCastException
     * where the result is assigned.
     */
    public <T extends Ability> T getAbility(String name) {
        return (T) mRegisterAbilityMap.get(name);
    }

    @Nullable
    public IPluginViewFactoryProvider getPluginViewProvider(String pluginName) {
        return mPluginViewProviderMap.get(pluginName);
    }

    public void installPlugin(@NonNull String pluginName, @NonNull IPluginListener pluginListener) {
        // Read once so the null check and the call use the same proxy.
        IPluginProxy proxy = mPluginProxy;
        if (null == proxy) {
            pluginListener.onInstallFailed(pluginName, new RuntimeException("plugin proxy is null"));
        } else {
            proxy.installPlugin(pluginName, pluginListener);
        }
    }

    /**
     * Replaces any ability already registered under the same name.
     */
    public void registerAbility(String name, Ability ability) {
        mRegisterAbilityMap.put(name, ability);
    }

    public void registerPluginViewProvider(String pluginName, @NonNull IPluginViewFactoryProvider pluginViewProvider) {
        mPluginViewProviderMap.put(pluginName, pluginViewProvider);
    }

    public void setPluginAbility(IPluginProxy proxy) {
        mPluginProxy = proxy;
    }

    private ESAbilityProvider() {
    }

    private static final class PluginViewProviderManagerHolder {
        private final static ESAbilityProvider INSTANCE = new ESAbilityProvider();
    }
}
