package unnamed;

/** A pending snapshot: the controller that started it and where its PNG bytes or error go. */
public final class SnapshotRequest {
    public final Controller controller;
    public final ResultCallback result;

    public SnapshotRequest(Controller controller, ResultCallback result) {
        this.controller = controller;
        this.result = result;
    }
}
