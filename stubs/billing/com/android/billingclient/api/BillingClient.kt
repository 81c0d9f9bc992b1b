// Stand-in for the store's billing client (Play Billing): only the members the app calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import com.google.gson.Gson

/**
 * A store with no payment: setup, product details (from catalogue.json) and purchase history
 * answer OK, and a purchase flow ends unpaid unless a test has set [paid].
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val catalogue = BillingClient::class.java.getResourceAsStream("catalogue.json")!!
            .reader().use { Gson().fromJson(it, Array<SkuDetails>::class.java) }
        val details = catalogue.filter { it.sku in params.skusList }.toMutableList()
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), history.toMutableList())
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!paid) {
            val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
            listener.onPurchasesUpdated(result, null)
            return result
        }
        val sku = params.skuDetails.sku
        history.add(PurchaseHistoryRecord(sku))
        val purchase = Purchase("token-" + sku + "-" + history.size, Purchase.PurchaseState.PURCHASED)
        val result = BillingResult(BillingResponseCode.OK)
        listener.onPurchasesUpdated(result, mutableListOf(purchase))
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun enablePendingPurchases(): Builder {
            return this
        }

        fun build(): BillingClient {
            return BillingClient(listener!!)
        }
    }

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    companion object {
        /**
         * Set only by tests: true makes a purchase flow end paid, with an OK purchase of the sku.
         */
        @JvmStatic
        var paid = false

        /**
         * The store's record of paid purchases, kept across clients as a store account keeps it.
         */
        @JvmStatic
        val history = mutableListOf<PurchaseHistoryRecord>()

        @JvmStatic
        fun newBuilder(context: Context): Builder {
            return Builder()
        }
    }
}
