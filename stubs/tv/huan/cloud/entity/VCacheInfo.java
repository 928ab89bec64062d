// Stand-in for the Huan cloud SDK's cache.json content (vendor SDK, not served by any registry).
package tv.huan.cloud.entity;

import java.util.ArrayList;
import java.util.List;

public class VCacheInfo {
    private List<HPackageInfo> apps = new ArrayList<>();

    public List<HPackageInfo> getApps() {
        return apps;
    }
}
