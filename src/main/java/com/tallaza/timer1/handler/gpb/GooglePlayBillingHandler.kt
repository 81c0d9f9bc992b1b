/*
 * Connects to Google Play billing as soon as the object is built. Once setup succeeds, it saves
 * the SKUs from the in-app purchase history through PrefUtil, appends the details of both product
 * IDs to the caller's skuItems list, and then calls listener.skuDone(). onPurchaseClicked starts a
 * purchase flow. Its outcome comes back through onPurchasesUpdated, which acknowledges each
 * completed purchase and shows a thank-you toast. The skuItems list is shared with the caller, and
 * this class only ever appends to it.
 */
package com.tallaza.timer1.handler.gpb

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.tallaza.timer1.util.PrefUtil

class GooglePlayBillingHandler(private val context: Context,
                               private val skuItems: MutableList<SkuDetails>,
                               private val listener: OnSkuQueryDoneListener): PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    private val productIdsList = listOf(COFFEE, DOUGHNUT)

    //  initialize the private billing client variable with BillingClient.newBuilder()
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * This runs after the property initializers above, so billingClient already exists when
     * startConnection uses it.
     */
    init {
        startConnection()
    }

    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup returns any non-OK code, neither query runs and skuDone is never
                // called.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadProducts()
                    querySkuDetails()
                }
            }
            // Each disconnect shows a toast and reconnects at once, with no delay or retry limit.
            // Every later successful setup runs both queries again.
            override fun onBillingServiceDisconnected() {
                Toast.makeText(context, "Service Disconnected...", Toast.LENGTH_SHORT).show()
                // Try to restart the connection right away.
                startConnection()
            }
        })
    }

    private fun loadProducts() {
        // read the existing purchase history
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
    }

    private fun querySkuDetails() {
        if (productIdsList.isEmpty())
            return
        //for future use of getting product detail obj
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsParamsBuilder.setSkusList(productIdsList)
            .setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(),
        object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                // skuDone fires on any OK response, even an empty one, but not on an error. Each
                // successful setup, including one after a reconnect, appends another set of
                // details to skuItems.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    //add all the details into the skuItems list
                    if (!skuDetailsList.isNullOrEmpty()) {
                        skuDetailsList.forEachIndexed { _: Int, skuItem: SkuDetails ->
                            skuItems.add(skuItem)
                        }
                    }
                    //inform the listener that the skuItems list is ready for use
                    listener.skuDone()
                }
            }
        })
    }

    /**
     * The context passed to the constructor must be an Activity, otherwise this cast throws a
     * ClassCastException.
     */
    fun onPurchaseClicked(item: SkuDetails) {
        //creating an obj of billingflowparams and adding the details of the product
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(item)
            .build()

        //every purchase can be launched by a launch billing flow method on the billing client
        billingClient.launchBillingFlow(context as Activity, billingFlowParams)
    }

    //This method is our callback method
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed results and a null purchase list are ignored without feedback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchases in any other state, such as PENDING, are neither acknowledged nor reported
        // here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase.
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            val msg = "Yummy... " + "Thank you."
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    }

    /**
     * This is the callback for the history query started in loadProducts. It passes each record's
     * sku to PrefUtil, one call per record, and ignores non-OK results and empty history.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        history: MutableList<PurchaseHistoryRecord>?
    ) {
        val responseCode = billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (!history.isNullOrEmpty()) {
                // Process the list of purchase history
                for(purchase in history) {
                    PrefUtil.setHistoryPurchase(context, purchase.sku)
                }
            }
        }
    }

    /**
     * These two IDs make up productIdsList, which is the full set of SKUs that querySkuDetails
     * requests.
     */
    companion object {

        private const val COFFEE = "com.tallaza.timer1.buymeacoffee"
        private const val DOUGHNUT = "com.tallaza.timer1.buymeadoughnut"
    }

    /**
     * The caller learns through skuDone that skuItems has been filled and can now be shown or
     * bought from.
     */
    interface OnSkuQueryDoneListener {
        fun skuDone()
    }
}
