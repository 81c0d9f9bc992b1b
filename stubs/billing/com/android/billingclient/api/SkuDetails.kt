// Stand-in for the store's billing client (Play Billing): only the members the app calls.
package com.android.billingclient.api

/**
 * One product of the catalogue, as Gson reads it from catalogue.json.
 */
class SkuDetails(val sku: String, val title: String, val description: String, val price: String)
