package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {
    // Null until the set is resolved; providers added before then wait in pending.
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();
}
