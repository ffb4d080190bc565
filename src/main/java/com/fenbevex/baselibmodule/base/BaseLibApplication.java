/*
 * Application subclass holding process-wide state. It keeps a static instance set in onCreate and
 * returned by getInstance, and the list of live activities that BaseLibActivity adds to and
 * removes from. It also keeps in-memory holders for exam data, remaining time, province strings
 * and an error-record holder that screens hand to each other. Device model, brand, OS release and
 * market channel are read once and cached in MMKV, so later calls return the stored value. Static
 * helpers read the login token and mask phone numbers.
 */
package com.fenbevex.baselibmodule.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.fenbevex.baselibmodule.javabeen.errorrecord.ErrorRecordListHolder;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import java.util.ArrayList;

public class BaseLibApplication extends MultiDexApplication {
	
	/**
	 * onCreate assigns this field, and getInstance, getAppColor and BaseLibActivity all rely on it
	 * having run.
	 */
	private static volatile BaseLibApplication instance = null;
	/**
	 * Activities are kept in the order addActivity was called. An activity added twice appears
	 * twice, and remove drops only its first occurrence.
	 */
	private ArrayList<Activity> activities;
	//保存考试数据
	private ExamContentResult.InfoBean examContentResultInfoBean = null;
	/**
	 * This field and the ones below live only in memory, so their values are gone once the process
	 * is killed.
	 */
	private long currentRemainTimeMillisLocal;
	private String provinceTopicCatalogue;
	private String provinceTest;
	private String provinceLess;
	private ErrorRecordListHolder errorRecordListHolder;

	public BaseLibApplication() {
		activities = new ArrayList<>();
	}

	/**
	 * 获取单例对象
	 * 
	 * @return 实例
	 */
	public static BaseLibApplication getInstance() {
		if (instance == null) {
			instance = new BaseLibApplication();
		}
		return instance;
	}

	public long getCurrentRemainTimeMillisLocal() {
		return currentRemainTimeMillisLocal;
	}

	public void setCurrentRemainTimeMillisLocal(long currentRemainTimeMillisLocal) {
		this.currentRemainTimeMillisLocal = currentRemainTimeMillisLocal;
	}

	public ExamContentResult.InfoBean getExamContentResultInfoBean() {
		return examContentResultInfoBean;
	}

	public void setExamContentResultInfoBean(ExamContentResult.InfoBean examContentResultInfoBean) {
		this.examContentResultInfoBean = examContentResultInfoBean;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static int getAppColor(int colorResId) {
		// Resolves the color through the application instance, so code with no Context of its own
		// can call it after onCreate.
		return ContextCompat.getColor(getInstance(), colorResId);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * 添加Activity
	 *
	 * @param activity Activity实例类
	 */
	public void addActivity(Activity activity) {
		if (activities == null) {
			activities = new ArrayList<>();
		}
		activities.add(activity);
	}

	/**
	 * 移除Activity
	 *
	 * @param activity Activity实例类
	 */
	public void removeActivity(Activity activity) {
		// Removing an activity that was never added leaves the list unchanged.
		if (activities != null && activities.size() > 0) {
			activities.remove(activity);
		}
	}

	/**
	 * 获取Activity集合
	 *
	 * @return ArrayList
	 */
	public ArrayList<Activity> getActivities() {
		// Returns the registry list itself rather than a copy, so changes by callers change the
		// registry.
		return activities;
	}

	public String getVersionName() {
		try {
			PackageManager packageManager = getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			String version = packInfo.versionName;
			return version;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "android获取版本号错误";
		}
	}

	public String getPhoneModel() {
		try {
			String myPhoneModel = MMKVHelper.getSting("KeyPhoneModelValue");
			if (TextUtils.isEmpty(myPhoneModel)) {
				// Cached under "KeyPhoneModelValue" after the first call. For example, brand
				// "Acme" and model "X1" give "Acme-X1", or "Acme-X1-HarmonyOsYes" when that
				// platform is detected.
				myPhoneModel = Build.BRAND + "-" + Build.MODEL + isHarmonyOs();
				MMKVHelper.putString("KeyPhoneModelValue", myPhoneModel);
			}
			return myPhoneModel;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "未获取到机型" + isHarmonyOs();
		}
	}

	private String isHarmonyOs() {
		String result = "";
		try {
			// HarmonyOS is detected by whether this class can be loaded; any failure leaves the
			// suffix empty.
			Class.forName("ohos.utils.system.SystemCapability");
			result = "-HarmonyOsYes";
		} catch (Exception ignored) {

		}
		return result;
	}

	public String getPhoneBrand() {
		try {
			String myPhoneModel = MMKVHelper.getSting("KeyPhoneBrandValue");
			if (TextUtils.isEmpty(myPhoneModel)) {
				// Cached after the first read, so it is never re-read from Build once stored.
				myPhoneModel = Build.BRAND;
				MMKVHelper.putString("KeyPhoneBrandValue", myPhoneModel);
			}
			return myPhoneModel;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "未获取到厂商品牌";
		}
	}

	public String getAndroidBuildVersion() {
		try {
			String myPhoneModel = MMKVHelper.getSting("KeyAndroidBuildVersion");
			if (TextUtils.isEmpty(myPhoneModel)) {
				// The OS release string is cached too, so the first value seen keeps being
				// returned until MMKV is cleared.
				myPhoneModel = Build.VERSION.RELEASE;
				MMKVHelper.putString("KeyAndroidBuildVersion", myPhoneModel);
			}
			return myPhoneModel;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "未获取到Android版本号";
		}
	}
	public String getMarketChannelNameByApplicationInfoBase() {
		String channelName = "";
		try {
			String channelNameKey = MMKVHelper.getSting("KeyMarketChannelName");
			channelName = channelNameKey;
			if (TextUtils.isEmpty(channelNameKey)) {
				// Reads the UMENG_CHANNEL manifest meta-data only when nothing is cached, then
				// caches it. On failure, whatever was read from MMKV above is returned.
				ApplicationInfo appInfo = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				channelName = appInfo.metaData.getString("UMENG_CHANNEL") + "";
				MMKVHelper.putString("KeyMarketChannelName", channelName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return channelName;
	}

	//获取token
	public static String getUserToken() {
		String token = MMKVHelper.getSting("UserInfoToken");
		// Null and empty tokens both become "", so callers never receive null.
		if (!TextUtils.isEmpty(token)) {
			return token;
		} else {
			return "";
		}
	}


	//获取登陆者手机号
	public static String getLoggedOnDimPhone5() {
		String result = "";
		String mobilePhone = MMKVHelper.getSting("UserInfoPhone");
		try {
			if (!TextUtils.isEmpty(mobilePhone)) {
				// Keeps the first three and last four characters, so "12345678901" becomes
				// "123****8901". A value shorter than three characters throws inside the try, and
				// the raw stored value is returned instead.
				result = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(mobilePhone.length() - 4);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!TextUtils.isEmpty(result)) {
			return result;
		} else {
			return mobilePhone;
		}
	}

	//获取手机号
	public static String getLoggedOnDimPhone5(String phone) {
		String result = "";
		try {
			if (!TextUtils.isEmpty(phone)) {
				// Same masking for a caller-supplied number; null or empty input is returned
				// unchanged.
				result = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!TextUtils.isEmpty(result)) {
			return result;
		} else {
			return phone;
		}
	}

	public String getProvinceTopicCatalogue() {
		return provinceTopicCatalogue;
	}

	public void setProvinceTopicCatalogue(String provinceTopicCatalogue) {
		this.provinceTopicCatalogue = provinceTopicCatalogue;
	}

	public String getProvinceTest() {
		return provinceTest;
	}

	public void setProvinceTest(String provinceTest) {
		this.provinceTest = provinceTest;
	}

	public String getProvinceLess() {
		return provinceLess;
	}

	public void setProvinceLess(String provinceLess) {
		this.provinceLess = provinceLess;
	}

	public ErrorRecordListHolder getErrorRecordListHolder() {
		return errorRecordListHolder;
	}

	public void setErrorRecordListHolder(ErrorRecordListHolder errorRecordListHolder) {
		this.errorRecordListHolder = errorRecordListHolder;
	}

}
