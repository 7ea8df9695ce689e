package unnamed;

import java.util.ArrayList;

import okhttp3.Interceptor;

/** Collects the interceptors that HttpClientWrapper builds its client with. */
public final class OkHttpClientBuilder {
    public final ArrayList<Interceptor> interceptors = new ArrayList<>();
}
