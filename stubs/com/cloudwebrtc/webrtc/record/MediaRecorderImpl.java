// Stand-in for the WebRTC plugin's media recorder (a device API, not rebuilt): keeps and runs the Runnable handed to it.
package com.cloudwebrtc.webrtc.record;

public final class MediaRecorderImpl {
    public Runnable received;

    public static void a(MediaRecorderImpl recorder, Runnable runnable) {
        recorder.received = runnable;
        runnable.run();
    }
}
