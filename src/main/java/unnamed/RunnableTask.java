package unnamed;

import android.graphics.Typeface;

import java.lang.ref.WeakReference;

/**
 * Type 0 applies the Typeface in argument to the FontTarget held weakly in target, if it is still
 * there. Type 2 is a LimitedDispatcher worker: target is the dispatcher, argument its first task.
 */
public final class RunnableTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    // The flag is not used by either type.
    public RunnableTask(Object target, Object argument, int type, boolean flag) {
        this(type, target, argument);
    }

    public RunnableTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (type == 0) {
            FontTarget fontTarget = ((WeakReference<FontTarget>) target).get();
            if (fontTarget != null) {
                fontTarget.applyTypeface((Typeface) argument);
            }
            return;
        }
        LimitedDispatcher dispatcher = (LimitedDispatcher) target;
        Runnable task = (Runnable) argument;
        // Keeps the slot until takeNextTask gives it back by returning null. A throwing task is
        // reported to this thread's handler and the worker goes on, so it never strands the slot.
        while (task != null) {
            try {
                task.run();
            } catch (Throwable th) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, th);
            }
            task = dispatcher.takeNextTask();
        }
    }
}
