/*
 * Wraps the target object that EntryTracker casts to BindingTarget.
 */
package unnamed;

public final class BindingSource {
    // A BindingTarget.
    public final Object target;

    public BindingSource(Object target) {
        this.target = target;
    }
}
