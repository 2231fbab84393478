/*
 * When a provider task completes, routes its result or its exception to the adapter's current
 * delegate, if there is one.
 */
package callbacks

import app.orientation.ObjectAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import handlers.ReadyHandler

/** Hands a completed provider task's result, or its error, to the adapter's ReadyHandler. */
class ReadyCallback(private val adapter: ObjectAdapter) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // A null delegate drops the outcome; a delegate of any other type throws
        // ClassCastException.
        val handler = adapter.delegate as ReadyHandler? ?: return
        if (task.isSuccessful) handler.onReady(task.result) else handler.onError(task.exception)
    }
}
