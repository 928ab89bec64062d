// Stand-in for the Huan IoT push SDK's pushed message (vendor service, not served by any registry).
package tv.huan.iot.dto;

public class MsgDTO {
    public int type;
    public String content;
    public String pushId;
    public Long cpId;
}
