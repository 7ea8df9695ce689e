package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds CustomHttpInterceptorConfig.headers to requests for its extraUrls. */
public final class CustomHeaderInterceptor implements Interceptor {
    public final int kind;

    public CustomHeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        for (Object listed : CustomHttpInterceptorConfig.extraUrls) {
            // A URL matches when it equals or starts with a listed one, so a listed base covers
            // every path under it.
            if (url.startsWith((String) listed)) {
                Request.Builder builder = request.newBuilder();
                for (Object entry : CustomHttpInterceptorConfig.headers.entrySet()) {
                    Map.Entry<String, String> header = (Map.Entry<String, String>) entry;
                    builder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(builder.build());
            }
        }
        return chain.proceed(request);
    }
}
