/*
 * Reports whether a binding's target is active; EntryTracker checks this.
 */
package unnamed;

public interface BindingTarget {
    boolean isActive();
}
