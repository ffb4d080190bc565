package com.fenbevex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.InputStream;
import java.util.Map;

/**
 * Files the app shares: its file provider as a new process starts it, and WeChat on the phone to take them.
 */
public final class FileSharing {

    /** The certificate WeChat is signed with, as its SDK (WXApiImplComm.validateAppSignature) checks it. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private FileSharing() {
    }

    /**
     * The file provider keeps the folders it serves in a static cache, which a new process starts empty (an earlier
     * test's Application had other folders). Called before {@link AppHost#start()} installs the providers.
     */
    public static void newProcess() throws ReflectiveOperationException {
        // sCache is FileProvider's private static field; if androidx renames it, this throws
        // NoSuchFieldException and the test stops here.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access must be opened before the read; it is static, so it is
        // read with a null owner.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** WeChat installed, at an SDK level that takes shared files as content Uris. */
    public static void installWechat(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex text and holds its bytes.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // A new ApplicationInfo has no metaData Bundle, so one is made before the SDK level is put
        // in.
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }

    /** The file a share to WeChat carries, read through its content Uri as WeChat reads it. */
    public static byte[] sharedToWechat(Context context, Intent toWechat) throws java.io.IOException {
        // An implicit Intent has no component and fails here with NullPointerException, not the
        // AssertionError.
        if (!"com.tencent.mm".equals(toWechat.getComponent().getPackageName())) {
            throw new AssertionError("not to WeChat: " + toWechat);
        }
        Uri file = Uri.parse(toWechat.getStringExtra("_wxfileobject_filePath"));
        // A bare path or a file Uri is rejected, so a share that bypasses the file provider fails.
        if (!"content".equals(file.getScheme())) {
            throw new AssertionError("not a content Uri: " + file);
        }
        // The read goes through the installed FileProvider, so it fails when the file lies outside
        // the folders that provider serves.
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            return in.readAllBytes();
        }
    }
}
