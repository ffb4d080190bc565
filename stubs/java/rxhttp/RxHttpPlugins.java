// Stand-in for RxHttp 2.x's global settings (rxhttp.RxHttpPlugins; RxHttp is not served here): the OkHttpClient
// every request goes through, debug logging, and the hook each request's Param passes before it is built.
package rxhttp;

import android.util.Log;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private volatile OkHttpClient okClient;
    private volatile boolean debug;
    private volatile Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    static OkHttpClient getOkHttpClient() {
        OkHttpClient client = plugins.okClient;
        if (client == null) {
            synchronized (plugins) {
                if (plugins.okClient == null) {
                    plugins.okClient = new OkHttpClient();
                }
                client = plugins.okClient;
            }
        }
        return client;
    }

    static Param<?> onParamAssembly(Param<?> param) throws Exception {
        Function<? super Param<?>, ? extends Param<?>> hook = plugins.onParamAssembly;
        try {
            return hook == null ? param : hook.apply(param);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * In debug mode this stub logs only the method and url of each request and the status and url
     * of each reply, while RxHttp's own debug log also prints headers and bodies.
     */
    static void log(String message) {
        if (plugins.debug) {
            Log.d("RxHttp", message);
        }
    }
}
