/*
 * Ties a fixed key to an optional attach action and an optional source.
 */
package unnamed;

public final class EntryBinding {
    public final Object key;
    public Runnable onAttach;
    public BindingSource source;

    public EntryBinding(Object key) {
        this.key = key;
    }

    public Object key() {
        return key;
    }
}
