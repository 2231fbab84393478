/*
 * Pairs a TaskCompletionSource with a wrapper around its task. Whoever completes ready triggers
 * every callback added through zzf, because zzf passes the callback to addOnCompleteListener,
 * which fires on success, failure or cancellation.
 */
package provider

import callbacks.ReadyCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** A connection to a provider; [ready] completes [task] when the provider is ready. */
class ProviderHandle {
    val ready = TaskCompletionSource<Any?>()
    val task = ReadyTask(ready.task)
}

/** The provider's ready task; zzf adds a completion callback. */
class ReadyTask(private val task: Task<Any?>) {
    fun zzf(callback: ReadyCallback) {
        task.addOnCompleteListener(callback)
    }
}
