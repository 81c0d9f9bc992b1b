// Stand-in for the store's billing client (Play Billing): only the members the app calls.
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>) {

    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()

        fun setSkusList(skusList: List<String>): Builder {
            this.skusList = skusList
            return this
        }

        /**
         * The catalogue holds in-app products only, so the type selects nothing.
         */
        fun setType(type: String): Builder {
            return this
        }

        fun build(): SkuDetailsParams {
            return SkuDetailsParams(skusList)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
