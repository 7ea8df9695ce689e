/*
 * Drives several of the library's pieces from one Robolectric test and prints what each returns: a
 * map snapshot given its logo and attribution, camera bearings for a three-point track, custom
 * headers sent through a local mock server, a SyncStateParcel written and read back, and a
 * LimitedDispatcher throttling 100 tasks on a four-thread pool. The steps run one after another on
 * the test thread, and each builds its own inputs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example caller: runs a few of the library's jobs on input it makes, with Android (Robolectric) as
 * the host, and prints what came back. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    /**
     * One test method runs every demo in sequence, so an exception in one stops all the demos
     * after it.
     */
    @Test
    public void run() throws Exception {
        // The Robolectric application supplies the Context that the snapshotter is built with.
        Context context = RuntimeEnvironment.getApplication();

        // A map snapshot gets its logo and attribution, and comes back as PNG bytes.
        Controller controller = new Controller() {
            // Refresh requests are ignored, so this controller has no side effects.
            @Override
            public void refresh(boolean force) {
            }
        };
        MapSnapshotter snapshotter = new MapSnapshotter(context);
        snapshotter.d = new SnapshotRequest(controller, new ResultCallback() {
            @Override
            public void success(Object result) {
                // The cast means a successful result must be a byte array; its length is the size
                // of the PNG.
                System.out.println("snapshot: " + ((byte[]) result).length + " PNG bytes");
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("snapshot error: " + code + " " + message);
            }
        });
        // A blank white 800 by 500 bitmap serves as the snapshot image.
        Bitmap bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Kind 18 selects the snapshot case (see LogoSlot), and run() is called directly, so the
        // job runs on the test thread.
        new MultiTaskRunnable(18, snapshotter, new MapSnapshot(bitmap, new String[] {"© OpenStreetMap contributors"}, true, true)).run();

        // Camera bearings along a track.
        Location[] track = new Location[3];
        // The headings cross north, from 20 to 340 to 10, so the printed bearings show how
        // computeBearings treats the wrap at 360.
        float[] headings = {20f, 340f, 10f};
        for (int i = 0; i < track.length; i++) {
            // Location needs a provider name; only the bearing is set, and the other fields keep
            // their defaults.
            track[i] = new Location("example");
            track[i].setBearing(headings[i]);
        }
        System.out.println("bearings: " + Arrays.toString(CameraAnimationController.computeBearings(-30f, track)));

        // Custom headers go to the listed URLs only.
        MockWebServer server = new MockWebServer();
        // One queued response for each of the two requests below; the server hands them out in
        // order.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", "example-key");
        // The listed URL is the /tiles base on this server, and CustomHeaderInterceptor adds
        // headers to any URL starting with it, so /tiles/1/2/3.pbf qualifies for X-Api-Key and
        // /style.json does not.
        CustomHttpInterceptorConfig.configure(headers, Arrays.asList(server.url("/tiles").toString()), new ResultCallback() {
            @Override
            public void success(Object result) {
                System.out.println("headers configured");
            }

            @Override
            public void error(String code, String message, Object details) {
            }
        });
        for (String path : new String[] {"/tiles/1/2/3.pbf", "/style.json"}) {
            // close() releases the response so that its connection is freed.
            HttpClientProvider.httpClient.client.newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
            // takeRequest waits up to five seconds for the request the server received and reads
            // the header as it arrived.
            System.out.println(path + " X-Api-Key: " + server.takeRequest(5, TimeUnit.SECONDS).getHeader("X-Api-Key"));
        }
        server.shutdown();

        // A parcel round trip.
        Parcel parcel = Parcel.obtain();
        new SyncStateParcel(2, "inbox", 1700000000000L, 12, true).writeToParcel(parcel, 0);
        // writeToParcel leaves the position at the end, so it is reset to 0 for the creator to
        // read from the start.
        parcel.setDataPosition(0);
        SyncStateParcel back = SyncStateParcel.CREATOR.createFromParcel(parcel);
        // Recycling after the read is fine, because back already holds the values it read.
        parcel.recycle();
        System.out.println("parcel: " + back.version + " " + back.label + " " + back.timeMillis + " " + back.count + " " + back.enabled);

        // The limited dispatcher runs 100 tasks, at most 2 at once, on a pool of 4 threads.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        LimitedDispatcher limited = new LimitedDispatcher(new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext ctx, Runnable runnable) {
                pool.execute(runnable);
            }
        }, 2);
        // running counts the tasks in progress, and most keeps the peak of that count, which the
        // limit of 2 should bound.
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        List<Integer> done = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // The lambda needs an effectively final copy of i.
            int n = i;
            limited.dispatch(limited, () -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                // Tasks run on pool threads, so access to the ArrayList is guarded by locking it.
                synchronized (done) {
                    done.add(n);
                }
                running.decrementAndGet();
            });
        }
        pool.shutdown();
        // Waits up to ten seconds for the queued tasks to finish before the counts are printed.
        pool.awaitTermination(10, TimeUnit.SECONDS);
        System.out.println(limited + ": ran " + done.size() + " tasks, at most " + most.get() + " at once");
    }
}
