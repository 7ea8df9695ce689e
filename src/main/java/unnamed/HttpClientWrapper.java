/*
 * Builds its OkHttpClient once, adding the builder's interceptors in list order, which is the
 * order in which they see each request.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientWrapper {
    public final OkHttpClient client;

    public HttpClientWrapper(OkHttpClientBuilder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            okBuilder.addInterceptor(interceptor);
        }
        client = okBuilder.build();
    }
}
