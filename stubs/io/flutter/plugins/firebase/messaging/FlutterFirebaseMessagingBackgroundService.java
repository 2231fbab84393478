// Stand-in for the Flutter Firebase Messaging background service (io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService): holds its background executor.
package io.flutter.plugins.firebase.messaging;

public class FlutterFirebaseMessagingBackgroundService {
    /** The background executor; null until the background isolate has started. */
    public static FlutterFirebaseMessagingBackgroundExecutor i;
}
