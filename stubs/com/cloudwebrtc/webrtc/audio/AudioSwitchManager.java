// Stand-in for the WebRTC plugin's audio switch manager (a device API, not rebuilt): records which call reached it.
package com.cloudwebrtc.webrtc.audio;

import java.util.ArrayList;
import java.util.List;

public final class AudioSwitchManager {
    public final List<String> calls = new ArrayList<>();
    public Class<?> deviceClass;

    public static void a(AudioSwitchManager manager, Class<?> deviceClass) {
        manager.calls.add("a");
        manager.deviceClass = deviceClass;
    }

    public static void d(AudioSwitchManager manager) {
        manager.calls.add("d");
    }

    public static void e(AudioSwitchManager manager) {
        manager.calls.add("e");
    }

    public static void f(AudioSwitchManager manager) {
        manager.calls.add("f");
    }

    public static void g(AudioSwitchManager manager) {
        manager.calls.add("g");
    }
}
