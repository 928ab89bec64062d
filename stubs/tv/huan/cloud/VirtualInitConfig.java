// Stand-in for the Huan cloud/virtual-app SDK's init config (vendor SDK, not served by any registry).
package tv.huan.cloud;

import java.util.HashMap;

import tv.huan.cloud.inf.IStrategy;

public class VirtualInitConfig {
    private final HashMap<Integer, IStrategy> strategies = new HashMap<>();
    private int maxCacheSize;
    private String deviceId;
    private boolean openLog;

    public HashMap<Integer, IStrategy> getStrategies() {
        return strategies;
    }

    public IStrategy getStrategy(int type) {
        return strategies.get(type);
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public static class Builder {
        private final VirtualInitConfig config = new VirtualInitConfig();

        public Builder setMaxCacheSize(int size) {
            config.maxCacheSize = size;
            return this;
        }

        public Builder addStrategy(int type, IStrategy strategy) {
            config.strategies.put(type, strategy);
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setOpenLog(boolean openLog) {
            config.openLog = openLog;
            return this;
        }

        public VirtualInitConfig build() {
            return config;
        }
    }
}
