/*
 * Holds a thread priority value and an optional StrictMode thread policy, both fixed at
 * construction.
 */
package unnamed;

import android.os.StrictMode;

public final class PriorityThreadFactory {
    public final int priority;
    // Null keeps the thread's current policy.
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
