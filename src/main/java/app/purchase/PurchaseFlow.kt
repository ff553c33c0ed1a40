/*
 * A purchase flow exposes its billing client, and process takes a force flag. CompletedJob is one
 * shared marker object.
 */
package app.purchase

/** A purchase flow that a collector processes again unless its billing client's job completed. */
interface PurchaseFlow {
    val billingClient: BillingJobs

    fun process(force: Boolean)
}

/** A billing client's jobs: [currentJob] is the one that runs now, [CompletedJob] once it ended. */
interface BillingJobs {
    fun currentJob(): Any
}

/** What [BillingJobs.currentJob] answers once its job has completed. */
data object CompletedJob
