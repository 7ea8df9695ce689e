/*
 * Builds a one-entry property map keyed by a class, the form FieldDescriptor takes, and wraps maps
 * as read-only views that still reflect the underlying map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigs {

    public static HashMap propertyMap(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map toUnmodifiable(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
