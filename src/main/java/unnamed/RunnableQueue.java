package unnamed;

import java.util.ArrayDeque;

/** First-in first-out queue of runnables, safe to use from several threads. */
public final class RunnableQueue {
    private final ArrayDeque<Runnable> items = new ArrayDeque<>();

    public synchronized void addLast(Runnable runnable) {
        items.addLast(runnable);
    }

    public synchronized Runnable removeFirstOrNull() {
        return items.pollFirst();
    }

    public synchronized int getSize() {
        return items.size();
    }
}
