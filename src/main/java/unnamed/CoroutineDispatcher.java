package unnamed;

/** Runs runnables somewhere; the dispatcher is itself part of the context it hands on. */
public abstract class CoroutineDispatcher implements CoroutineContext {
    public abstract void dispatch(CoroutineContext context, Runnable runnable);
}
