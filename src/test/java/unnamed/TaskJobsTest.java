/*
 * Robolectric tests for the task-side code: a LimitedDispatcher that caps how many tasks run at
 * once on a wrapped dispatcher, and the cases of MultiTaskRunnable, each chosen by an integer type
 * and applied to a target and an argument. The mtr helper builds one MultiTaskRunnable and runs it
 * on the calling thread, so each test can check the effects right after the call. Further tests
 * cover the backoff delays from SchedulerConfig and a shared service created from the application
 * context.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.record.MediaRecorderImpl;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.EglRenderer;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Runs synchronously on the caller's thread, so any exception a case throws reaches the test.
     */
    private static void mtr(int type, Object target, Object argument) {
        new MultiTaskRunnable(type, target, argument).run();
    }

    /**
     * Adapts an Executor into a CoroutineDispatcher that ignores the context and simply executes
     * the runnable.
     */
    private static CoroutineDispatcher on(Executor executor) {
        return new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable runnable) {
                executor.execute(runnable);
            }
        };
    }

    @Test
    public void limitedDispatcherRunsEveryTaskOnThePoolWithinParallelism() throws Exception {
        // Four threads dispatch while the other four are free to run workers, so the cap of 3, not
        // the pool size, is what limits parallelism.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        LimitedDispatcher limited = new LimitedDispatcher(on(pool), 3);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger max = new AtomicInteger();
        // 20000 is 4 threads × 5000 dispatches, and each task counts down exactly once.
        CountDownLatch done = new CountDownLatch(20000);
        Runnable task = () -> {
            // Keeps the highest number of tasks ever seen running at the same moment.
            max.accumulateAndGet(running.incrementAndGet(), Math::max);
            Thread.yield();
            running.decrementAndGet();
            done.countDown();
        };
        // Four threads dispatch at once while workers take and give back slots.
        for (int t = 0; t < 4; t++) {
            pool.execute(() -> {
                for (int i = 0; i < 5000; i++) {
                    // The dispatcher passes itself as the context, which on() ignores.
                    limited.dispatch(limited, task);
                }
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
        // No more than 3 tasks ever ran at once, and once every task has finished, no worker still
        // holds a slot.
        assertTrue(max.get() <= 3);
        assertEquals(0, LimitedDispatcher.runningWorkersUpdater.get(limited));
    }

    @Test
    public void throwingTaskIsReportedAndDoesNotKeepItsSlot() throws Exception {
        List<Runnable> workers = new ArrayList<>();
        // With parallelism 1, the first dispatch creates the only worker and the second task
        // queues behind it.
        LimitedDispatcher limited = new LimitedDispatcher(on(workers::add), 1);
        // The wrapped dispatcher only collects workers, so the test runs them.
        List<Object> seen = new ArrayList<>();
        RuntimeException boom = new RuntimeException("boom");
        limited.dispatch(limited, () -> { throw boom; });
        limited.dispatch(limited, () -> seen.add("second"));
        // The first task's exception goes to this handler, and the same worker then runs the
        // second task, as the order in seen shows.
        Thread thread = new Thread(workers.get(0));
        thread.setUncaughtExceptionHandler((t, e) -> seen.add(e));
        thread.start();
        thread.join();
        assertEquals(List.of(boom, "second"), seen);
        // The slot was given back, so the next task gets a new worker.
        limited.dispatch(limited, () -> seen.add("third"));
        assertEquals(2, workers.size());
    }

    @Test
    public void standInCasesReceiveTheirArguments() {
        Object value = new Object();
        Runnable task = () -> {};
        AnyThreadResult result = new AnyThreadResult();
        AnyThreadSink sink = new AnyThreadSink();
        AudioSwitchManager audio = new AudioSwitchManager();
        EglRenderer renderer = new EglRenderer();
        MediaRecorderImpl recorder = new MediaRecorderImpl();
        CountDownLatch latch = new CountDownLatch(2);
        Intent intent = new Intent("message");
        // Cases 0, 1, 2, 9, 10, 13 and 20 each store their argument where it is read back below;
        // the latch handed to cases 10 and 13 goes from 2 down to 0.
        mtr(0, result, value);
        mtr(1, sink, value);
        mtr(2, audio, String.class);
        mtr(9, renderer, task);
        mtr(10, renderer, latch);
        // Case 13's intent is read back from the static n field of the messaging service class.
        mtr(13, intent, latch);
        mtr(20, recorder, task);
        assertEquals(Arrays.asList(value, value, String.class, task, latch, intent, task),
                Arrays.asList(result.received, sink.received, audio.deviceClass, renderer.runnable, renderer.latch,
                        FlutterFirebaseMessagingBackgroundService.n.intent, recorder.received));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void deferredProviderTakesOnlyTheFirstProvider() {
        // The handler is dropped once a delegate is set.
        DeferredProvider deferred = new DeferredProvider(new ProviderHandler() {});
        ValueProvider first = () -> "first";
        // Case 3 installs the first provider as the delegate and clears the handler.
        mtr(3, deferred, first);
        assertSame(first, deferred.delegate);
        assertNull(deferred.handler);
        // A second provider is rejected with IllegalStateException, and the first one stays as the
        // delegate.
        assertThrows(IllegalStateException.class, () -> mtr(3, deferred, (ValueProvider) () -> "second"));
        assertSame(first, deferred.delegate);
    }

    @Test
    public void providerSetQueuesUntilResolvedThenAddsValues() {
        ProviderSet set = new ProviderSet();
        ValueProvider queued = () -> "queued";
        // While values is null, case 4 puts the provider itself into pending.
        mtr(4, set, queued);
        set.values = new HashSet<>();
        // Once values exists, case 4 adds the provided value rather than the provider.
        mtr(4, set, (ValueProvider) () -> "added");
        assertEquals(Set.of(queued), set.pending);
        assertEquals(Set.of("added"), set.values);
    }

    @Test
    public void priorityTaskSetsPriorityAndPolicyBeforeRunning() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        PriorityThreadFactory factory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, policy);
        Object[] seen = new Object[2];
        // Runs on a fresh thread, so changing the priority and StrictMode policy does not touch
        // the test thread.
        Thread thread = new Thread(() -> mtr(5, factory, (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        }));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
    }

    @Test
    public void bindingAttachesThenStoresThenNotifies() {
        TrackedEntry entry = new TrackedEntry();
        EntryBinding binding = new EntryBinding("key");
        List<String> order = new ArrayList<>();
        // Each callback records whether the binding is already stored: attach runs before the
        // store and onBound after it.
        binding.onAttach = () -> order.add("attach, stored: " + (entry.binding == binding));
        entry.onBound = () -> order.add("bound, stored: " + (entry.binding == binding));
        mtr(6, entry, binding);
        assertEquals(List.of("attach, stored: false", "bound, stored: true"), order);
    }

    /**
     * Builds an entry whose binding's source reports the given active flag.
     */
    private static TrackedEntry entry(String key, boolean active) {
        TrackedEntry entry = new TrackedEntry();
        entry.binding = new EntryBinding(key);
        entry.binding.source = new BindingSource((BindingTarget) () -> active);
        return entry;
    }

    @Test
    public void trackerActivatesEntryDropsInactiveKeyAndRefreshes() {
        EntryTracker tracker = new EntryTracker();
        TrackedEntry old = entry("old", true);
        TrackedEntry added = entry("new", false);
        tracker.activeEntries.add(old);
        tracker.pendingEntries.add(added);
        tracker.entriesByKey.put("new", added);
        // Case 7 moves the pending entry into the active set and removes from entriesByKey the key
        // of the inactive entry, here new.
        mtr(7, tracker, added);
        assertEquals(Set.of(old, added), tracker.activeEntries);
        assertTrue(tracker.pendingEntries.isEmpty());
        assertEquals(Map.of("old", old), tracker.entriesByKey);
    }

    @Test
    public void callableCompletesTheFutureOnceAndWakesItsWaiter() throws Exception {
        FutureCompleter completer = new FutureCompleter(new ResultFuture());
        Object[] got = new Object[1];
        Thread waiter = new Thread(() -> { try { got[0] = completer.future.get(); } catch (Exception e) { got[0] = e; } });
        waiter.start();
        // Only the first completion counts: the later value and the later exception leave value in
        // place.
        mtr(8, (Callable<Object>) () -> "value", completer);
        mtr(8, (Callable<Object>) () -> "later", completer);
        mtr(8, (Callable<Object>) () -> { throw new Exception("late"); }, completer);
        // Bounds the wait for the waiter at five seconds.
        waiter.join(5000);
        assertEquals("value", got[0]);
        assertEquals("value", completer.future.get());
        FutureCompleter failing = new FutureCompleter(new ResultFuture());
        Exception cause = new Exception("failed");
        // The exception completes the future, the later null result is ignored, and get wraps that
        // same cause in an ExecutionException.
        mtr(8, (Callable<Object>) () -> { throw cause; }, failing);
        mtr(8, (Callable<Object>) () -> null, failing);
        assertSame(cause, assertThrows(ExecutionException.class, failing.future::get).getCause());
        FutureCompleter nullResult = new FutureCompleter(new ResultFuture());
        // A null result still completes the future, which then returns null.
        mtr(8, (Callable<Object>) () -> null, nullResult);
        assertNull(nullResult.future.get());
    }

    @Test
    public void serviceStarterStartsTheIntentsService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, "unnamed.SomeService"));
        mtr(11, new ServiceStarter(app), intent);
        // Robolectric records each started service, so the next one recorded must be this intent.
        assertEquals(intent, shadowOf(app).getNextStartedService());
    }

    @Test
    public void appDeletionCompletesTaskAndUnknownNameFailsIt() {
        // Case 12 deletes the registered app and completes the task with no exception.
        AppHandle.register("app");
        TaskCompletion done = new TaskCompletion();
        mtr(12, "app", done);
        assertTrue(done.complete);
        assertNull(done.exception);
        assertFalse(AppRegistry.INSTANCES.containsKey("app"));
        TaskCompletion failed = new TaskCompletion();
        // The second deletion finds no app by that name and fails the task with
        // IllegalStateException.
        mtr(12, "app", failed);
        assertTrue(failed.exception instanceof IllegalStateException);
    }

    @Test
    public void relayHandsValueToItsDelegate() {
        List<Object> got = new ArrayList<>();
        ResultRelay inner = new ResultRelay(new ResultCallback() {
            @Override public void success(Object result) { got.add(result); }
            @Override public void error(String code, String message, Object details) { got.add(code); }
        });
        // The outer relay forwards to the inner one, which passes the value to the callback's
        // success.
        mtr(14, new ResultRelay(inner), "value");
        assertEquals(List.of("value"), got);
    }

    @Test
    public void valueSourceResultOrExceptionReachesTheTask() {
        TaskCompletion ok = new TaskCompletion();
        // Case 15 sets the task's result from compute, or its exception when compute throws, and
        // it is the same exception object that arrives.
        mtr(15, (ValueSource) () -> 42, ok);
        assertEquals(42, ok.result);
        TaskCompletion failed = new TaskCompletion();
        Exception error = new Exception("no value");
        mtr(15, (ValueSource) () -> { throw error; }, failed);
        assertSame(error, failed.exception);
    }

    @Test
    public void jobIsFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        // Case 16 finishes the job without asking for a reschedule, as the service shadow records.
        mtr(16, service, new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null));
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void runnablePairRunsInOrderSkippingNulls() {
        List<String> order = new ArrayList<>();
        Runnable first = () -> order.add("first");
        Runnable second = () -> order.add("second");
        // Both runnables given run target first, then argument, and a null in either slot is
        // skipped.
        mtr(17, first, second);
        mtr(17, null, second);
        mtr(17, first, null);
        assertEquals(List.of("first", "second", "second", "first"), order);
    }

    @Test
    public void defaultCaseHandsTypefaceToReceiver() {
        Typeface[] got = new Typeface[1];
        // Type 99 matches no listed case, so the default case hands the argument to a
        // TypefaceReceiver target.
        mtr(99, (TypefaceReceiver) typeface -> got[0] = typeface, Typeface.DEFAULT_BOLD);
        assertSame(Typeface.DEFAULT_BOLD, got[0]);
    }

    @Test
    public void nextDelayBacksOffWithinTimeLeftAndMaxDelay() {
        TransportContext backend = new TransportContext();
        // The clock is fixed at 100, and this backend's BackoffConfig holds 1000 and 20000.
        SchedulerConfig config = new SchedulerConfig(() -> 100, new HashMap<>(Map.of(backend, new BackoffConfig(1000, 20000))));
        assertEquals(1000, config.computeNextDelay(backend, 100, 1));
        // The second attempt grows the delay from 1000 to 4000.
        assertEquals(4000, config.computeNextDelay(backend, 100, 2));
        // With 7100 and the clock at 100, the delay is the 7000 still remaining, even though
        // attempt 1 alone would give 1000.
        assertEquals(7000, config.computeNextDelay(backend, 7100, 1));
        // By attempt 5 the backoff would pass 20000, so the delay is capped there.
        assertEquals(20000, config.computeNextDelay(backend, 100, 5));
    }

    @Test
    public void sharedServiceIsMadeOnceOnTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        // A wrapper context still yields a service holding the application context, and a later
        // call with the application returns the same instance.
        ContextService service = SharedServiceHolder.getService(new ContextWrapper(app));
        assertSame(app, service.context);
        assertSame(service, SharedServiceHolder.getService(app));
    }
}
