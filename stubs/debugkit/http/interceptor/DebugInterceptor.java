// Stand-in for the debug kit's HTTP interceptor (a debug-panel library that can't be had here):
// passes each call on unchanged; the HttpLoggingInterceptor added before it already logs the calls.
package debugkit.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DebugInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
