/*
 * Serializes local-store work: the method lock lets only one transaction run at a time, and each
 * is logged by its label first.
 */
package app.local

import logging.Logger

/** Runs local-store work one transaction at a time. */
class TransactionRunner {
    @Synchronized
    fun runTransaction(task: Runnable, label: String) {
        Logger.log(1, "Persistence", "Starting transaction: %s", label)
        task.run()
    }
}
