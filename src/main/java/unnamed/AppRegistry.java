package unnamed;

import java.util.HashMap;

public final class AppRegistry {
    // App name to app; guarded by itself.
    public static final HashMap<String, AppHandle> INSTANCES = new HashMap<>();
}
