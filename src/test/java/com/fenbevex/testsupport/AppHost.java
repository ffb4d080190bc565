package com.fenbevex.testsupport;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStandIn;

/**
 * What a phone does before the app's first screen and Robolectric leaves out: the backend the app talks to is up
 * (the stand-in in stubs/server), and the content providers of the manifest are installed (lifecycle-process's
 * initializer starts ProcessLifecycleOwner, whose ON_CREATE runs ApplicationObserver: ARouter, MMKV, RxHttp ...).
 * Tests and the start command call {@link #start()} first.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void start() {
        BackendStandIn.startOnce();
        forgetRouter();
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                            .create(provider);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter keeps the Application it was first given (and its tables) in statics, while each test runs with a new
     * Application (whose observer of the process lifecycle, CREATED since the first test, has already run): the router
     * starts over with this test's Application, as ApplicationObserver initialises it.
     */
    private static void forgetRouter() {
        try {
            for (Class<?> router : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = router.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LogisticsCenter.suspend();
        ARouter.init(RuntimeEnvironment.getApplication());
    }
}
