/*
 * Keeps active and pending sets of entries and indexes entries by their binding's key. refresh,
 * synchronized on the tracker, files an entry only when it has a binding with a non-null key and a
 * source whose target reports active; otherwise the map is left unchanged. An entry with an equal
 * key replaces the earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EntryTracker {
    public final Set<TrackedEntry> activeEntries = new HashSet<>();
    public final Set<TrackedEntry> pendingEntries = new HashSet<>();
    public final Map<Object, TrackedEntry> entriesByKey = new HashMap<>();

    /** Files the entry under its binding's key while the binding's source target is active. */
    public synchronized void refresh(TrackedEntry entry) {
        EntryBinding binding = entry.binding;
        if (binding != null && binding.key() != null && binding.source != null
                && ((BindingTarget) binding.source.target).isActive()) {
            entriesByKey.put(binding.key(), entry);
        }
    }
}
