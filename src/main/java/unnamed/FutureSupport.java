package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureSupport {
    // Stands for a null result, since null in the value slot means not completed.
    public static final Object NULL_VALUE = new Object();
    public static final FutureSupport ATOMIC = new FutureSupport();

    private static final AtomicReferenceFieldUpdater<ResultFuture, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ResultFuture.class, Object.class, "value");

    public boolean compareAndSetValue(ResultFuture future, Object expect, Object update) {
        return VALUE.compareAndSet(future, expect, update);
    }

    /** Wakes every thread waiting in the future's get(). */
    public static void complete(ResultFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
