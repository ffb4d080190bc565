/*
 * Static wrappers over one multi-process MMKV store named by TAG, plus the key names used with it.
 * Every method opens the store again by that ID, and most of them swallow exceptions and return a
 * default instead. Objects are stored as JSON text through GsonUtils, so a value written with the
 * plain variant or the GsonBuilder variant must be read back with the same variant. The home-page
 * guide flag is stored under a key that ends with the current role, so each role keeps its own
 * flag.
 */
package com.fenbevex.baselibmodule.utils.mmkv;

import android.os.Parcelable;
import android.text.TextUtils;

import com.fenbevex.baselibmodule.utils.gson.GsonUtils;
import com.tencent.mmkv.MMKV;

public class MMKVHelper {

    /**
     * Store ID used by every method here. Changing it sends all reads to a different store, and
     * data saved under the old ID can no longer be reached.
     */
    private static final String TAG = "MMKVHelperFenbeVexApp";

    /**
     * 上传registerId
     */
    public static final String KEY_UPLOAD_REGISTERID_TIME = "uploadregisterIdTime";//记录推送，上传过registerId

    /**
     * 全局切换省份
     */
    public static final String KEY_LOCAL_SAVE_PROVINCE_ID = "LocalSaveProvinceId";
    public static final String KEY_LOCAL_SAVE_PROVINCE_NAME = "LocalSaveProvinceName";
    public static final String KEY_LOCAL_SAVE_PROVINCE_ID_TIME = "LocalSaveProvinceIdTime";


    public static final String KEY_IP_VALUE = "KEY_IP_VALUE";
    public static final String KEY_PHONE_BRAND_VALUE = "KeyPhoneBrandValue";
    public static final String KEY_PHONE_MODEL_VALUE = "KeyPhoneModelValue";
    public static final String KEY_ANDROID_BUILD_VERSION = "KeyAndroidBuildVersion";
    public static final String KEY_MARKET_CHANNEL_NAME = "KeyMarketChannelName";
    public static final String KEY_SELECTED_LOCAL_PROVINCE_VALUE = "KEY_SELECTED_LOCAL_PROVINCE_VALUE";

    public static final String KEY_EDIT_PERSONAL_DOT = "keyEditPersonalDot";
    /**
     * 主页新手引导
     */
    public static final String KEY_GUIDE_HOMEPAGE_STEP_SHOW = "keyHomePageShowGuideStep";
    public static final String KEY_GUIDE_HOMEPAGE_STEP_FIRST_SHOW = "keyGuideHomePageShowStepFirst";
    /**
     * 知识模块新手引导
     */
    public static final String KEY_GUIDE_DAILY_PRACTICE_SHOW = "keyGuideDailyPracticeShow";
    public static final String KEY_GUIDE_DAILY_PRACTICE_PLAN_SHOW = "keyGuideDailyPracticePlanShow";
    public static final String KEY_KNOWLEDGE_TAB_NEW = "keyKnowledgeTabNew";


    public static final String KEY_SETTING_DARK_MODE = "keySettingDarkMode";
    public static final String KEY_SETTING_FONT_SIZE = "keySettingFontSize";


    /**
     * Millisecond durations, worked out in int arithmetic and then widened to long. For example, 5
     * h is 5 * 3,600,000 = 18,000,000 ms, which fits easily in an int.
     */
    public static final long INTERVAL_TIME_1H = 1 * 60 * 60 * 1000;
    public static final long INTERVAL_TIME_3H = 3 * 60 * 60 * 1000;
    public static final long INTERVAL_TIME_4H = 4 * 60 * 60 * 1000;
    public static final long INTERVAL_TIME_5H = 5 * 60 * 60 * 1000;
    public static final String KEY_USER_INFO_ROLE = "UserInfoRole";
    public static final String KEY_USER_INFO_TOKEN = "UserInfoToken";
    public static final String KEY_PRIVACY_PROTOCOL = "PrivacyProtocolKey";
    public static final String KEY_USER_INFO_PHONE = "UserInfoPhone";
    public static final String KEY_USER_INFO_ROLE_NAME = "UserInfoRoleName";

    public static final String KEY_CHECK_NOTIFY_SETTING_TIME = "KEY_CHECK_NOTIFY_SETTING_TIME";
    public static final String KEY_PANGOLIN_TABLE_SCREEN_SHOW_TIME = "KEY_PANGOLIN_TABLE_SCREEN_SHOW_TIME";

    public static final String KEY_HIDE_VIDEO_RECORD_LAYOUT = "KEY_HIDE_VIDEO_RECORD_LAYOUT";


    /**
     * If serialization fails, the exception is printed and nothing is stored. A failure inside
     * putString is swallowed silently.
     */
    public static void putJsonObject(String key, Object classes) {
        try {
            String value = GsonUtils.classToJson(classes);
            putString(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void putJsonObjectGsonBuilder(String key, Object classes) {
        try {
            String value = GsonUtils.classToJsonGsonBuilder(classes);
            putString(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key passes "" to the parser, so the result for an absent value depends on
     * GsonUtils. Any exception thrown while parsing gives null.
     */
    public static Object getJsonGsonBuilderObject(String key, Class<?> classOfT) {
        Object value = null;
        try {
            value = GsonUtils.jsonToClassGsonBuilder(getSting(key, ""), classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Object getJsonObject(String key, Class<?> classOfT) {
        Object value = null;
        try {
            value = GsonUtils.jsonToClass(getSting(key, ""), classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Empties this whole store, both in memory and on disk. The paper store is kept under a
     * different ID, so it is not touched.
     */
    public static void clearAllValues() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.clearMemoryCache();
            mmkv.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes keys one at a time through removeValue instead of using clearAll, and skips empty
     * key names. allKeys() is read again for each check and for the loop.
     */
    public static void clearAllValuesByKey() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            if (mmkv.allKeys() != null && mmkv.allKeys().length > 0) {
                for (String item : mmkv.allKeys()) {
                    if (!TextUtils.isEmpty(item)) {
                        removeValue(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed removal is swallowed without any trace.
     */
    public static void removeValue(String key) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.remove(key);
        } catch (Exception e) {
        }
    }


    public static void putString(String key, String value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * The initial "" is kept only if the lookup throws. Otherwise the decoded value is returned as
     * is, which is null for an absent key in MMKV.
     */
    public static String getSting(String key) {
        String value = "";
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeString(key);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A stored empty string is treated the same as a missing key. For example, a stored "" with
     * defValue "x" returns "x".
     */
    public static String getSting(String key, String defValue) {
        String value = defValue;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeString(key);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defValue;
    }


    public static void putInt(String key, int value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * A missing key, a failed lookup and a stored 0 all return 0, so callers cannot tell them
     * apart.
     */
    public static int getInt(String key) {
        int value = 0;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeInt(key);
        } catch (Exception e) {
        }
        return value;
    }


    public static int getInt(String key, int defValue) {
        int value = defValue;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            // defValue is returned when the lookup throws or the key is missing.
            value = mmkv.decodeInt(key, defValue);
        } catch (Exception e) {
        }
        return value;
    }

    public static void putFloat(String key, float value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other getters, this one prints its exception. On failure it still returns 0.
     */
    public static float getFloat(String key) {
        float value = 0;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeFloat(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static void putLong(String key, long value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    public static long getLong(String key) {
        long value = 0L;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeLong(key);
        } catch (Exception e) {
        }
        return value;
    }


    public static void putBoolean(String key, boolean value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * The initial true is returned only when the lookup throws. A missing key yields MMKV's own
     * default of false.
     */
    public static boolean getBoolean(String key) {
        boolean value = true;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeBool(key);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A missing key returns defaultValue, but a thrown exception returns false whatever
     * defaultValue is.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = false;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeBool(key, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    public static void putParcelable(String key, Parcelable value) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            mmkv.encode(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the key is missing or the lookup throws.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        T value = null;
        try {
            MMKV mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
            value = mmkv.decodeParcelable(key, tClass);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Returns true only when a non-empty role is stored.
     */
    public static boolean getShowHomePageGuideBooleanRoleNone() {
        String role = getSting(KEY_USER_INFO_ROLE);
        return !TextUtils.isEmpty(role);
    }

    /**
     * Reads the flag under the role-specific key. An unset flag reads false.
     */
    public static boolean getShowHomePageGuideBoolean() {
        return MMKVHelper.getBoolean(getShowHomePageGuideKey());
    }

    public static void setShowHomePageGuideBoolean(boolean isShow) {
        MMKVHelper.putBoolean(getShowHomePageGuideKey(), isShow);
    }

    /**
     * For example, role "2" gives "keyHomePageShowGuideStep2", and no role gives the bare base
     * key. A change of role therefore switches which flag is read and written.
     */
    public static String getShowHomePageGuideKey() {
        String role = getSting(KEY_USER_INFO_ROLE);
        String keyShow = KEY_GUIDE_HOMEPAGE_STEP_SHOW;
        if (!TextUtils.isEmpty(role)) {
            keyShow = keyShow + role;
        }
        return keyShow;
    }
}
