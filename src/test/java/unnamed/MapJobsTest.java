/*
 * Robolectric tests, with native graphics, for the map-side code: camera animation slots, a
 * header-adding HTTP interceptor, snapshot decoration and result delivery, offline callbacks
 * routed through MultiTaskRunnable, and attribution placement. Camera tests register a listener
 * per animation slot in animationTargets and drive frames by hand through a paused Choreographer
 * and 16 ms looper steps, reading the last value each slot received. Snapshot tests wire a
 * SnapshotRequest into a MapSnapshotter and inspect the PNG or error that reaches the shared
 * callback. That callback records successes and errors in one list, in the order they arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Projection;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.maplibre.android.storage.FileSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobsTest {
    private static final String[] SOURCES = {"© OpenStreetMap contributors", "© MapLibre organisation", "© Natural Earth data"};
    /**
     * Colours expected at pixels inside the drawn logo and helmet.
     */
    private static final int LOGO_BLUE = Color.rgb(30, 90, 200);
    private static final int HELMET_ORANGE = Color.rgb(230, 120, 20);

    /**
     * The projection is built with 15, the zoom that the long-move comment below refers to; host
     * and queue need no behaviour here.
     */
    private final CameraAnimationController camera = new CameraAnimationController(new Projection(15), new AnimatorHost() {}, new TaskQueue() {});
    /**
     * Refresh does nothing; the snapshot tests use this controller only for its activeSnapshotter
     * field.
     */
    private final Controller controller = new Controller() {
        @Override
        public void refresh(boolean force) {
        }
    };
    private final List<Object> results = new ArrayList<>();
    /**
     * Successes are stored as the bare value and errors as a code, message and details list, so a
     * single list shows both the kind and the order of results.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void success(Object result) {
            results.add(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            results.add(Arrays.asList(code, message, details));
        }
    };

    // Paused, frames run only as the clock advances, one per 16 ms idle step below.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Registers a listener for one slot and returns the list that gathers every value that slot
     * emits.
     */
    private List<Object> listen(int slot) {
        List<Object> values = new ArrayList<>();
        camera.animationTargets.put(slot, (AnimationUpdateListener) values::add);
        return values;
    }

    private static void idle(long ms) {
        // Runs ceil(ms/16) steps, so idle(100) runs 7 steps, 112 ms in all, and idle(128) runs 8.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Object last(List<Object> values) {
        return values.get(values.size() - 1);
    }

    @Test
    public void animateTiltReachesTheNewTiltOverTimeOrAtOnce() {
        // Slot 6 carries tilt.
        List<Object> tilt = listen(6);
        camera.animationsEnabled = true;
        // Both calls come before any frame; the slot later settles at 60, the later target.
        camera.animateTilt(30f, false);
        camera.animateTilt(60f, false);
        idle(16); // the first frame only starts the animation
        idle(128);
        assertEquals(45f, (Float) last(tilt), 1f);
        idle(200);
        assertEquals(60f, last(tilt));
        // With true as the second argument, the new tilt lands on the very next frame without
        // animating.
        camera.animateTilt(10f, true);
        idle(16);
        assertEquals(10f, last(tilt));
    }

    // Slot 5 restarting here is the mended slip: it used to be rebuilt but never started.
    @Test
    public void cameraChangeRestartsBearingAndTargetTowardsTheirPendingEnds() {
        // Slots 5 and 4 carry bearings, and slot 1 carries the target position.
        List<Object> bearing5 = listen(5), bearing4 = listen(4), target1 = listen(1);
        LatLng end = new LatLng(50.01, 8.01);
        camera.animateFloatPair(5, 0f, 90f);
        camera.animateFloatPair(4, 0f, 350f);
        camera.animateLatLngs(1, new LatLng[] {new LatLng(50, 8), end});
        // Plays slots 1, 4 and 5 together.
        camera.playAnimators(10000, 1, 4, 5);
        idle(16);
        idle(100);
        // Drops the values from before the camera change, so get(0) is the first value emitted
        // after it.
        bearing5.clear();
        // The new position carries bearing 10, and slot 5's first value afterwards is 10: the
        // restart begins from the camera's bearing, not from the old animation's value.
        camera.onCameraPositionChanged(new CameraPosition(new LatLng(50.005, 8.005), 10), false);
        idle(16);
        assertEquals(10f, bearing5.get(0));
        idle(368);
        // After 384 ms of frames, bearing has gone about halfway from 10 to 90.
        assertEquals(50f, (Float) last(bearing5), 1f);
        idle(400);
        assertEquals(90f, last(bearing5));
        assertEquals(-10f, last(bearing4)); // 350 taken the short way from 10
        assertEquals(end, last(target1));
        // A move too long to animate (about 1100 km at zoom 15) is applied at once.
        target1.clear();
        camera.onCameraPositionChanged(new CameraPosition(new LatLng(40, 8), 0), false);
        idle(16);
        assertEquals(end, last(target1));
    }

    @Test
    public void cancelledSlotGetsNoMoreValues() {
        // Slot 5 runs for 112 ms before it is cancelled.
        List<Object> bearing = listen(5);
        camera.animateFloatPair(5, 0f, 90f);
        camera.playAnimators(1000, 5);
        idle(16);
        idle(100);
        camera.cancelAnimation(5);
        int seen = bearing.size();
        idle(1000);
        assertEquals(seen, bearing.size());
        // The last value stays short of 90, so the cancel cut the animation off partway instead of
        // finishing it.
        assertTrue((Float) last(bearing) < 90f);
    }

    private RecordedRequest send(MockWebServer server, String path) throws Exception {
        // Sends a GET through the shared client, closes the response, and returns the request the
        // server recorded, waiting up to five seconds.
        HttpClientProvider.httpClient.client.newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void configuredHeadersGoOnlyToListedUrlsAndALaterCallReplacesThem() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queues one response for each of the four requests the test sends.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse());
        }
        server.start();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", "k1");
        // Configuration reports a single null success; afterwards /tiles/1.pbf matches the listed
        // /tiles URL, while /style.json does not.
        CustomHttpInterceptorConfig.configure(headers, Arrays.asList(server.url("/tiles").toString()), callback);
        assertEquals(Arrays.asList((Object) null), results);
        assertEquals("k1", send(server, "/tiles/1.pbf").getHeader("X-Api-Key"));
        assertNull(send(server, "/style.json").getHeader("X-Api-Key"));
        HashMap<String, String> other = new HashMap<>();
        other.put("X-Other", "v2");
        // The second call replaces both the header map and the URL list, so neither the old header
        // nor the old URL applies any more.
        CustomHttpInterceptorConfig.configure(other, Arrays.asList(server.url("/style.json").toString()), callback);
        RecordedRequest style = send(server, "/style.json");
        assertEquals("v2", style.getHeader("X-Other"));
        assertNull(style.getHeader("X-Api-Key"));
        assertNull(send(server, "/tiles/1.pbf").getHeader("X-Other"));
        server.shutdown();
    }

    /** Runs MTR 18 on a white snapshot of the given size and returns the PNG it hands back. */
    private Bitmap snapshot(int width, int height) {
        MapSnapshotter snapshotter = new MapSnapshotter(RuntimeEnvironment.getApplication());
        // Marks this snapshotter as the active one so that clearing it can be checked.
        controller.activeSnapshotter = snapshotter;
        // Both fields hold the same request, and each must be null after the run.
        snapshotter.d = snapshotter.e = new SnapshotRequest(controller, callback);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Case 18 decorates the snapshot and hands the encoded PNG to the callback.
        new MultiTaskRunnable(18, snapshotter, new MapSnapshot(bitmap, SOURCES, true, true)).run();
        assertNull(controller.activeSnapshotter);
        assertNull(snapshotter.d);
        assertNull(snapshotter.e);
        // The first result is the PNG bytes, decoded back into a bitmap so pixels can be checked.
        byte[] png = (byte[]) results.get(0);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void snapshotGetsLogoAndAttributionAndReachesTheResult() {
        Bitmap out = snapshot(1000, 600);
        // 80x24 logo, 4 px margin: bottom-left corner at (4, 572).
        assertEquals(LOGO_BLUE, out.getPixel(80, 584));
        boolean inked = false;
        // Scans row 590 from x 700 to 995 for any non-white pixel, which would be attribution text
        // drawn at the bottom right.
        for (int x = 700; x < 996; x++) {
            inked |= out.getPixel(x, 590) != Color.WHITE;
        }
        assertTrue(inked);
    }

    @Test
    public void helmetWithSecondaryAttributionIsChosenWhenOnlyItFits() {
        // Builds and measures the secondary attribution for the same sources so its width can size
        // the snapshot.
        TextView secondary = new MapSnapshotter(RuntimeEnvironment.getApplication())
                .a(new MapSnapshot(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), SOURCES, true, true), true, 1f);
        // Secondary + 24 px helmet + 3 margins fits (36 px), with the 80 px logo it doesn't (92 px);
        // the primary attribution is far too wide for 80% of it.
        int width = secondary.getMeasuredWidth() + 60;
        // The 60 px beyond the secondary's width lies between the 36 px the helmet needs and the
        // 92 px the logo needs.
        Bitmap out = snapshot(width, 300);
        // (16, 284) falls inside the helmet, and (60, 275) lies to its right, where the wider logo
        // would have been drawn.
        assertEquals(HELMET_ORANGE, out.getPixel(16, 284));
        assertEquals(Color.WHITE, out.getPixel(60, 275));
    }

    @Test
    public void snapshotErrorIsReportedOnce() {
        MapSnapshotter snapshotter = new MapSnapshotter(RuntimeEnvironment.getApplication());
        controller.activeSnapshotter = snapshotter;
        snapshotter.d = snapshotter.e = new SnapshotRequest(controller, callback);
        // Case 19 reports the message as SNAPSHOT_ERROR with null details and clears the request.
        new MultiTaskRunnable(19, snapshotter, "style failed").run();
        // The request is already cleared, so this second error reaches no callback and results
        // keeps one entry.
        new MultiTaskRunnable(19, snapshotter, "again").run();
        assertEquals(Arrays.asList((Object) Arrays.asList("SNAPSHOT_ERROR", "style failed", null)), results);
        assertNull(controller.activeSnapshotter);
        assertNull(snapshotter.d);
    }

    @Test
    public void offlineCallbacksRunAfterDeactivationAndListenersGetTheirValues() {
        // Manager and region share one FileSource, so its deactivation count shows what each case
        // did before calling back.
        FileSource files = new FileSource();
        OfflineManager manager = new OfflineManager(files);
        OfflineRegion region = new OfflineRegion(files);
        List<String> log = new ArrayList<>();
        RegionStatusListener status = new RegionStatusListener() {
            @Override
            public void onError(OfflineRegionError error) {
                log.add("error " + error.message);
            }

            @Override
            public void onStatusChanged(OfflineRegionStatus s) {
                log.add("status " + s.completedResourceCount);
            }
        };
        // Case 21 hands the message to the error handler.
        new MultiTaskRunnable(21, (OfflineErrorHandler) m -> log.add("handler " + m), "e21").run();
        // Cases 22, 23 and 24 each deactivate the file source before their callback, so the count
        // read inside climbs from 1 to 3.
        new MultiTaskRunnable(22, manager, (OfflineManager.FileSourceCallback) () -> log.add("22 " + files.deactivations)).run();
        new MultiTaskRunnable(23, manager, (SuccessCallback) () -> log.add("23 " + files.deactivations)).run();
        new MultiTaskRunnable(24, manager, (CompletionCallback) () -> log.add("24 " + files.deactivations)).run();
        // Case 25 deactivates once more, to 4, and calls back while the region is not yet
        // finalized; finalizing comes afterwards.
        new MultiTaskRunnable(25, region, (OfflineRegion.OfflineRegionDeleteCallback) () -> log.add("25 " + files.deactivations + " " + region.finalized)).run();
        // Cases 26, 27 and 28 pass an error, a status and a limit message to the matching listener
        // methods.
        new MultiTaskRunnable(26, status, new OfflineRegionError("SERVER_ERROR", "e26")).run();
        new MultiTaskRunnable(27, status, new OfflineRegionStatus(1, 27, 30)).run();
        new MultiTaskRunnable(28, (RegionErrorListener) m -> log.add("limit " + m), "e28").run();
        assertTrue(region.finalized);
        assertEquals(Arrays.asList("handler e21", "22 1", "23 2", "24 3", "25 4 false", "error e26", "status 27", "limit e28"), log);
    }

    @Test
    public void attributionPositionIsTheInsetBottomRightPoint() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        // A 500x300 bitmap, a 100x20 view and an inset of 10 give x = 500 − 100 − 10 = 390 and y =
        // 300 − 20 − 10 = 270.
        PointF point = SnapshotLayout.attributionPosition(Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888), view, 10);
        assertEquals(new PointF(390, 270), point);
    }
}
