/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a case number
 * and two untyped objects, and run() casts them to the types that case needs before performing one
 * action. Callers must pair each taskType with matching target and argument types, or the casts
 * throw ClassCastException. Some cases complete futures, task results or channel results, some
 * deactivate an offline file source and then run a callback, and one draws a logo and attribution
 * onto a map snapshot and returns it as PNG bytes. Any throwable raised by a case leaves run()
 * unchanged through rethrow, without wrapping.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.record.MediaRecorderImpl;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.freightshare.freightshare_vn.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.maplibre.android.log.Logger;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.webrtc.EglRenderer;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); 0 to 28 have their own cases, and every other value goes to the
     * default typeface case.
     */
    public final int taskType;

    /**
     * Receiver or first operand of the action; its real type depends on taskType.
     */
    public final Object target;
    /**
     * Second operand; case 17 accepts null here.
     */
    public final Object argument;

    public MultiTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0:
                    AnyThreadResult.b((AnyThreadResult) this.target, this.argument);
                    return;
                case 1:
                    AnyThreadSink.a((AnyThreadSink) this.target, this.argument);
                    return;
                case 2:
                    AudioSwitchManager.a((AudioSwitchManager) this.target, (Class) this.argument);
                    return;
                case 3:
                    DeferredProvider deferred = (DeferredProvider) this.target;
                    ValueProvider provider = (ValueProvider) this.argument;
                    // A delegate still equal to the EMPTY sentinel means no provider has been
                    // supplied yet; a second call for the same object takes the else branch and
                    // reports an illegal-state error.
                    if (deferred.delegate == DeferredProvider.EMPTY) {
                        ProviderHandler handler;
                        // Reading and clearing the handler and setting the delegate happen under
                        // one lock, so another thread sees either the old pair or the new one,
                        // never a mix.
                        synchronized (deferred) {
                            handler = deferred.handler;
                            deferred.handler = null;
                            deferred.delegate = provider;
                        }
                        // getClass() only serves to throw NullPointerException when no handler was
                        // stored.
                        handler.getClass();
                    } else {
                        Errors.illegalState("provide() can be called only once.");
                    }
                    return;
                case 4:
                    ProviderSet providerSet = (ProviderSet) this.target;
                    ValueProvider setProvider = (ValueProvider) this.argument;
                    // Locking the set keeps the null check of values and the add as one step.
                    synchronized (providerSet) {
                        // While values is null the provider is queued in pending. Once values
                        // exists, the provider's value is read at once and added.
                        if (providerSet.values == null) {
                            providerSet.pending.add(setProvider);
                        } else {
                            providerSet.values.add(setProvider.get());
                        }
                    }
                    return;
                case 5:
                    PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Priority and StrictMode policy apply to the thread running this task, so
                    // both are set before the wrapped runnable starts.
                    android.os.Process.setThreadPriority(factory.priority);
                    StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                case 6:
                    TrackedEntry trackedEntry = (TrackedEntry) this.target;
                    EntryBinding entryBinding = (EntryBinding) this.argument;
                    // getClass() here only null-checks trackedEntry.
                    trackedEntry.getClass();
                    // onAttach runs before the binding is stored and onBound runs after it, so
                    // onBound can already read trackedEntry.binding.
                    entryBinding.onAttach.run();
                    trackedEntry.binding = entryBinding;
                    trackedEntry.onBound.run();
                    return;
                case 7:
                    EntryTracker tracker = (EntryTracker) this.target;
                    TrackedEntry entry = (TrackedEntry) this.argument;
                    synchronized (tracker) {
                        // The copy is taken before the entry is added, so the loop at the end
                        // refreshes only the entries that were already active.
                        HashSet hashSet = new HashSet((HashSet) tracker.activeEntries);
                        ((HashSet) tracker.pendingEntries).remove(entry);
                        ((HashSet) tracker.activeEntries).add(entry);
                        EntryBinding binding = entry.binding;
                        BindingSource source;
                        // With no binding, no source, or a source whose target is not active, the
                        // entry's key mapping is dropped from entriesByKey; a null key is skipped.
                        if (binding == null || (source = binding.source) == null || !((BindingTarget) source.target).isActive()) {
                            EntryBinding currentBinding = entry.binding;
                            if ((currentBinding != null ? currentBinding.key() : null) != null) {
                                HashMap hashMap = (HashMap) tracker.entriesByKey;
                                EntryBinding keyBinding = entry.binding;
                                hashMap.remove(keyBinding != null ? keyBinding.key() : null);
                            }
                        }
                        // The newly active entry is refreshed first, then each entry that was
                        // active before it, all still under the tracker lock.
                        tracker.refresh(entry);
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            tracker.refresh((TrackedEntry) it.next());
                        }
                    }
                    return;
                case 8:
                    Callable callable = (Callable) this.target;
                    FutureCompleter completer = (FutureCompleter) this.argument;
                    try {
                        Object call = callable.call();
                        ResultFuture future = (ResultFuture) completer.future;
                        // A null result is swapped for the NULL_VALUE sentinel, because null in
                        // the future's value slot means not yet completed.
                        if (call == null) {
                            call = FutureSupport.NULL_VALUE;
                        }
                        // Compare-and-set from null succeeds only for the first completion, so a
                        // future already completed elsewhere keeps its value and complete() does
                        // not run again.
                        if (FutureSupport.ATOMIC.compareAndSetValue(future, null, call)) {
                            FutureSupport.complete(future);
                        }
                    } catch (Exception e) {
                        // Any exception from call() fails the completer and does not escape run().
                        completer.fail(e);
                    }
                    return;
                case 9:
                    EglRenderer.a((EglRenderer) this.target, (Runnable) this.argument);
                    return;
                case 10:
                    EglRenderer.d((EglRenderer) this.target, (CountDownLatch) this.argument);
                    return;
                case 11:
                    ((ServiceStarter) this.target).start((Intent) this.argument);
                    return;
                case 12:
                    String appName = (String) this.target;
                    TaskCompletion completion = (TaskCompletion) this.argument;
                    try {
                        AppHandle handle = AppHandle.forName(appName);
                        try {
                            // An IllegalStateException from delete() is swallowed, so the
                            // completion still gets a null result. Failures from forName or other
                            // exceptions go to setException.
                            handle.delete();
                        } catch (IllegalStateException ignored) {
                        }
                        completion.setResult(null);
                        return;
                    } catch (Exception deleteError) {
                        completion.setException(deleteError);
                        return;
                    }
                case 13:
                    Intent messageIntent = (Intent) this.target;
                    CountDownLatch latch = (CountDownLatch) this.argument;
                    FlutterFirebaseMessagingBackgroundService.n.o(messageIntent, latch);
                    return;
                case 14:
                    ResultRelay relay = (ResultRelay) this.target;
                    Object value = this.argument;
                    ((ResultRelay) relay.delegate).success(value);
                    return;
                case 15:
                    ValueSource valueSource = (ValueSource) this.target;
                    TaskCompletion taskCompletion = (TaskCompletion) this.argument;
                    try {
                        // Either the computed value or the thrown exception is handed to the
                        // completion, so exactly one of the two is set.
                        taskCompletion.setResult(valueSource.compute());
                        return;
                    } catch (Exception computeError) {
                        taskCompletion.setException(computeError);
                        return;
                    }
                case 16:
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    // Passing false reports the job as finished with no reschedule.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
                case 17:
                    Runnable first = (Runnable) this.target;
                    Runnable second = (Runnable) this.argument;
                    // Each runnable runs only if it is non-null, and first always runs before
                    // second.
                    if (first != null) {
                        first.run();
                    }
                    if (second != null) {
                        second.run();
                        return;
                    }
                    return;
                case 18:
                    MapSnapshotter mapSnapshotter = (MapSnapshotter) this.target;
                    MapSnapshot mapSnapshot = (MapSnapshot) this.argument;
                    // Nothing happens unless field d holds a SnapshotRequest. It is cleared at the
                    // end, so running the same snapshot again does nothing.
                    if (mapSnapshotter.d != null) {
                        Bitmap bitmap = mapSnapshot.getBitmap();
                        Canvas canvas = new Canvas(bitmap);
                        Context context = mapSnapshotter.a;
                        // Density is truncated before the multiply, so a density of 2.75 gives 2 *
                        // 4 = 8 pixels.
                        int marginPx = ((int) context.getResources().getDisplayMetrics().density) * 4;
                        Bitmap logoBitmap = null;
                        Drawable drawable = context.getResources().getDrawable(R.drawable.maplibre_logo_icon, null);
                        if (drawable != null) {
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            int intrinsicHeight = drawable.getIntrinsicHeight();
                            if (drawable instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                if (bitmapDrawable.getBitmap() == null) {
                                    Errors.illegalArgument("bitmap is null");
                                    return;
                                }
                                // A BitmapDrawable whose bitmap already matches its intrinsic size
                                // is reused as is; otherwise the bitmap is rescaled to that size.
                                if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                                    logoBitmap = bitmapDrawable.getBitmap();
                                } else {
                                    logoBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                                }
                            } else {
                                // Other drawables are painted into a new ARGB_8888 bitmap at
                                // intrinsic size. Their bounds are saved first and put back
                                // afterwards, so drawing leaves the drawable unchanged.
                                Rect bounds = drawable.getBounds();
                                int left = bounds.left;
                                int top = bounds.top;
                                int right = bounds.right;
                                int bottom = bounds.bottom;
                                logoBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                                drawable.draw(new Canvas(logoBitmap));
                                drawable.setBounds(left, top, right, bottom);
                            }
                        }
                        // Null-check: a null drawable leaves logoBitmap null and fails here.
                        logoBitmap.getClass();
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        // Integer ratios between the screen and the snapshot size
                        float widthRatio = displayMetrics.widthPixels / bitmap.getWidth();
                        // Both ratios use integer division before becoming float, so a
                        // 1080-pixel-wide screen over a 512-pixel-wide snapshot gives 2, not 2.11.
                        float heightRatio = displayMetrics.heightPixels / bitmap.getHeight();
                        float scaledWidth = ((float) logoBitmap.getWidth()) / widthRatio;
                        float scaledHeight = ((float) logoBitmap.getHeight()) / heightRatio;
                        // This works out to 2 / max(widthRatio, heightRatio). Ratios 2 and 3 give
                        // 0.667, which is kept. A ratio of 1 gives 2, which is capped at 1. A
                        // ratio of 4 gives 0.5, which is raised to 0.6.
                        float scale = Math.min(scaledWidth / ((float) logoBitmap.getWidth()), scaledHeight / ((float) logoBitmap.getHeight())) * 2.0f;
                        if (scale > 1.0f) {
                            scale = 1.0f;
                        } else if (scale < 0.6f) {
                            scale = 0.6f;
                        }
                        Matrix matrix = new Matrix();
                        // The same uniform scale is applied to the regular logo and the helmet
                        // logo.
                        matrix.postScale(scale, scale);
                        Bitmap helmetBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.maplibre_logo_helmet, null);
                        Bitmap scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                        scaledLogo.getClass();
                        Bitmap scaledHelmet = Bitmap.createBitmap(helmetBitmap, 0, 0, helmetBitmap.getWidth(), helmetBitmap.getHeight(), matrix, true);
                        scaledHelmet.getClass();
                        // Two attribution views are built with the same scale, one per boolean.
                        // The candidate's useSecondaryAttribution decides which one is drawn.
                        TextView primaryView = mapSnapshotter.a(mapSnapshot, false, scale);
                        TextView secondaryView = mapSnapshotter.a(mapSnapshot, true, scale);
                        float margin = (float) marginPx;
                        SnapshotLayout layout = new SnapshotLayout();
                        layout.snapshot = bitmap;
                        layout.logo = scaledLogo;
                        layout.helmetLogo = scaledHelmet;
                        layout.primaryAttribution = primaryView;
                        layout.secondaryAttribution = secondaryView;
                        layout.margin = margin;
                        // Slot kinds are tried in the order 0, 1, 5, 6, 2, 4, 3 and the first that
                        // fits wins. Kinds 0 and 5 pair the regular or helmet logo with the
                        // primary attribution within 80 percent of the width. Kinds 1 and 6 pair
                        // them with the secondary attribution within the full width. Kinds 2 and 4
                        // drop the logo. Kind 3 always succeeds with neither, so layoutCandidate
                        // is non-null after the loop.
                        LogoSlot[] logoSlotArr = {new LogoSlot(0), new LogoSlot(1), new LogoSlot(5), new LogoSlot(6), new LogoSlot(2), new LogoSlot(4), new LogoSlot(3)};
                        LayoutCandidate layoutCandidate = null;
                        Iterator slotIterator = Arrays.asList(logoSlotArr).iterator();
                        while (true) {
                            if (!slotIterator.hasNext()) {
                                break;
                            }
                            LogoSlot logoSlot = (LogoSlot) slotIterator.next();
                            switch (logoSlot.kind) {
                                case 0: {
                                    Bitmap slotLogo = layout.logo;
                                    float logoWidth = (float) slotLogo.getWidth();
                                    float slotMargin = layout.margin;
                                    // The required width is the attribution plus three margins
                                    // plus the logo. With attribution 300, margin 8 and logo 80
                                    // that is 404, which is over the 400 allowed on a
                                    // 500-pixel-wide snapshot ((500 * 8) / 10), so this slot
                                    // returns null.
                                    float requiredWidth = ((float) layout.primaryAttribution.getMeasuredWidth()) + slotMargin + (slotMargin * 2.0f + logoWidth);
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    if (requiredWidth <= ((float) ((snapshotBitmap.getWidth() * 8) / 10))) {
                                        layoutCandidate = new LayoutCandidate(slotLogo, SnapshotLayout.attributionPosition(snapshotBitmap, layout.primaryAttribution, slotMargin), false);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                                case 1: {
                                    Bitmap slotLogo = layout.logo;
                                    float logoWidth = (float) slotLogo.getWidth();
                                    float slotMargin = layout.margin;
                                    float requiredWidth = ((float) layout.secondaryAttribution.getMeasuredWidth()) + slotMargin + (slotMargin * 2.0f + logoWidth);
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    if (requiredWidth <= ((float) snapshotBitmap.getWidth())) {
                                        layoutCandidate = new LayoutCandidate(slotLogo, SnapshotLayout.attributionPosition(snapshotBitmap, layout.secondaryAttribution, slotMargin), true);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                                case 2: {
                                    float measuredWidth = (float) layout.primaryAttribution.getMeasuredWidth();
                                    float slotMargin = layout.margin;
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    // Without a logo only two margins are added to the attribution
                                    // width.
                                    if (measuredWidth + slotMargin + slotMargin <= ((float) ((snapshotBitmap.getWidth() * 8) / 10))) {
                                        layoutCandidate = new LayoutCandidate(null, SnapshotLayout.attributionPosition(snapshotBitmap, layout.primaryAttribution, slotMargin), false);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                                case 3:
                                    layoutCandidate = new LayoutCandidate(null, null, false);
                                    break;
                                case 4: {
                                    float measuredWidth = (float) layout.secondaryAttribution.getMeasuredWidth();
                                    float slotMargin = layout.margin;
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    if (measuredWidth + slotMargin + slotMargin <= ((float) snapshotBitmap.getWidth())) {
                                        layoutCandidate = new LayoutCandidate(null, SnapshotLayout.attributionPosition(snapshotBitmap, layout.secondaryAttribution, slotMargin), true);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                                case 5: {
                                    Bitmap slotLogo = layout.helmetLogo;
                                    float logoWidth = (float) slotLogo.getWidth();
                                    float slotMargin = layout.margin;
                                    float requiredWidth = ((float) layout.primaryAttribution.getMeasuredWidth()) + slotMargin + (slotMargin * 2.0f + logoWidth);
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    if (requiredWidth <= ((float) ((snapshotBitmap.getWidth() * 8) / 10))) {
                                        layoutCandidate = new LayoutCandidate(slotLogo, SnapshotLayout.attributionPosition(snapshotBitmap, layout.primaryAttribution, slotMargin), false);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                                default: {
                                    float logoWidth = (float) layout.helmetLogo.getWidth();
                                    float slotMargin = layout.margin;
                                    float requiredWidth = ((float) layout.secondaryAttribution.getMeasuredWidth()) + slotMargin + (slotMargin * 2.0f + logoWidth);
                                    Bitmap snapshotBitmap = layout.snapshot;
                                    if (requiredWidth <= ((float) snapshotBitmap.getWidth())) {
                                        layoutCandidate = new LayoutCandidate(layout.helmetLogo, SnapshotLayout.attributionPosition(snapshotBitmap, layout.secondaryAttribution, slotMargin), true);
                                        break;
                                    }
                                    layoutCandidate = null;
                                    break;
                                }
                            }

                            // The first non-null candidate ends the scan, so later slots are never
                            // evaluated.
                            if (layoutCandidate != null) {
                                break;
                            }
                        }
                        layout.useSecondaryAttribution = layoutCandidate.useSecondaryAttribution;
                        if (mapSnapshot.isShowLogo()) {
                            Bitmap snapshotImage = mapSnapshot.getBitmap();
                            Bitmap candidateLogo = layoutCandidate.logo;
                            if (candidateLogo != null) {
                                // The logo is drawn at the left margin, with its bottom edge
                                // marginPx above the bottom of the snapshot. It is drawn only when
                                // isShowLogo is set and the chosen slot has a logo.
                                canvas.drawBitmap(candidateLogo, margin, (float) ((snapshotImage.getHeight() - candidateLogo.getHeight()) - marginPx), null);
                            }
                        }
                        if (mapSnapshot.isShowAttribution()) {
                            PointF pointF = layoutCandidate.attributionPosition;
                            // A null position means only kind 3 fitted, so the attributions are
                            // logged rather than drawn.
                            if (pointF != null) {
                                // save/restore limits the translation to this one attribution
                                // draw.
                                canvas.save();
                                canvas.translate(pointF.x, pointF.y);
                                if (layout.useSecondaryAttribution) {
                                    layout.secondaryAttribution.draw(canvas);
                                } else {
                                    layout.primaryAttribution.draw(canvas);
                                }
                                canvas.restore();
                            } else {
                                Bitmap fullBitmap = mapSnapshot.getBitmap();
                                int snapshotWidth = fullBitmap.getWidth();
                                int snapshotHeight = fullBitmap.getHeight();
                                String[] attributions = mapSnapshot.getAttributions();
                                attributions.getClass();
                                StringBuilder sb = new StringBuilder();
                                sb.append("");
                                int length = attributions.length;
                                int count = 0;
                                int index = 0;
                                while (index < length) {
                                    String attribution = attributions[index];
                                    count++;
                                    // The separator is added from the second element on, so ["A",
                                    // "B"] becomes "A, B".
                                    if (count > 1) {
                                        sb.append(", ");
                                    }
                                    Strings.appendElement(sb, attribution, null);
                                    index++;
                                }
                                sb.append("");
                                Logger.e("Mbgl-MapSnapshotter", "Could not generate attribution for snapshot size: " + snapshotWidth + " x " + snapshotHeight + ". You are required to provide your own attribution for the used sources: " + sb.toString());
                            }
                        }
                        SnapshotRequest request = mapSnapshotter.d;
                        request.getClass();
                        // The controller's active snapshotter is cleared before the PNG result is
                        // delivered.
                        request.controller.activeSnapshotter = null;
                        Bitmap resultBitmap = mapSnapshot.getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        request.result.success(byteArrayOutputStream.toByteArray());
                        // Both d and e are cleared, so neither this success path nor the error
                        // case 19 fires again for this request.
                        mapSnapshotter.d = null;
                        mapSnapshotter.e = null;
                        return;
                    }
                    return;
                case 19:
                    MapSnapshotter failedSnapshotter = (MapSnapshotter) this.target;
                    String errorMessage = (String) this.argument;
                    SnapshotRequest errorRequest = failedSnapshotter.e;
                    // Runs only when field e holds a request. It reports the error code
                    // SNAPSHOT_ERROR with the message and clears both fields.
                    if (errorRequest != null) {
                        errorRequest.controller.activeSnapshotter = null;
                        errorRequest.result.error("SNAPSHOT_ERROR", errorMessage, null);
                        failedSnapshotter.d = null;
                        failedSnapshotter.e = null;
                        return;
                    }
                    return;
                case 20:
                    MediaRecorderImpl.a((MediaRecorderImpl) this.target, (Runnable) this.argument);
                    return;
                case 21:
                    OfflineErrorHandler errorHandler = (OfflineErrorHandler) this.target;
                    String errorText = (String) this.argument;
                    errorHandler.onError(errorText);
                    return;
                case 22:
                    OfflineManager fileSourceManager = (OfflineManager) this.target;
                    OfflineManager.FileSourceCallback fileSourceCallback = (OfflineManager.FileSourceCallback) this.argument;
                    // In cases 22 to 25 the file source is deactivated before the callback runs.
                    fileSourceManager.fileSource.deactivate();
                    fileSourceCallback.onSuccess();
                    return;
                case 23:
                    OfflineManager successManager = (OfflineManager) this.target;
                    SuccessCallback successCallback = (SuccessCallback) this.argument;
                    successManager.fileSource.deactivate();
                    successCallback.onSuccess();
                    return;
                case 24:
                    OfflineManager completionManager = (OfflineManager) this.target;
                    CompletionCallback completionCallback = (CompletionCallback) this.argument;
                    completionManager.fileSource.deactivate();
                    completionCallback.onSuccess();
                    return;
                case 25:
                    OfflineRegion offlineRegion = (OfflineRegion) this.target;
                    OfflineRegion.OfflineRegionDeleteCallback offlineRegionDeleteCallback = (OfflineRegion.OfflineRegionDeleteCallback) this.argument;
                    offlineRegion.fileSource.deactivate();
                    offlineRegionDeleteCallback.onDelete();
                    // finalize() is called directly, after the delete callback has run.
                    offlineRegion.finalize();
                    return;
                case 26:
                    ((RegionStatusListener) this.target).onError((OfflineRegionError) this.argument);
                    return;
                case 27:
                    ((RegionStatusListener) this.target).onStatusChanged((OfflineRegionStatus) this.argument);
                    return;
                case 28:
                    ((RegionErrorListener) this.target).onError((String) this.argument);
                    return;
                // Handles case 29 and any other value not listed above.
                default:
                    ((TypefaceReceiver) this.target).applyTypeface((Typeface) this.argument);
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns. The throw keyword only satisfies Java's flow rules so that
            // run() needs no return afterwards.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
