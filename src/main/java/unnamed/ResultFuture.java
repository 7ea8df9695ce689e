package unnamed;

import java.util.concurrent.ExecutionException;

public final class ResultFuture {
    // Null until completed; then a value, FutureSupport.NULL_VALUE or a FutureSupport.Failure.
    volatile Object value;

    /** Waits until completed; a failure is thrown as the cause of an ExecutionException. */
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        Object result = value;
        if (result instanceof FutureSupport.Failure) {
            throw new ExecutionException(((FutureSupport.Failure) result).cause);
        }
        return result == FutureSupport.NULL_VALUE ? null : result;
    }
}
