/*
 * Holds the Android Context it was given at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
