/*
 * Holds the network library's configuration in Java and pushes each value to native code through
 * UNetSettingsJni, sometimes also storing it in a field of this class. Values fall into two
 * groups. DeviceInfo holds keyless holders for device and identity strings. NetSettings holds
 * keyed Setting objects, which keep a string, parse it with a ValueParser and pass the typed
 * result to a setter. The manager is the EnvTypeProvider for every value, so per-environment
 * values resolve against its envType, and quarkHost chooses between two sets of default URLs. Both
 * groups collect their members by reflection when built, and refresh() reloads device values
 * first, then network settings.
 */
package com.uc.base.net.unet.settings;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mbg.unet.internal.UNetSettingsJni;
import com.uc.base.net.unet.UNetLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * A single instance, reached through getInstance(), owns one DeviceInfo and one NetSettings and
 * supplies the environment type to every ConfigValue they create.
 */
public class UnetSettingManager implements ConfigValue.EnvTypeProvider {

    /**
     * A primitive long sink, so native setters taking long can be passed as method references
     * without boxing in their signatures.
     */
    public interface LongCallback {
        void accept(long value);
    }

    /**
     * A primitive boolean sink, used the same way as LongCallback for native setters and internal
     * flag setters.
     */
    public interface BoolCallback {
        void accept(boolean value);
    }

    /**
     * Builds a keyed Setting whose string is parsed by ValueConverters.toBoolean and then unboxed
     * for the callback, so a null parse result would throw NullPointerException on unboxing.
     */
    private Setting<Boolean> newBooleanSetting(String key, BoolCallback callback) {
        return new Setting<>(key, value -> callback.accept(value), ValueConverters::toBoolean);
    }

    /**
     * Same as newBooleanSetting but parses with ValueConverters.toLong and unboxes to a primitive
     * long before calling the callback.
     */
    private Setting<Long> newLongSetting(String key, LongCallback callback) {
        return new Setting<>(key, value -> callback.accept(value), ValueConverters::toLong);
    }

    /**
     * String settings take a ValueSetter directly because no unboxing is needed; toText is the
     * parser applied to the stored string.
     */
    private Setting<String> newStringSetting(String key, ConfigValue.ValueSetter<String> setter) {
        return new Setting<>(key, setter, ValueConverters::toText);
    }

    /**
     * Keyless holders are used by DeviceInfo; unlike Setting they store the typed value itself
     * rather than a string, so no parser is involved.
     */
    private KeyedSetting<Boolean> newBooleanHolder(BoolCallback callback) {
        return new KeyedSetting<>(value -> callback.accept(value));
    }

    private KeyedSetting<Long> newLongHolder(LongCallback callback) {
        return new KeyedSetting<>(value -> callback.accept(value));
    }

    private KeyedSetting<String> newStringHolder(ConfigValue.ValueSetter<String> setter) {
        return new KeyedSetting<>(setter);
    }

    /**
     * Derives the default Accept-Language value from the JVM default locale.
     */
    private String acceptLanguage() {
        String language;
        // toLanguageTag is only used on API 21 and above; older devices fall back to joining
        // language and country.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            language = Locale.getDefault().toLanguageTag();
        } else {
            // Example: language "en" and country "US" give "en-US"; an empty country gives "en-"
            // because the dash is always added.
            language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        }
        return language;
    }

    /**
     * Reads the platform's default HTTP agent string from system properties; the result may be
     * null if the property is unset.
     */
    private String userAgent() {
        return System.getProperty("http.agent");
    }


    /**
     * The Holder nested class creates the instance the first time this method touches it, through
     * Java class initialization.
     */
    public static UnetSettingManager getInstance() {
        return Holder.instance;
    }

    /**
     * A ConfigValue that also registers itself in trackedSettingsByKey whenever it is given a
     * non-empty key, and always uses the outer manager for its environment type.
     */
    public class KeyedSetting<T> extends ConfigValue<T> {

        // Remembers every holder registered under a key so they can be found by it later.
        @Override
        public ConfigValue<T> setKey(String key) {
            // Empty or null keys are passed to the superclass but never tracked, so such holders
            // cannot be looked up by key.
            if (!TextUtils.isEmpty(key)) {
                // The set is created on first use of a key; later holders with the same key join
                // the existing set, and re-adding the same holder leaves the HashSet unchanged.
                Set<KeyedSetting<?>> settingSet = trackedSettingsByKey.get(key);
                if (settingSet == null) {
                    settingSet = new HashSet<>();
                }
                settingSet.add(this);
                trackedSettingsByKey.put(key, settingSet);
            }
            return super.setKey(key);
        }

        /**
         * Wires the environment provider before the setter so both are in place before any key or
         * value is set on the holder.
         */
        public KeyedSetting(ConfigValue.ValueSetter<T> setter) {
            setEnvTypeProvider(UnetSettingManager.this).setSetter(setter);
        }

    }

    /**
     * Turns the stored configuration string into the typed value handed to setters and returned by
     * Setting.getValue.
     */
    public interface ValueParser<T> {

        T parse(String value);


    }

    /**
     * Wraps a ConfigValue<String> so that every value, default and per-environment override is
     * held as text and parsed to T only when delivered or read.
     */
    public class Setting<T> {

        /**
         * The underlying string holder; every with... method below writes into it and returns this
         * Setting for chaining.
         */
        ConfigValue<String> value;

        ValueParser<T> parser;

        /**
         * The parser is stored before the setter lambda is registered, and a null parser is
         * rejected, so assign always has a parser to call.
         */
        public Setting(String key, ConfigValue.ValueSetter<T> setter, ValueParser<T> parser) {
            value = new ConfigValue<>();
            this.parser = parser;
            // The registered setter receives the raw string and routes it through assign, which
            // parses it before the typed setter sees it.
            value
                    .setKey(key)
                    .setEnvTypeProvider(UnetSettingManager.this)
                    .setSetter(s -> assign(setter, s));
            if (this.parser == null) {
                throw new IllegalArgumentException("missing cast handler");
            }
        }

        /**
         * Parses first, then forwards; for a Long setting "600" becomes 600L before the native
         * setter is called.
         */
        private void assign(ConfigValue.ValueSetter<T> setter, String value) {
            T result = parser.parse(value);
            setter.set(result);
        }

        public String getKey() {
            return value.getKey();
        }

        /**
         * Passes a string transform to the holder, such as turning "a|b" into "a,b" for the IP
         * list and errors policy below.
         */
        public Setting<T> withStringSupplier(ConfigValue.StringSupplier<String> supplier) {
            value.setStringSupplier(supplier);
            return this;
        }

        /**
         * Adapts a typed provider to the string holder by calling String.valueOf on each value it
         * supplies; a null provider registers a supplier that returns null.
         */
        public Setting<T> withProvider(ConfigValue.ValueProvider<T> provider) {
            value.setProvider(() -> {
                if (provider != null)
                    return String.valueOf(provider.getValue());
                else
                    return null;
            });
            return this;
        }

        /**
         * Defaults are stored as text, so withDefault(120L) stores "120" and getValue parses it
         * back to 120L.
         */
        public Setting<T> withDefault(T defaultValue) {
            value.setDefault(defaultValue == null ? null : String.valueOf(defaultValue));
            return this;
        }

        /**
         * Like withProvider, but the provider is registered only for the given environment,
         * letting PRE_RELEASE compute a different URL than RELEASE.
         */
        public Setting<T> withProviderFor(ConfigValue.Environment2 env, ConfigValue.ValueProvider<T> provider) {
            value.setProviderFor(env, () -> {
                if (provider != null) return String.valueOf(provider.getValue());
                else return null;
            });
            return this;
        }

        /**
         * Registers a fixed per-environment value as text; an empty string is kept as an empty
         * override rather than being treated as null.
         */
        public Setting<T> withValueFor(ConfigValue.Environment2 env, T fixedValue) {
            value.setValueFor(env, fixedValue == null ? null : String.valueOf(fixedValue));
            return this;
        }

        /**
         * Re-parses the current string on every call, so callers always see the typed form of
         * whatever the holder currently resolves to.
         */
        public T getValue() {
            return parser.parse(value.getValue());
        }

        /**
         * Delegates to the holder's reload, which the network refresh loop calls for each setting.
         */
        public void reload() {
            value.reload();
        }
    }


    /**
     * Starts as RELEASE and is what getEnvType returns to every holder and setting.
     */
    private ConfigValue.Environment2 envType = ConfigValue.Environment2.RELEASE;

    private boolean mainProcess;

    /**
     * Selects between the two sets of default URLs in NetSettings; it must be set before those
     * providers run to take effect.
     */
    private boolean quarkHost;

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    public boolean isMainProcess() {
        return this.mainProcess;
    }

    private Map<String, Set<String>> stringSetsByKey = new HashMap<>();

    /**
     * Key-to-holder index filled by KeyedSetting.setKey; it is declared before deviceInfo and
     * netSettings, so it already exists when their fields are created.
     */
    private Map<String, Set<KeyedSetting<?>>> trackedSettingsByKey = new HashMap<>();

    /**
     * This and the following Java-side fields are written only by setting callbacks in NetSettings
     * and are reported by describe.
     */
    private boolean rmbDetectEnable;

    private boolean rmbJsPluginEnable;

    private String rmbSyncUrl;

    private String rmbGmsUrl;

    private long gmsReadTimeoutMin;

    private long gmsReadTimeoutMax;

    private long gmsConnectTimeout;

    private boolean diagnoseEnable;

    private String diagnoseUrl;

    private boolean diagnoseShowSuccessTipEnable;

    /**
     * Parsed form of the unet_tcp_socket_pool_config string; stays null until a non-empty, valid
     * JSON string is parsed.
     */
    private JSONObject tcpSocketPoolConfig;

    /**
     * Parses lazily from the current setting value when nothing has been stored yet; if that
     * string is empty or not valid JSON, null is returned and the next call tries again.
     */
    public JSONObject getTcpSocketPoolConfig() {
        if (tcpSocketPoolConfig == null) {
            parseTcpSocketPoolConfig(netSettings.tcpSocketPoolConfig.getValue());
        }
        return tcpSocketPoolConfig;
    }


    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    /**
     * Device and identity values held as keyless holders, each wired to a native setter or to an
     * internal callback.
     */
    public class DeviceInfo {

        /**
         * Any change to the mobile or wifi flag recomputes the combined boost flag, rather than
         * sending the single flag to native code.
         */
        private void onMobileEnableChanged(boolean value) {
            updateMissileEnable();
        }

        private void onWifiEnableChanged(boolean value) {
            updateMissileEnable();
        }

        /**
         * Long holders wrap the primitive callback, so a value reaches the native setter as a
         * long.
         */
        public final ConfigValue<Long> screenHeight = newLongHolder(UNetSettingsJni::native_set_screen_height);

        public final ConfigValue<Long> screenWidth = newLongHolder(UNetSettingsJni::native_set_screen_width);

        public final ConfigValue<String> utdid = newStringHolder(UNetSettingsJni::native_set_utdid);

        public final ConfigValue<String> utdidEncrypted = newStringHolder(UNetSettingsJni::native_set_utdid_encrypted);

        public final ConfigValue<String> sn = newStringHolder(UNetSettingsJni::native_set_sn);

        public final ConfigValue<String> sn2 = newStringHolder(UNetSettingsJni::native_set_sn2);

        public final ConfigValue<String> lang = newStringHolder(UNetSettingsJni::native_set_lang);

        public final ConfigValue<String> mac = newStringHolder(UNetSettingsJni::native_set_mac);

        public final ConfigValue<String> smsNo = newStringHolder(UNetSettingsJni::native_set_sms_no);

        public final ConfigValue<String> imsi = newStringHolder(UNetSettingsJni::native_set_imsi);

        public final ConfigValue<String> aid = newStringHolder(UNetSettingsJni::native_set_aid);

        public final ConfigValue<String> aidEncrypted = newStringHolder(UNetSettingsJni::native_set_aid_encrypted);

        public final ConfigValue<String> brandId = newStringHolder(UNetSettingsJni::native_set_brand_id);

        public final ConfigValue<String> profileId = newStringHolder(UNetSettingsJni::native_set_profile_id);

        public final ConfigValue<String> buildSeq = newStringHolder(UNetSettingsJni::native_set_build_seq);

        public final ConfigValue<String> dn = newStringHolder(UNetSettingsJni::native_set_dn);

        public final ConfigValue<String> prd = newStringHolder(UNetSettingsJni::native_set_prd);

        public final ConfigValue<String> btype = newStringHolder(UNetSettingsJni::native_set_btype);

        public final ConfigValue<String> ch = newStringHolder(UNetSettingsJni::native_set_ch);

        public final ConfigValue<String> bmode = newStringHolder(UNetSettingsJni::native_set_bmode);

        public final ConfigValue<String> pver = newStringHolder(UNetSettingsJni::native_set_pver);

        public final ConfigValue<String> cpParam = newStringHolder(UNetSettingsJni::native_set_cp_param);

        public final ConfigValue<String> xsParam = newStringHolder(UNetSettingsJni::native_set_xs_param);

        public final ConfigValue<String> isp = newStringHolder(UNetSettingsJni::native_set_isp);

        public final ConfigValue<String> province = newStringHolder(UNetSettingsJni::native_set_province);

        public final ConfigValue<String> city = newStringHolder(UNetSettingsJni::native_set_city);

        public final ConfigValue<String> cc = newStringHolder(UNetSettingsJni::native_set_cc);

        public final ConfigValue<String> li = newStringHolder(UNetSettingsJni::native_set_li);

        public final ConfigValue<String> gi = newStringHolder(UNetSettingsJni::native_set_gi);

        public final ConfigValue<String> wifi = newStringHolder(UNetSettingsJni::native_set_wifi);

        public final ConfigValue<String> brand = newStringHolder(UNetSettingsJni::native_set_brand);

        public final ConfigValue<String> model = newStringHolder(UNetSettingsJni::native_set_model);

        public final ConfigValue<String> oaid = newStringHolder(UNetSettingsJni::native_set_oaid);

        public final ConfigValue<String> oaidCache = newStringHolder(UNetSettingsJni::native_set_oaid_cache);

        /**
         * The default is read from the http.agent system property when DeviceInfo is built.
         */
        public final ConfigValue<String> userAgent = newStringHolder(UNetSettingsJni::native_set_user_agent).setDefault(userAgent());

        /**
         * The default comes from acceptLanguage() at construction time, so a later locale change
         * is not picked up by the default.
         */
        public final ConfigValue<String> acceptLanguage = newStringHolder(UNetSettingsJni::native_set_accept_language).setDefault(acceptLanguage());

        /**
         * Both address holders route through setMissileServerAddress, which may replace the given
         * address with the forced one; the boolean argument selects wifi (true) or cellular
         * (false).
         */
        public final ConfigValue<String> missileServerAddressCellular = newStringHolder(address -> UnetSettingManager
                .getInstance()
                .setMissileServerAddress(false, address)).setDefault("relay.mainapp.example");

        public final ConfigValue<String> missileServerAddressWifi = newStringHolder(address -> UnetSettingManager
                .getInstance()
                .setMissileServerAddress(true, address)).setDefault("relay.mainapp.example");

        public final ConfigValue<Long> missileLayoutStyle = newLongHolder(UNetSettingsJni::native_set_missile_layout_style);

        public final ConfigValue<Long> missileImageQuality = newLongHolder(UNetSettingsJni::native_set_missile_image_quality);

        public final ConfigValue<Boolean> missileEnableAdblock = newBooleanHolder(UNetSettingsJni::native_set_missile_enable_adblock);

        public final ConfigValue<Boolean> missileEnableSmartReader = newBooleanHolder(UNetSettingsJni::native_set_missile_enable_smart_reader);

        /**
         * Both network flags default to true, so boost stays on unless every input to
         * updateMissileEnable is false.
         */
        public final ConfigValue<Boolean> missileMobileEnable = newBooleanHolder(this::onMobileEnableChanged).setDefault(true);

        public final ConfigValue<Boolean> missileWifiEnable = newBooleanHolder(this::onWifiEnableChanged).setDefault(true);

        public final ConfigValue<String> statAbtestDataIds = newStringHolder(UNetSettingsJni::native_set_stat_abtest_data_ids);

        public final ConfigValue<String> platformBseq = newStringHolder(UNetSettingsJni::native_set_platform_bseq);

        /**
         * Filled in the constructor body, which runs after all field initializers above, so every
         * holder field is already non-null when collected.
         */
        private final List<ConfigValue<?>> valueList;

        DeviceInfo() {
            valueList = new ArrayList<>();
            // Collects every ConfigValue field declared above via reflection.
            for (Field field : DeviceInfo.class.getDeclaredFields()) {
                // Matches fields whose declared type ConfigValue can be assigned to, which here
                // are exactly the ConfigValue fields; valueList itself is a List and is skipped.
                if (field.getType().isAssignableFrom(ConfigValue.class)) {
                    try {
                        valueList.add((ConfigValue<?>) field.get(this));
                    } catch (Throwable throwable) {
                        // A field that cannot be read is logged and left out, so flush simply does
                        // not reload it.
                        throwable.printStackTrace();
                    }
                }
            }
        }

        /**
         * Reloads every collected holder in list order; it is the first half of the outer refresh.
         */
        public void flush() {
            for (ConfigValue<?> configValue : valueList) {
                configValue.reload();
            }
        }
    }

    /**
     * Keyed network settings, each bound to a configuration key, a parser and a native or internal
     * setter, with optional defaults, providers and per-environment values.
     */
    public class NetSettings {

        public final Setting<Boolean> dnsOverUcdcEnable = newBooleanSetting("ucdc_switch", UNetSettingsJni::native_set_dns_over_ucdc_enable);

        public final Setting<String> ucdcMockSip = newStringSetting("ucdc_mock_sip", UNetSettingsJni::native_set_ucdc_mock_sip);

        /**
         * For RELEASE the URL comes from defaultUcdcUrl, PRE_RELEASE uses its own provider, and
         * TEST uses a fixed string; all three depend on the manager's envType.
         */
        public final Setting<String> ucdcServerUrl = newStringSetting("ucdc_server_url_v3", UNetSettingsJni::native_set_dns_over_ucdc_url).withProvider(this::defaultUcdcUrl).withProviderFor(ConfigValue.Environment2.PRE_RELEASE, this::defaultPreUcdcUrl).withValueFor(ConfigValue.Environment2.TEST, "http://dns.testenv.example/api/v3/dns_query");

        /**
         * TEST and PRE_RELEASE get an empty IP list, while other environments fall back to the
         * default list; the supplier converts '|' separators to commas.
         */
        public final Setting<String> ucdcServerIps = newStringSetting("ucdc_server_ip", UNetSettingsJni::native_set_dns_over_ucdc_ips).withDefault("203.0.113.10,203.0.113.11,203.0.113.12").withValueFor(ConfigValue.Environment2.TEST, "").withValueFor(ConfigValue.Environment2.PRE_RELEASE, "").withStringSupplier(str -> str.replace("|", ","));

        public final Setting<String> customResult = newStringSetting("ucdc_custom_result", UNetSettingsJni::native_set_dns_custom_result);

        public final Setting<Boolean> customResultShuffle = newBooleanSetting("ucdc_custom_result_shuffle", UNetSettingsJni::native_set_dns_custom_result_shuffle);

        public final Setting<String> ucdcWhiteListHosts = newStringSetting("ucdc_white_list_hosts", UNetSettingsJni::native_set_dns_over_ucdc_hosts);

        public final Setting<String> ucdcStaticRouteHosts = newStringSetting("ucdc_static_route_hosts", UNetSettingsJni::native_set_dns_over_ucdc_static_route_hosts);

        public final Setting<Boolean> ucdcProbeEnable = newBooleanSetting("ucdc_probe_enable", UNetSettingsJni::native_set_dns_over_ucdc_probe_enable);

        public final Setting<Boolean> ucdcPreconnectEnable = newBooleanSetting("ucdc_preconnect_enable", UNetSettingsJni::native_set_dns_over_ucdc_preconnect_enable);

        public final Setting<Boolean> ucdcDynamicTimeoutEnable = newBooleanSetting("ucdc_dynamic_timeout_enable", UNetSettingsJni::native_set_dns_over_ucdc_dynamic_timeout_enable);

        public final Setting<Long> ucdcMaxFailureCount = newLongSetting("ucdc_max_failure_count", UNetSettingsJni::native_set_dns_over_ucdc_max_failure_count);

        public final Setting<Long> ucdcH2KeepaliveSeconds = newLongSetting("ucdc_h2_keepalive_seconds", UNetSettingsJni::native_set_dns_over_ucdc_http2_keepalive_timeout_seconds);

        public final Setting<Boolean> dnsInsecureEnable = newBooleanSetting("unet_dns_insecure_enable", UNetSettingsJni::native_set_dns_insecure_enable).withDefault(false);

        public final Setting<String> dnsInsecureIps = newStringSetting("unet_dns_insecure_ips", UNetSettingsJni::native_set_dns_insecure_ips);

        public final Setting<Long> dnsStaledToleranceSeconds = newLongSetting("unet_dns_staled_tolerance_seconds", UNetSettingsJni::native_set_dns_staled_tolerance_seconds).withDefault(120L);

        public final Setting<String> dnsStaledToleranceHosts = newStringSetting("unet_dns_staled_tolerance_seconds_hosts", UNetSettingsJni::native_set_dns_staled_tolerance_seconds_hosts);

        public final Setting<Boolean> dohEnable = newBooleanSetting("unet_doh_enable", UNetSettingsJni::native_set_dns_over_https_enable).withDefault(true);

        public final Setting<Boolean> dohProbeEnable = newBooleanSetting("unet_doh_probe_enable", UNetSettingsJni::native_set_dns_over_https_probe_enable).withDefault(false);

        public final Setting<String> dohTemplate = newStringSetting("unet_doh_template", UNetSettingsJni::native_set_dns_over_https_template).withDefault("https://dns.alidns.com/dns-query{?dns}");

        public final Setting<String> dohIps = newStringSetting("unet_doh_ips", UNetSettingsJni::native_set_dns_over_https_ips).withDefault("223.5.5.5,223.6.6.6");

        public final Setting<String> dohHosts = newStringSetting("unet_doh_hosts", UNetSettingsJni::native_set_dns_over_https_hosts);

        public final Setting<Long> networkInfoRefreshSeconds = newLongSetting("unet_network_info_refresh_seconds", UNetSettingsJni::native_set_network_info_refresh_interval_seconds);

        public final Setting<Boolean> uccEnable = newBooleanSetting("unet_ucc_enable", UNetSettingsJni::native_set_ucc_enable).withDefault(true);

        /**
         * The provider chooses the URL from quarkHost, while PRE_RELEASE and TEST use fixed
         * strings instead.
         */
        public final Setting<String> uccUrl = newStringSetting("unet_ucc_url", UNetSettingsJni::native_set_ucc_server_url).withProvider(this::defaultUccUrl).withValueFor(ConfigValue.Environment2.PRE_RELEASE, "https://config.preenv.example/v1/api/pull").withValueFor(ConfigValue.Environment2.TEST, "http://config.testenv.example/v1/api/pull");

        public final Setting<Boolean> statEnable = newBooleanSetting("unet_stat_enable", UNetSettingsJni::native_set_stat_enable).withDefault(true);

        public final Setting<Boolean> statEventEnable = newBooleanSetting("unet_stat_event_enable", UNetSettingsJni::native_set_stat_event_enable).withDefault(false);

        public final Setting<Boolean> statVipEnable = newBooleanSetting("unet_stat_vip_enable", UNetSettingsJni::native_set_stat_vip_enable).withDefault(false);

        public final Setting<Boolean> statSelfEnable = newBooleanSetting("unet_stat_self_enable", UNetSettingsJni::native_set_stat_self_enable).withDefault(false);

        public final Setting<Boolean> statErrorEnable = newBooleanSetting("unet_stat_error_enable", UNetSettingsJni::native_set_stat_error_enable).withDefault(true);

        public final Setting<Long> statBatchSize = newLongSetting("unet_stat_batch_size", UNetSettingsJni::native_set_stat_batch_size).withDefault(50L);

        public final Setting<Long> statCacheSize = newLongSetting("unet_stat_cache_size", UNetSettingsJni::native_set_stat_cache_size).withDefault(500L);

        public final Setting<Long> statDelaySeconds = newLongSetting("unet_stat_delay_seconds", UNetSettingsJni::native_set_stat_delay_seconds).withDefault(30L);

        public final Setting<String> statReportUrl = newStringSetting("unet_stat_report_url", UNetSettingsJni::native_set_stat_report_url).withProvider(this::defaultStatReportUrl).withValueFor(ConfigValue.Environment2.PRE_RELEASE, "http://stats.preenv.example/appbase_report_log").withValueFor(ConfigValue.Environment2.TEST, "http://stats.testenv.example/appbase_report_log");

        public final Setting<String> statSamplingTags = newStringSetting("unet_stat_sampling_tags", UNetSettingsJni::native_set_stat_sampling_tags);

        public final Setting<String> statSamplingWpkBids = newStringSetting("unet_stat_sampling_wpk_bids", UNetSettingsJni::native_set_stat_sampling_wpk_bids);

        public final Setting<String> statSamplingHosts = newStringSetting("unet_stat_sampling_hosts", UNetSettingsJni::native_set_stat_sampling_hosts);

        public final Setting<Long> statSamplingGlobal = newLongSetting("unet_stat_sampling_global", UNetSettingsJni::native_set_stat_sampling_global).withDefault(100L).withValueFor(ConfigValue.Environment2.TEST, 1L);

        public final Setting<String> statQueryHosts = newStringSetting("unet_stat_query_hosts", UNetSettingsJni::native_set_stat_query_hosts);

        public final Setting<Boolean> statQualityEnable = newBooleanSetting("unet_stat_quality_enable", UNetSettingsJni::native_set_stat_quality_enable).withDefault(true);

        public final Setting<Long> statQualityTtGte = newLongSetting("unet_stat_quality_tt_gte", UNetSettingsJni::native_set_stat_quality_tt_gte_seconds).withDefault(10L);

        public final Setting<Long> statQualityDnstGte = newLongSetting("unet_stat_quality_dnst_gte", UNetSettingsJni::native_set_stat_quality_dnst_gte_seconds).withDefault(5L);

        public final Setting<Long> statQualityHugeBytes = newLongSetting("unet_stat_quality_huge_bytes", UNetSettingsJni::native_set_stat_quality_huge_packet_bytes).withDefault(2097152L);

        public final Setting<String> httpCodeHosts = newStringSetting("unet_http_code_hosts", UNetSettingsJni::native_set_stat_http_code_hosts);

        public final Setting<String> httpCodeGlobal = newStringSetting("unet_stat_http_code_global", UNetSettingsJni::native_set_stat_http_code_global);

        public final Setting<String> statRequestHeaders = newStringSetting("unet_stat_request_headers", UNetSettingsJni::native_set_stat_request_headers);

        public final Setting<String> statResponseHeaders = newStringSetting("unet_stat_response_headers", UNetSettingsJni::native_set_stat_response_headers);

        public final Setting<Boolean> upaasEnable = newBooleanSetting("upaas_enable", UNetSettingsJni::native_set_upaas_enable);

        public final Setting<String> upaasServerUrl = newStringSetting("upaas_server_url", UNetSettingsJni::native_set_upaas_server_address).withProvider(this::defaultUserverUrl).withProviderFor(ConfigValue.Environment2.PRE_RELEASE, this::defaultPreUserverUrl).withValueFor(ConfigValue.Environment2.TEST, "https://test-server.mainapp.example");

        /**
         * Unlike most settings, the parsed URL goes to setRmbSyncUrl, which both stores it for
         * describe and forwards it to native code.
         */
        public final Setting<String> rmbSyncServerUrl = newStringSetting("rmb_sync_server_url_v2", UnetSettingManager.this::setRmbSyncUrl).withProvider(this::defaultRmbSyncUrl).withValueFor(ConfigValue.Environment2.PRE_RELEASE, "https://sync.preenv.example/api/v2").withValueFor(ConfigValue.Environment2.TEST, "http://sync.testenv.example/api/v2");

        public final Setting<String> rmbGmsServerUrl = newStringSetting("rmb_gms_server_url", UnetSettingManager.this::setRmbGmsUrl).withProvider(this::defaultGmsPullerUrl).withProviderFor(ConfigValue.Environment2.PRE_RELEASE, this::defaultPreGmsPullerUrl).withValueFor(ConfigValue.Environment2.TEST, "http://gms.testenv.example/api/v2");

        /**
         * Writes only the Java field rmbDetectEnable; nothing is sent to native code for this
         * switch.
         */
        public final Setting<Boolean> rmbDetectSwitch = newBooleanSetting("rmb_detect_swich", this::setRmbDetectEnable);

        public final Setting<Boolean> rmbJsPluginSwitch = newBooleanSetting("rmb_js_plugin_enable", this::setRmbJsPluginEnable);

        /**
         * The stored string has '|' replaced by ',' through the string supplier, e.g. "a|b"
         * becomes "a,b".
         */
        public final Setting<String> missileNetErrorsPolicy = newStringSetting("crjz_neretry", UNetSettingsJni::native_set_missile_net_errors_policy).withStringSupplier(value -> value.replace("|", ","));

        /**
         * Applies the forced address to both wifi and cellular at once through the static helper.
         */
        public final Setting<String> missileForceServerAddr = newStringSetting("unet_msl_force_server_addr", value -> setForceServerAddress(UnetSettingManager.this, value));

        public final Setting<String> missileForceHosts = newStringSetting("unet_msl_force_hosts", UNetSettingsJni::native_set_missile_force_hosts);

        public final Setting<Long> missileDirectVerifyPolicy = newLongSetting("crjz_msl_drvf", UNetSettingsJni::native_set_missile_direct_verify_policy);

        public final Setting<String> missileDirectVerifyForbid = newStringSetting("crjz_msl_drvf_forbid", UNetSettingsJni::native_set_missile_direct_verify_forbid_config);

        public final Setting<String> missileForbidPageUrl = newStringSetting("crjz_msl_drvf_url", UNetSettingsJni::native_set_missile_forbid_page_url).withDefault("https://image.mainapp.example/s/uae/g/4u/forbid_page");

        /**
         * Changes here also recompute the combined boost flag in updateMissileEnable instead of
         * being sent on their own.
         */
        public final Setting<Boolean> missileIgcbsEnable = newBooleanSetting("crjz_msl_igcbs", this::onIgcbsChanged).withDefault(true);

        public final Setting<Boolean> missileEnablePreconnect = newBooleanSetting("unet_msl_enable_preconnect", UNetSettingsJni::native_set_missile_enable_preconnect).withDefault(true);

        public final Setting<Long> missilePreconnectNumAfterMainFrame = newLongSetting("unet_msl_preconnect_num_after_main_frame", UNetSettingsJni::native_set_missile_preconnect_num_after_main_frame).withDefault(6L);

        public final Setting<Long> missileTcpSocketKeepingTimeoutSeconds = newLongSetting("unet_msl_tcp_socket_keeping_timeout_seconds", UNetSettingsJni::native_set_missile_tcp_socket_keeping_timeout_seconds).withDefault(600L);

        public final Setting<Boolean> missileDisableTcpSocketGroupLimits = newBooleanSetting("unet_msl_disable_tcp_socket_group_limits", UNetSettingsJni::native_set_missile_disable_tcp_socket_group_limits).withDefault(true);

        public final Setting<Boolean> diagnosticEnable = newBooleanSetting("unet_diagnostic_enable", UNetSettingsJni::native_set_diagnostic_enable).withDefault(true);

        public final Setting<Boolean> udiagEnable = newBooleanSetting("unet_udiag_enable", this::setUdiagEnable);

        public final Setting<Boolean> udiagSrSuc = newBooleanSetting("unet_udiag_sr_suc", this::setUdiagSrSuc);

        public final Setting<String> udiagUrl = newStringSetting("unet_udiag_url", this::setUdiagUrl).withProvider(this::defaultUdiagUrl).withValueFor(ConfigValue.Environment2.TEST, "http://config.daily.example/v1/api/netdiag_tool_conf/pull");

        public final Setting<Boolean> cookieDisableSiteCheck = newBooleanSetting("unet_cookie_disable_site_check", UNetSettingsJni::native_set_cookie_disable_same_site_check).withDefault(true);

        public final Setting<String> hostResolveMappingRules = newStringSetting("unet_host_resolve_mapping_rules", UNetSettingsJni::native_set_host_resolve_mapping_rules);

        public final Setting<String> httpSessionMappingRules = newStringSetting("unet_http_session_mapping_rules", UNetSettingsJni::native_set_http_session_mapping_rules);

        public final Setting<String> httpAltSvc = newStringSetting("unet_http_alt_svc", UNetSettingsJni::native_set_http_server_properties_alter_services);

        public final Setting<String> hstsHosts = newStringSetting("unet_hsts_hosts", UNetSettingsJni::native_set_transport_security_hsts_hosts);

        public final Setting<Boolean> h3ExperimentalEnable = newBooleanSetting("unet_h3_experimental_enable", UNetSettingsJni::native_set_h3_experimental_enable);

        public final Setting<String> h3ExperimentalClientOptions = newStringSetting("unet_h3_experimental_client_options", UNetSettingsJni::native_set_h3_experimental_client_options);

        public final Setting<Long> h3MainJobBlockTimeMs = newLongSetting("unet_h3_main_job_block_time_ms", UNetSettingsJni::native_set_h3_main_job_block_time_ms);

        public final Setting<String> h3DisableHosts = newStringSetting("unet_h3_disable_hosts", UNetSettingsJni::native_set_h3_disable_hosts);

        public final Setting<Boolean> h3PreconnectBothTcp = newBooleanSetting("unet_h3_preconnect_both_tcp", UNetSettingsJni::native_set_h3_preconnect_both_tcp);

        public final Setting<Boolean> disableIpv6 = newBooleanSetting("unet_disable_ipv6", UNetSettingsJni::native_set_dns_ipv6_disable).withDefault(false);

        public final Setting<Long> dualIpStackIpv4FallbackDelayMs = newLongSetting("unet_dual_ip_stack_ipv4_fallback_delay_ms", UNetSettingsJni::native_set_dual_ip_stack_ipv4_fallback_delay_ms);

        public final Setting<String> dualIpStackIpv4FallbackHosts = newStringSetting("unet_dual_ip_stack_ipv4_fallback_hosts", UNetSettingsJni::native_set_dual_ip_stack_ipv4_fallback_hosts);

        /**
         * The setter only parses the string into tcpSocketPoolConfig; an empty value leaves the
         * previous parsed object in place.
         */
        public final Setting<String> tcpSocketPoolConfig = newStringSetting("unet_tcp_socket_pool_config", config -> UnetSettingManager.this.parseTcpSocketPoolConfig(config));

        public final Setting<String> h2KeepaliveHosts = newStringSetting("unet_h2_keepalive_hosts", UNetSettingsJni::native_set_h2_keepalive_hosts);

        public final Setting<Boolean> tcpSocketKeepingEnable = newBooleanSetting("unet_tcp_socket_keeping_enable", UNetSettingsJni::native_set_tcp_socket_keeping_enable).withDefault(true);

        public final Setting<Long> tcpSocketKeepingTimeoutSeconds = newLongSetting("unet_tcp_socket_keeping_timeout_seconds", UNetSettingsJni::native_set_tcp_socket_keeping_timeout_seconds);

        public final Setting<String> tcpSocketKeepingTimeoutHosts = newStringSetting("unet_tcp_socket_keeping_timeout_seconds_hosts", UNetSettingsJni::native_set_tcp_socket_keeping_timeout_seconds_hosts);

        public final Setting<String> tcpSocketGroupLimitsDisableHosts = newStringSetting("unet_tcp_socket_group_limits_disable_hosts", UNetSettingsJni::native_set_tcp_socket_group_limits_disable_hosts);

        public final Setting<Boolean> vsibkreEnable = newBooleanSetting("u_vsibkre",  UNetSettingsJni::native_set_vsibkre).withDefault(true);

        public final Setting<String> vsibkrhHosts = newStringSetting("u_vsibkrh", UNetSettingsJni::native_set_vsibkrh);

        public final Setting<Boolean> predictorEnable = newBooleanSetting("unet_predictor_enable", UNetSettingsJni::native_set_predictor_enable);

        public final Setting<Boolean> preconnectUrlsEnable = newBooleanSetting("unet_preconnect_urls_enable", UNetSettingsJni::native_set_preconnect_urls_enable);

        public final Setting<String> preconnectUrls = newStringSetting("unet_preconnect_urls", UNetSettingsJni::native_set_preconnect_urls);

        public final Setting<String> deepPrefetchDisableHosts = newStringSetting("unet_deep_prefetch_disable_hosts", UNetSettingsJni::native_set_deep_prefetch_disable_hosts);

        /**
         * These three timeouts are kept only in Java fields; the defaults 30000, 5000 and 60000
         * are stored as text and parsed back to long.
         */
        public final Setting<Long> gmsConnectTimeoutSetting = newLongSetting("rmb_gms_connect_timeout", this::setGmsConnectTimeout).withDefault(30000L);

        public final Setting<Long> gmsReadTimeoutMinSetting = newLongSetting("rmb_gms_read_timeout_min", this::setGmsReadTimeoutMin).withDefault(5000L);

        public final Setting<Long> gmsReadTimeoutMaxSetting = newLongSetting("rmb_gms_read_timeout_max", this::setGmsReadTimeoutMax).withDefault(60000L);

        private void setGmsConnectTimeout(long value) {
            gmsConnectTimeout = value;
        }

        private void setGmsReadTimeoutMin(long value) {
            gmsReadTimeoutMin = value;
        }

        private void setGmsReadTimeoutMax(long value) {
            gmsReadTimeoutMax = value;
        }

        /**
         * This and the other default...Url methods read quarkHost each time they are called, so
         * the result depends on its value at that moment.
         */
        private String defaultUccUrl() {
            return quarkHost ? "https://config.altapp.example/v1/api/pull" : "https://config.mainapp.example/v1/api/pull";
        }

        private String defaultStatReportUrl() {
            return quarkHost ? "https://stats.altapp.example/appbase_report_log" : "https://stats.mainapp.example/appbase_report_log";
        }

        private String defaultUserverUrl() {
            return quarkHost ? "https://server.altapp.example" : "https://server.mainapp.example";
        }

        private String defaultPreUserverUrl() {
            return quarkHost ? "https://pre-server.altapp.example" : "https://pre-server.mainapp.example";
        }
        
        private String defaultRmbSyncUrl() {
            return quarkHost ? "https://sync.altapp.example/api/v2" : "https://sync.mainapp.example/api/v2";
        }

        private String defaultUcdcUrl() {
            return quarkHost ? "https://dns.altapp.example/api/v3/dns_query" : "https://dns.mainapp.example/api/v3/dns_query";
        }

        private String defaultPreUcdcUrl() {
            return quarkHost ? "https://pre-dns.altapp.example/api/v3/dns_query" : "https://pre-dns.mainapp.example/api/v3/dns_query";
        }

        private String defaultGmsPullerUrl() {
            return quarkHost ? "https://gms.altapp.example/api/v2" : "https://gms.mainapp.example/api/v2";
        }

        private String defaultPreGmsPullerUrl() {
            return quarkHost ? "https://pre-gms.altapp.example/api/v2" : "https://pre-gms.mainapp.example/api/v2";
        }

        /**
         * These setters write outer-class fields directly and make no native call.
         */
        private void setRmbDetectEnable(boolean enable) {
            rmbDetectEnable = enable;
        }

        private void setRmbJsPluginEnable(boolean enable) {
            rmbJsPluginEnable = enable;
        }

        /**
         * The new value is ignored; updateMissileEnable reads all three flags again from their
         * holders.
         */
        private  void onIgcbsChanged(boolean value) {
            updateMissileEnable();
        }

        private void setUdiagEnable(boolean enable) {
            diagnoseEnable = enable;
        }

        private void setUdiagSrSuc(boolean enable) {
            diagnoseShowSuccessTipEnable = enable;
        }

        private void setUdiagUrl(String url) {
            diagnoseUrl = url;
        }

        private String defaultUdiagUrl() {
            return quarkHost ? "https://config.altapp.example/v1/api/netdiag_tool_conf/pull" : "https://config.mainapp.example/v1/api/netdiag_tool_conf/pull";
        }

        /**
         * Key-to-setting index used by refresh; if two fields shared a key, only one would remain
         * in the map and be reloaded.
         */
        private final Map<String, Setting<?>> settingsByKey;

        NetSettings() {
            settingsByKey = new HashMap<>();
            // Indexes every Setting field declared above by its key via reflection.
            for (Field field : NetSettings.class.getDeclaredFields()) {
                // Only fields whose declared type is Setting are indexed; helper methods and the
                // map field itself are not fields of that type.
                if (field.getType().isAssignableFrom(Setting.class)) {
                    try {
                        Setting<?> setting = (Setting<?>) field.get(this);
                        settingsByKey.put(setting.getKey(), setting);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Reloads each indexed setting; the HashMap's iteration order is unspecified, so settings
         * must not depend on one another's reload order.
         */
        public void refresh() {
            for (Setting<?> setting : settingsByKey.values()) {
                setting.reload();
            }
        }

    }

    /**
     * Stores the URL for describe before handing it to native code, so both sides see the same
     * value.
     */
    private void setRmbSyncUrl(String url) {
        rmbSyncUrl = url;
        UNetSettingsJni.native_set_rmb_sync_url(rmbSyncUrl);
    }

    private void setRmbGmsUrl(String url) {
        rmbGmsUrl = url;
        UNetSettingsJni.native_set_rmb_gms_url(rmbGmsUrl);
    }

    /**
     * Static bridge taking the manager explicitly, used by the missileForceServerAddr setter.
     */
    static void setForceServerAddress(UnetSettingManager thiz, String value) {
        thiz.setMissileServerAddressAll(value);
    }

    // A forced server address overrides both the wifi and the cellular address.
    private void setMissileServerAddress(boolean wifi, String address) {
        // Reads the forced address on every call, so a non-empty forced value always wins over the
        // per-network address passed in.
        String forceValue = netSettings.missileForceServerAddr.getValue();
        if (!TextUtils.isEmpty(forceValue)) {
            setMissileServerAddressAll(forceValue);
            return;
        }
        // Example: with no forced value, setMissileServerAddress(true, "x") sets only the wifi
        // address to "x"; with a forced value "y", both become "y".
        if (wifi) UNetSettingsJni.native_set_missile_server_address_wifi(address);
        else UNetSettingsJni.native_set_missile_server_address_cellular(address);
    }

    /**
     * Sets wifi before cellular; an empty string is passed through unchanged, clearing both.
     */
    private void setMissileServerAddressAll(String address) {
        UNetSettingsJni.native_set_missile_server_address_wifi(address);
        UNetSettingsJni.native_set_missile_server_address_cellular(address);
    }

    /**
     * Empty input returns early without touching the cached object; invalid JSON is logged and
     * also leaves the previous object unchanged.
     */
    private void parseTcpSocketPoolConfig(String config) {
        if (TextUtils.isEmpty(config)) return;
        try {
            tcpSocketPoolConfig = new JSONObject(config);
            Log.d("UnetSettingManager", "onTcpSocketPoolConfig:" + config);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Device values are reloaded before network settings, so callbacks during the network pass see
     * refreshed device flags.
     */
    public void refresh() {
        deviceInfo.flush();
        netSettings.refresh();
    }

    @Override
    public ConfigValue.Environment2 getEnvType() {
        return envType;
    }

    /**
     * Builds a summary of the Java-side state; with multiline true each entry ends with a newline,
     * otherwise entries run together on one line.
     */
    public String describe(boolean multiline) {
        String newline = multiline ? "\n" : "";
        StringBuilder builder = new StringBuilder();
        builder.append("UnetSettingManager ").append(newline);
        builder.append("{ EnvType:").append(envType).append(newline);
        builder.append(", IsMainProcess:").append(mainProcess).append(newline);
        builder.append(", IsQuarkHost:").append(quarkHost).append(newline);
        builder.append(", RmbDetectEnable:").append(rmbDetectEnable).append(newline);
        builder.append(", RmbJsPluginEnable:").append(rmbJsPluginEnable).append(newline);
        builder.append(", RmbSyncUrl:").append(rmbSyncUrl).append(newline);
        builder.append(", RmbGmsUrl:").append(rmbGmsUrl).append(newline);
        builder.append(", DiagnoseEnable:").append(diagnoseEnable).append(newline);
        builder.append(", DiagnoseUrl:").append(diagnoseUrl).append(newline);
        builder.append(", DiagnoseShowSuccessTipEnable:").append(diagnoseShowSuccessTipEnable).append(newline);
        builder.append(", TcpSocketPoolConfig:").append(tcpSocketPoolConfig).append(newline);
        builder.append(" } ").append(newline);
        // The native debug text is appended only once the runtime reports it is initialized;
        // otherwise a placeholder is written.
        if (UNetRuntime.get().isInitialized()) builder.append(UNetSettingsJni.nativeDebugString(multiline));
        else builder.append("UNetSettings <uninitialized>");
        return builder.toString();
    }

    @Override
    public String toString() {
        return describe(false);
    }


    /**
     * Class initialization of Holder runs once, on first access from getInstance, and creates the
     * single manager.
     */
    private static class Holder {
        static UnetSettingManager instance = new UnetSettingManager();
    }

    private UnetSettingManager() {

    }


    /**
     * Combines the two device flags with the global switch and sends one boolean to native code.
     */
    private void updateMissileEnable() {
        boolean mobile = deviceInfo.missileMobileEnable.getValue();
        boolean wifi = deviceInfo.missileWifiEnable.getValue();
        boolean igcbs = netSettings.missileIgcbsEnable.getValue();
        UNetLog.debug("UnetSettingManager","checkMissileEnable mobileEnable:" + mobile + " wifiEnable:" + wifi + " globalEnable:" + igcbs);
        // Boost is on if any flag is true: mobile false, wifi false and igcbs true gives true;
        // only all three false gives false.
        UNetSettingsJni.native_set_missile_enable_boost(igcbs || wifi || mobile);
    }

    
    /**
     * Built before netSettings in declaration order, so DeviceInfo holders exist while NetSettings
     * fields are being created.
     */
    private DeviceInfo deviceInfo = new DeviceInfo();

    /**
     * Built after deviceInfo; its constructor indexes the Setting fields once they are all
     * initialized.
     */
    private NetSettings netSettings = new NetSettings();

    /**
     * Only affects default URLs resolved after this call, since each default provider reads the
     * flag when it runs.
     */
    public void setQuarkHost(boolean quarkHost) {
        this.quarkHost = quarkHost;
    }

}
