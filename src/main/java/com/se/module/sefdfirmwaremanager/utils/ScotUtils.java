package com.se.module.sefdfirmwaremanager.utils;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ScotUtils {

    public static final String TAG = ScotUtils.class.getName();

    private static final int MAX_SEED_LENGHT = 6;
    private static final int PASSWORD_SIZE = 12;

    public static String decrypt(final String encoded, final String key) {
        String output;
        try {
            // Get a byte array representation of the encrypted String (Hex to Dec)
            byte[] bytearray = new BigInteger(encoded, 16).toByteArray();

            // Rebuild AES key
            final SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");

            // Decrypt encryptedMessage and get the decrypted message
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skey);
            byte[] deciphered = cipher.doFinal(bytearray);

            // convert byte array to String
            output = new String(deciphered, "UTF-8");
        } catch (Exception e) {
            return encoded;
        }

        return output;
    }

    public static String encrypt(final String decoded, final String key) {
        String output;
        try {
            // Rebuild AES key
            final SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");

            // Encrypt decodedMessage and get the encrypted message
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            byte[] encrypted = cipher.doFinal(decoded.getBytes("UTF-8"));

            // Get a Hex representation of the encrypted String (Dec to Hex)
            output = new BigInteger(encrypted).toString(16);
        } catch (Exception e) {
            return decoded;
        }

        return output;
    }
}
