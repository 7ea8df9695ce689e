/*
 * Fails a ResultFuture by compare-and-setting its value slot from null to a Failure; only the
 * first completion wins, and waiters are woken only then.
 */
package unnamed;

public final class FutureCompleter {
    public final ResultFuture future;

    public FutureCompleter(ResultFuture future) {
        this.future = future;
    }

    /** Fails the future unless it is already completed. */
    public void fail(Exception exception) {
        if (FutureSupport.ATOMIC.compareAndSetValue(future, null, new FutureSupport.Failure(exception))) {
            FutureSupport.complete(future);
        }
    }
}
