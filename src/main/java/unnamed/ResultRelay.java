/*
 * Forwards each success and error call unchanged to the wrapped callback, and adds no behavior of
 * its own, so any exception the delegate throws passes straight back to the caller.
 */
package unnamed;

/** Hands every result on to its delegate. */
public final class ResultRelay implements ResultCallback {
    public final ResultCallback delegate;

    public ResultRelay(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object result) {
        delegate.success(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        delegate.error(code, message, details);
    }
}
