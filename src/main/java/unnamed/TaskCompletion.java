package unnamed;

/** Receives the outcome of a task: a result or an exception. */
public final class TaskCompletion {
    public volatile Object result;
    public volatile Exception exception;
    // Written last, so a reader that sees it true also sees the outcome.
    public volatile boolean complete;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
