// Stand-in for the store's billing client (Play Billing): only the members the app calls.
package com.android.billingclient.api

class Purchase(val purchaseToken: String, val purchaseState: Int) {

    object PurchaseState {
        const val PURCHASED = 1
    }
}
