// Stand-in for the ES runtime's app-launch description (dradelor.sdk.core): which ES app, which version, from where.
package dradelor.sdk.core;

public class EsData {

    private String appPackage;
    private String esVersion;
    private String appDownloadUrl;

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getEsVersion() {
        return esVersion;
    }

    public void setEsVersion(String esVersion) {
        this.esVersion = esVersion;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
