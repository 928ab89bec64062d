// Stand-in for the Huan IoT push SDK's connection settings (vendor service, not served by any registry).
package tv.huan.iot.dto;

public class WsConnInfo {
    public String apiAddress;
    public String accessId;
    public String secretKey;
    public String connAddress;
    public int heartbeatTime;
    public int reconnTime;
    public int reconnCount;
    public AuthInfoDTO authInfoDTO;
}
