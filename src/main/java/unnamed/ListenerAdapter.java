/*
 * Passes each state change on to its Controller by calling refresh(false).
 */
package unnamed;

public final class ListenerAdapter implements StateListener {

    public final Controller owner;

    public ListenerAdapter(Controller controller) {
        owner = controller;
    }

    @Override
    public final void onStateChanged() {
        owner.refresh(false);
    }
}
