// Stand-in for the Huan IoT push SDK's device authentication data (vendor service, not served by any registry).
package tv.huan.iot.dto;

public class AuthInfoDTO {
    public String deviceId;
    public String bindUser;
    public String bindToken;
    public String deviceNum;
    public String ethMac;
    public String wifiMac;
    public String appVersion;
    public String deviceVerCode;
    public String appSdkVersion;
    public String appActive;
    public String appLanguage;
    public String appSystemLanguage;
    public String appDeviceBrand;
    public String appDeviceVersion;
    public String appDeviceCountry;
    public String appDeviceProvince;
    public String appDeviceCityCode;
    public String appDeviceCity;
    public String appDeviceDistrict;
    public String appDeviceStreet;
}
