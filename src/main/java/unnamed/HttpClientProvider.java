package unnamed;

/** The client the map's HTTP requests use; CustomHttpInterceptorConfig swaps it. */
public final class HttpClientProvider {
    public static HttpClientWrapper httpClient;
}
