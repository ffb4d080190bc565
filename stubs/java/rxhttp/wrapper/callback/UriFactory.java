// Stand-in for RxHttp 2.x's download target factory (rxhttp.wrapper.callback.UriFactory; RxHttp is not served
// here): a download handed one of these writes the response body to the content Uri it creates (on Android 10+
// a MediaStore entry), through the factory's Context's ContentResolver.
package rxhttp.wrapper.callback;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import okhttp3.Response;

public abstract class UriFactory {

    private final Context context;

    public UriFactory(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** Creates the Uri the body of the successful response is written to. */
    public abstract Uri insert(Response response) throws IOException;
}
