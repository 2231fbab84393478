// Stand-in for the Flutter Firebase Messaging background executor (io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor): no Dart engine here; it keeps each message intent and counts the latch down.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public final List<Intent> handled = new ArrayList<>();

    /** Hands the message in [intent] to the background handler, then counts [latch] down. */
    public void i0(Intent intent, CountDownLatch latch) {
        synchronized (handled) {
            handled.add(intent);
        }
        // Counts down at once and runs no Dart handler; the plugin counts down only after the Dart
        // side replies.
        if (latch != null) latch.countDown();
    }
}
