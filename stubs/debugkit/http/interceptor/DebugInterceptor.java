// Stand-in for the debug kit's HTTP interceptor (a debug-panel library that can't be had here):
// records each call's method, URL, status and time in the log under the tag "DebugKit".
package debugkit.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DebugInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d("DebugKit", request.method() + " " + request.url() + " -> " + response.code()
                    + " in " + (System.nanoTime() - start) / 1000000 + " ms");
            return response;
        } catch (IOException e) {
            Log.d("DebugKit", request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}
