/*
 * Runs a billing-client purchases query and passes the answer to a PurchasesTask.
 */
package app.billing

import com.android.billingclient.api.BillingClient

/** Queries the billing client and hands each answer to its purchases task. */
class BillingClientWrapper(private val client: BillingClient) {
    /** Queries the purchases of [type], then runs [onDone] with them. */
    fun queryPurchases(type: ProductType, onDone: PurchasesTask) {
        // The result is stored on the task before run() is called, so the task reads the fresh
        // list.
        onDone.purchases = client.queryPurchases(type.code)
        onDone.run()
    }
}

/** Key under which the crash guard disables billing. */
class BillingSession

/** Billing product types and their client codes. */
enum class ProductType(val code: String) { SUBS("subs") }
