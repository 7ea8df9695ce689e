/*
 * Caps how many of its tasks run at once on an underlying dispatcher. dispatch queues each
 * runnable, and while the worker count is below parallelism it claims a slot under lock and hands
 * a RunnableTask wrapping the next queued task to that dispatcher. The count is a volatile int
 * that dispatch and takeNextTask update atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements ParallelismLimiter {

	public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
	// Looked up by name through runningWorkersUpdater
	private volatile int runningWorkers$volatile;
	public final Object lock;
	public final RunnableQueue queue;
	public final int parallelism;

	@Override
	public final void dispatch(CoroutineContext context, Runnable runnable) {
		queue.addLast(runnable);
		AtomicIntegerFieldUpdater runningWorkersUpdater = LimitedDispatcher.runningWorkersUpdater;
		// This check runs without the lock and is repeated under it, so two callers cannot both
		// claim the last slot.
		if (runningWorkersUpdater.get(this) < parallelism) {
			synchronized (lock) {
				if (runningWorkersUpdater.get(this) >= parallelism) {
					return;
				}
				runningWorkersUpdater.incrementAndGet(this);
			}
			Runnable task = takeNextTask();
			if (task == null) {
				return;
			}
			try {
				RunnableTask dispatched = new RunnableTask(this, task, 2, false);
				DispatchHelper.safeDispatch(dispatcher, this, dispatched);
			} catch (Throwable th) {
				// Gives the claimed slot back when the underlying dispatcher throws.
				LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
				throw th;
			}
		}
	}

	@Override
	public final String toString() {
		return dispatcher + ".limitedParallelism(" + parallelism + ")";
	}

	public final Runnable takeNextTask() {
		while (true) {
			Runnable poll = (Runnable) queue.removeFirstOrNull();
			if (poll != null) {
				return poll;
			}
			synchronized (lock) {
				// The slot is released under lock and reclaimed if a task is queued, so a task
				// added between the poll and the release still gets a worker.
				LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
				if (queue.getSize() == 0) {
					return null;
				}
				runningWorkersUpdater.incrementAndGet(this);
			}
		}
	}

	public final CoroutineDispatcher dispatcher;

	public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
		this.dispatcher = dispatcher;
		this.parallelism = parallelism;
		queue = new RunnableQueue();
		lock = new Object();
	}
}
