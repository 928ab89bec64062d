// Stand-in for the Huan cloud SDK's RSA key holder (vendor SDK, not served by any registry); it keeps the keys it is given.
package tv.huan.cloud.utils;

public class RsaUtils {
    private static String publicKey;
    private static String privateKey;

    public static void initKey(String publicKey, String privateKey) {
        RsaUtils.publicKey = publicKey;
        RsaUtils.privateKey = privateKey;
    }
}
