// Stand-in for the Huan IoT push SDK's connection result (vendor service, not served by any registry).
package tv.huan.iot.dto;

public class WsConnResult {
    /** 0: connected. */
    public byte code;
    public String message;
    public String accessToken;
    public Other other = new Other();

    public static class Other {
        public String limitPullDay;
        public String limitPullWeek;
        public String limitPullMonth;
        public String limitPullYear;
        public String unInterstitialTime;
        public String distActiveWL;
    }
}
