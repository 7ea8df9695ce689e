/*
 * Passes a runnable and its context straight to the given dispatcher's dispatch.
 */
package unnamed;

public final class DispatchHelper {
    public static void safeDispatch(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }
}
