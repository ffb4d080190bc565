package com.fenbevex.testsupport;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListenerLong;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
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

    /**
     * The Application of the last start, to tell a new test's Application from a repeat start
     * within one test.
     */
    private static Application lastApplication;

    private AppHost() {
    }

    public static void start() {
        BackendStandIn.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // Null when the manifest declares no provider.
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // Each provider is created with its manifest ProviderInfo, in manifest order,
                    // so its onCreate runs as the system would run it.
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                            .create(provider);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // ProcessLifecycleOwner and ARouter are one per JVM, while Robolectric gives each test its own Application:
        // from the second test on, ARouter.init in ApplicationObserver finds ARouter started on an earlier test's
        // Application and keeps it. Then (only then) it is started again on this one (destroy() works in debug mode
        // only), as a new process would
        if (lastApplication != null && lastApplication != app) {
            ARouter.openDebug();
            try {
                // Throws InitException when ARouter was never started, which the catch below
                // swallows.
                ARouter.getInstance().destroy();
            } catch (InitException notStartedYet) {
                // ApplicationObserver did not get that far
            }
            ARouter.init(app);
        }
        lastApplication = app;
        // the click debounce keeps its last click in a static field, which a new process starts at 0
        resetLastClickTime(OnMultiClickListener.class);
        resetLastClickTime(OnMultiClickListenerLong.class);
        // the EventBus is one per JVM too, and an earlier test's pages (never destroyed) stay on it: a late reply of
        // theirs that finds the login gone ("001006") would reach them, and their main tabs would log this test's user
        // out and close its pages. They leave it, as a new process starts with no one registered
        EventBus bus = EventBus.getDefault();
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            // Iterates a copy because unregister removes from this same map; walking the live key
            // set would throw ConcurrentModificationException.
            for (Object page : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
                bus.unregister(page);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's requests on their way (the running calls of the HTTP client all its requests go through). */
    public static int requests() {
        try {
            java.lang.reflect.Method client = rxhttp.RxHttpPlugins.class.getDeclaredMethod("getOkHttpClient");
            client.setAccessible(true);
            // Counts only calls the dispatcher is running; calls still queued in it are not
            // counted.
            return ((okhttp3.OkHttpClient) client.invoke(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void resetLastClickTime(Class<?> listener) {
        try {
            Field lastClickTime = listener.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            // The field is static, so no instance is passed; setLong needs it declared long.
            lastClickTime.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
