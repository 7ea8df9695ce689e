/*
 * Holds a Context and uses it to start a service for whatever Intent is passed to start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    public final Context context;

    public ServiceStarter(Context context) {
        this.context = context;
    }

    public void start(Intent intent) {
        context.startService(intent);
    }
}
