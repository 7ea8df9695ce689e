/*
 * Replaces the process-wide custom headers and extra URL list with the given ones. It then
 * installs a new HTTP client with a CustomHeaderInterceptor as HttpClientProvider.httpClient and
 * reports success with null.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CustomHttpInterceptorConfig {
    public static final HashMap headers = new HashMap();
    public static final ArrayList extraUrls = new ArrayList();

    public static void configure(HashMap customHeaders, List urlsToIntercept, ResultCallback resultCallback) {
        // Clearing first makes each call a full replacement, not a merge.
        headers.clear();
        extraUrls.clear();
        Iterator<Map.Entry<String, String>> iterator = customHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            headers.put(next.getKey(), next.getValue());
            StringBuilder sb = new StringBuilder("Setting custom header: ");
            // Only header names are logged, not their values.
            sb.append(next.getKey());
            Log.d("MapLibreCustomHttpInterceptor", sb.toString());
        }
        Iterator iterator2 = urlsToIntercept.iterator();
        while (iterator2.hasNext()) {
            extraUrls.add((String) iterator2.next());
        }
        OkHttpClientBuilder builder;
        try {
            builder = new OkHttpClientBuilder();
            builder.interceptors.add(new CustomHeaderInterceptor(0));
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder("Error creating HTTP client: ");
            sb2.append(e.getMessage());
            Log.e("MapLibreCustomHttpInterceptor", sb2.toString());
            ErrorReporter.report(e);
            return;
        }
        HttpClientProvider.httpClient = new HttpClientWrapper(builder);
        resultCallback.success(null);
    }
}
