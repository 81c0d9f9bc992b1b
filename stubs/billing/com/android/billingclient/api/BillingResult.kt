// Stand-in for the store's billing client (Play Billing): only the members the app calls.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)
