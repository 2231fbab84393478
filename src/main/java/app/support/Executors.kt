package app.support

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Runs [task] on this executor. */
fun ExecutorService.submitTask(task: () -> Unit): Future<*> = submit(Runnable(task))
