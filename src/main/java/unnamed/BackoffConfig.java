/*
 * Holds a backoff step and a cap on the delay, both fixed at construction.
 */
package unnamed;

public final class BackoffConfig {
    public final long delta;
    public final long maxDelay;

    public BackoffConfig(long delta, long maxDelay) {
        this.delta = delta;
        this.maxDelay = maxDelay;
    }
}
