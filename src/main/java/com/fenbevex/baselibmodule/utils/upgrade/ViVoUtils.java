package com.fenbevex.baselibmodule.utils.upgrade;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * vivo 应用商店检查更新. The store's address and account are not in the app, so the check
 * reaches no store here and reports no update.
 */
public class ViVoUtils {

    public static final String URL_GET_ONLINE_VERSION = "https://vivo-appstore.example/online-version";
    public static final String VIVO_ACCOUNT = "YOUR_VIVO_ACCOUNT";

    //签名: md5(account + packageName + versionName + model + timestamp)
    public static String getSign(String versionName, String packageName, String model, long timestamp) {
        // The concatenation order is account, packageName, versionName, model, timestamp. This
        // differs from the parameter order. The timestamp is appended as decimal text.
        String source = VIVO_ACCOUNT + packageName + versionName + model + timestamp;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte becomes exactly two lowercase hex digits;
                // 16 MD5 bytes make 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure yields "" instead of throwing.
            return "";
        }
    }
}
