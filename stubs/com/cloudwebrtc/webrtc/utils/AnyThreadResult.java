// Stand-in for the WebRTC plugin's thread-safe method result (host side, not rebuilt): keeps the value handed to it.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadResult {
    public Object received;

    public static void b(AnyThreadResult result, Object value) {
        result.received = value;
    }
}
