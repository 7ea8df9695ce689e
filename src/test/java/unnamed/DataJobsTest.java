/*
 * Robolectric tests for small data helpers: RemoteException-to-Status conversion, audio routing
 * tasks, bearing smoothing, a lifecycle lookup table, a messaging event encoder, a sized immutable
 * list, safe-parcel reading and writing, a font callback, and a live values view over an ArrayMap.
 * Each test builds its inputs directly, runs one call or a short sequence, and checks returned
 * values or the state left in collaborators. The two private helpers build a fully set
 * LocationSampleBuilder and an ArrayMap keyed k0, k1 and so on, so each setup fits on one line.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Test
    public void toStatusNamesTheException() {
        // The message is built from the exception's simple class name, a colon and the exception's
        // own message.
        Status status = ApiCallProxy.toStatus(new RemoteException("binder gone"));
        assertEquals(19, status.getStatusCode());
        assertEquals("RemoteException: binder gone", status.getStatusMessage());
    }

    @Test
    public void audioSwitchTaskReachesTheManagerByType() {
        AudioSwitchManager manager = new AudioSwitchManager();
        // Each listed type reaches a different manager method, and calls records the name of each
        // method in the order the tasks ran.
        for (int type : new int[] {0, 1, 2, 7}) {
            new AudioSwitchTask(manager, type).run();
        }
        assertEquals(Arrays.asList("g", "d", "f", "e"), manager.calls);
    }

    @Test
    public void computeBearingsKeepsEachStepWithin180Degrees() {
        Location first = new Location("test");
        first.setBearing(10f);
        Location second = new Location("test");
        second.setBearing(350f);
        // The start -90 comes out as 270; bearing 10 is reached by +100 as 370 rather than by
        // -260, and 350 then follows by -20, so no step exceeds 180 degrees.
        Float[] bearings = CameraAnimationController.computeBearings(-90f, new Location[] {first, second});
        assertArrayEquals(new Float[] {270f, 370f, 350f}, bearings);
    }

    @Test
    public void lifecycleSwitchMapLabelsEachEvent() {
        // Array indexed by LifecycleEvent ordinal, holding the case label for each event; all
        // seven events are checked.
        int[] map = LifecycleSwitchMap.$SwitchMap$unnamed$LifecycleEvent;
        assertEquals(1, map[LifecycleEvent.ON_CREATE.ordinal()]);
        assertEquals(2, map[LifecycleEvent.ON_STOP.ordinal()]);
        assertEquals(3, map[LifecycleEvent.ON_START.ordinal()]);
        assertEquals(4, map[LifecycleEvent.ON_PAUSE.ordinal()]);
        assertEquals(5, map[LifecycleEvent.ON_RESUME.ordinal()]);
        assertEquals(6, map[LifecycleEvent.ON_DESTROY.ordinal()]);
        assertEquals(7, map[LifecycleEvent.ON_ANY.ordinal()]);
    }

    @Test
    public void listenerAdapterRefreshesWithoutForce() {
        List<Boolean> calls = new ArrayList<>();
        Controller controller = new Controller() {
            @Override
            public void refresh(boolean force) {
                calls.add(force);
            }
        };
        // A state change becomes exactly one refresh of the controller, with force false.
        new ListenerAdapter(controller).onStateChanged();
        assertEquals(Arrays.asList(false), calls);
    }

    @Test
    public void locationSamplesCompareByTheirFourValues() {
        // Samples built from the same time, sequence, bearing and elapsed nanos are equal and hash
        // alike.
        LocationSample a = new LocationSample(builder(1000L, 3, 45.5f, 77L));
        LocationSample b = new LocationSample(builder(1000L, 3, 45.5f, 77L));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only the elapsed nanos from 77 to 78 is enough to break equality.
        assertNotEquals(a, new LocationSample(builder(1000L, 3, 45.5f, 78L)));
    }

    /**
     * Sets all four fields that LocationSample equality depends on.
     */
    private static LocationSampleBuilder builder(long time, int sequence, float bearing, long nanos) {
        LocationSampleBuilder builder = new LocationSampleBuilder();
        builder.timeMillis = time;
        builder.sequence = sequence;
        builder.bearing = bearing;
        builder.elapsedNanos = nanos;
        return builder;
    }

    @Test
    public void encoderAddsTheInnerEventUnderTag1() throws Exception {
        Object inner = new Object();
        List<Object> added = new ArrayList<>();
        // Records each descriptor and value passed to add, in pairs, so the test can inspect
        // exactly what the encoder wrote.
        ObjectEncoderContext context = new ObjectEncoderContext() {
            @Override
            public ObjectEncoderContext add(FieldDescriptor descriptor, Object value) {
                added.add(descriptor);
                added.add(value);
                return this;
            }
        };
        // Encoding must add one field named messagingClientEvent, tagged 1, whose value is the
        // very inner object that was passed in.
        MessagingClientEventEncoder.INSTANCE.encode(new MessagingClientEvent(inner), context);
        FieldDescriptor descriptor = (FieldDescriptor) added.get(0);
        assertEquals("messagingClientEvent", descriptor.name);
        assertEquals(1, ((FieldTag) descriptor.properties.get(FieldTag.class)).tag());
        assertSame(inner, added.get(1));
    }

    @Test
    public void regularImmutableListShowsOnlyTheFirstSizeElements() {
        // The backing array holds three items, but size 2 limits the list to a and b.
        RegularImmutableList list = new RegularImmutableList(new Object[] {"a", "b", "c"}, 2);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
        assertEquals(Arrays.asList("a", "b"), new ArrayList<Object>(list));
        Object[] copy = new Object[3];
        // Only the visible elements are copied, and the returned count is 2, so the third slot
        // stays null.
        assertEquals(2, list.copyIntoArray(copy));
        assertArrayEquals(new Object[] {"a", "b", null}, copy);
        // Index 2 exists in the backing array but lies past the size, so it fails just as -1 does.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
    }

    @Test
    public void syncStateParcelRoundTrips() {
        Parcel parcel = Parcel.obtain();
        // Writes every field, rewinds, and reads the object back through CREATOR to compare field
        // by field.
        new SyncStateParcel(3, "sync", 1234567890123L, 42, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SyncStateParcel back = SyncStateParcel.CREATOR.createFromParcel(parcel);
        assertEquals(3, back.version);
        assertEquals("sync", back.label);
        // 1234567890123 needs more than 32 bits, so this check shows the time survives as a full
        // long.
        assertEquals(1234567890123L, back.timeMillis);
        assertEquals(42, back.count);
        assertTrue(back.enabled);
        parcel.recycle();
    }

    @Test
    public void parcelReaderSkipsUnknownIdsAndStopsAtTheObjectsEnd() {
        Parcel parcel = Parcel.obtain();
        // finishObjectHeader later closes the object begun here, using the start position returned
        // by this call.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids 7 and 8 carry values the reader has to pass over: label stays null, and only count,
        // written under id 4, is set.
        SafeParcelWriter.writeLong(parcel, 7, 99L);
        SafeParcelWriter.writeString(parcel, 8, "unknown");
        SafeParcelWriter.writeInt(parcel, 4, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // This int lies outside the object, after its end.
        parcel.writeInt(-1);
        parcel.setDataPosition(0);
        SyncStateParcel back = SyncStateParcel.CREATOR.createFromParcel(parcel);
        assertEquals(5, back.count);
        assertNull(back.label);
        // Reading -1 here proves the reader stopped exactly at the object's end and did not
        // consume the trailing int.
        assertEquals(-1, parcel.readInt());

        parcel.setDataPosition(0);
        // Overwrites the first header int with a value the reader rejects, so creation throws
        // IllegalArgumentException.
        parcel.writeInt(0xFFFF0000 | 1234);
        parcel.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> SyncStateParcel.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    // Native graphics: the legacy Typeface shadow does not keep weight and italic.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontCallbackAppliesTheStyledTypefaceWhileTheTargetLives() {
        // Attached, since View.post holds runnables back until the view is in a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        // Asks for weight 700 and style 2, which is Typeface.ITALIC, so the assertions check
        // weight and italic.
        TextViewFontCallback callback = new TextViewFontCallback(new FontTarget(view), 700, 2);
        callback.onTypefaceRetrieved(Typeface.SANS_SERIF);
        // The typeface only reaches the view once the main looper has run the posted work.
        ShadowLooper.idleMainLooper();
        assertEquals(700, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());

        Typeface before = view.getTypeface();
        // Clearing viewRef drops the target, so the later retrieval must leave the view's typeface
        // as it was.
        callback.viewRef.clear();
        callback.onTypefaceRetrieved(Typeface.MONOSPACE);
        ShadowLooper.idleMainLooper();
        assertSame(before, view.getTypeface());
    }

    @Test
    public void valuesCollectionIsALiveViewOfTheMap() {
        // Keys k0 to k3 map to 1, 2, 1, 3, and the toArray checks below show values coming back in
        // that key order.
        ArrayMap map = mapOf(1, 2, 1, 3);
        ValuesCollection values = new ValuesCollection(map);
        assertTrue(values.contains(2));
        assertFalse(values.contains(9));
        Iterator it = values.iterator();
        // Calling remove before any next has no current element to remove, so it throws.
        assertThrows(IllegalStateException.class, it::remove);
        // Two calls to next reach the value 2, which remove then deletes from the map; iteration
        // continues with the 1 after it.
        it.next();
        it.next();
        it.remove();
        assertEquals(1, it.next());
        assertArrayEquals(new Object[] {1, 1, 3}, values.toArray());
        // A single entry holding 1 is removed, not every such entry, which leaves 1 and 3.
        assertTrue(values.remove(1));
        assertArrayEquals(new Object[] {1, 3}, values.toArray());
        // The given array is longer than the two values, so the slot right after them is set to
        // null, as Collection.toArray requires.
        assertArrayEquals(new Integer[] {1, 3, null}, values.toArray(new Integer[] {7, 7, 7}));
        values.clear();
        // Clearing the values empties the backing map, which shows the collection writes through
        // to it.
        assertTrue(map.isEmpty());
    }

    @Test
    public void removeAllAndRetainAllHandleAdjacentMatches() {
        // Matches sit next to each other, so removing one must not skip the neighbour that moves
        // into its place.
        ValuesCollection values = new ValuesCollection(mapOf(1, 1, 2, 1, 1));
        assertTrue(values.removeAll(Arrays.asList(1)));
        assertArrayEquals(new Object[] {2}, values.toArray());
        values = new ValuesCollection(mapOf(2, 2, 1, 2, 2));
        assertTrue(values.retainAll(Arrays.asList(1)));
        assertArrayEquals(new Object[] {1}, values.toArray());
        // Only 1 remains, so nothing is dropped and retainAll reports no change.
        assertFalse(values.retainAll(Arrays.asList(1)));
    }

    /**
     * Keys follow argument order as k0, k1 and so on, so each test can predict which key holds
     * each value.
     */
    private static ArrayMap mapOf(Object... values) {
        ArrayMap map = new ArrayMap();
        for (int i = 0; i < values.length; i++) {
            map.put("k" + i, values[i]);
        }
        return map;
    }
}
