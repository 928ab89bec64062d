package com.lorvirel.common.network.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request payloads with the app's public key (Base64 X.509, set once by init).
 * The text is encrypted in blocks that fit the key (PKCS#1 padding) and the joined cipher text is
 * returned as Base64.
 */
public final class EncodeUtils {
    private static RSAPublicKey publicKey;

    private EncodeUtils() {
    }

    public static void init(String key) {
        try {
            byte[] der = Base64.decode(key, Base64.DEFAULT);
            publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    public static String encrypt(String text) {
        if (publicKey == null) {
            throw new IllegalStateException("EncodeUtils.init has no usable public key");
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            int block = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
