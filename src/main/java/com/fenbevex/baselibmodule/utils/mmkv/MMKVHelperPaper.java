/*
 * Static helpers over a second multi-process MMKV store, kept under its own ID and so separate
 * from the app store. Each call opens the store again by ID, and failures are swallowed or only
 * printed. containKey checks whether a key is present by scanning all stored keys. The string
 * getters return "" or the caller's default instead of null.
 */
package com.fenbevex.baselibmodule.utils.mmkv;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MMKVHelperPaper {
    private static final String TAG_PAPER = "MMKVHelperFenbeVexPaper";


    /**
     * paper
     */
    public static final String KEY_PAPER_ID_RECORDED = "KEY_PAPER_ID_RECORDED";


    /**
     * Empties only this paper store. The app store is left unchanged.
     */
    public static void clearPaperAllValues() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
            mmkv.clearMemoryCache();
            mmkv.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty or null keyId returns false without opening the store. Otherwise every stored key
     * is compared in turn until a match is found, so the cost grows with the number of keys. A
     * lookup failure is printed and returns false.
     */
    public static boolean containKey(String keyId) {
        boolean isRecord = false;
        try {
            if (!TextUtils.isEmpty(keyId)) {
                MMKV mMKV = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
                if (mMKV.allKeys() != null && mMKV.allKeys().length > 0) {
                    for (String x : mMKV.allKeys()) {
                        if (TextUtils.equals(x, keyId)) {
                            isRecord = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRecord;
    }

    /**
     * Skips empty key names and removes the other keys one at a time. A failure part way through
     * leaves the keys not yet visited in place.
     */
    public static void clearPaperAllValuesByKey() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
            if (mmkv.allKeys() != null && mmkv.allKeys().length > 0) {
                for (String item : mmkv.allKeys()) {
                    if (!TextUtils.isEmpty(item)) {
                        removePaperValue(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removePaperValue(String key) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
            mmkv.remove(key);
        } catch (Exception e) {
        }
    }

    public static void putPaperString(String key, String value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * An empty key returns "" without opening the store, and a missing or empty stored value is
     * turned into "" rather than null.
     */
    public static String getPaperSting(String key) {
        String value = "";
        try {
            if (!TextUtils.isEmpty(key)) {
                MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
                value = mmkv.decodeString(key);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A stored empty string is treated as missing. Both that case and a failed lookup return
     * defValue.
     */
    public static String getPaperSting(String key, String defValue) {
        String value = defValue;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG_PAPER, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeString(key);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defValue;
    }
}
