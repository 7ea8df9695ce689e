/*
 * Mutable holder pairing an entry's binding with a runnable to run once that binding is stored.
 */
package unnamed;

public final class TrackedEntry {
    public EntryBinding binding;
    public Runnable onBound;
}
