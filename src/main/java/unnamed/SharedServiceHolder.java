package unnamed;

import android.content.Context;

/**
 * Holds a shared instance of {@link ContextService} that can be acquired through
 * {@link #getService(Context)}.
 */
public final class SharedServiceHolder {

    public static final SharedServiceHolder INSTANCE = new SharedServiceHolder();

    public ContextService service;

    public SharedServiceHolder() {
        this.service = null;
    }

    /**
     * The context is used only on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public static ContextService getService(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.service == null) {
                // Prefer the application context when one is available.
                Context contextToUse =
                        context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.service = new ContextService(contextToUse);
            }
            return INSTANCE.service;
        }
    }
}
