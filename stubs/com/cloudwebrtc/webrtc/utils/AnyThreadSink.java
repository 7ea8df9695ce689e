// Stand-in for the WebRTC plugin's thread-safe event sink (host side, not rebuilt): keeps the event handed to it.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadSink {
    public Object received;

    public static void a(AnyThreadSink sink, Object event) {
        sink.received = event;
    }
}
