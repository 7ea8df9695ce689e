package unnamed;

public final class DispatcherConstants {
    // Read by LimitedDispatcher when the wrapped dispatcher is no ParallelismLimiter.
    public static final int fallback = 0;
}
