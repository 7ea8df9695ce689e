// Stand-in for MapLibre's Logger: errors go to android.util.Log.
package org.maplibre.android.log;

import android.util.Log;

public final class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
