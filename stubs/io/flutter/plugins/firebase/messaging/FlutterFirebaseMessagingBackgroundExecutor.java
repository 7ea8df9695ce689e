// Stand-in for the messaging plugin's background executor (the Flutter engine, not rebuilt): keeps the intent and counts the latch down.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    public Intent intent;

    public void o(Intent intent, CountDownLatch latch) {
        this.intent = intent;
        latch.countDown();
    }
}
