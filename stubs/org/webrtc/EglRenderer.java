// Stand-in for WebRTC's EGL renderer (native, not rebuilt): runs the Runnable and counts down the latch handed to it.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class EglRenderer {
    public Runnable runnable;
    public CountDownLatch latch;

    public static void a(EglRenderer renderer, Runnable runnable) {
        renderer.runnable = runnable;
        runnable.run();
    }

    public static void d(EglRenderer renderer, CountDownLatch latch) {
        renderer.latch = latch;
        latch.countDown();
    }
}
