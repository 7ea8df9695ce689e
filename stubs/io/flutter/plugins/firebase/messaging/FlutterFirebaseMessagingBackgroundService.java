// Stand-in for the messaging plugin's background service: only its static executor n is used.
package io.flutter.plugins.firebase.messaging;

public final class FlutterFirebaseMessagingBackgroundService {
    public static FlutterFirebaseMessagingBackgroundExecutor n = new FlutterFirebaseMessagingBackgroundExecutor();
}
