/*
 * Carries one required historyId string into HistoryDetailsFragment and converts it to and from a
 * Bundle under the key "historyId".
 */
package com.tallaza.timer1.ui.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(
    val historyId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("historyId", historyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            // Set before reading, so the Bundle can unpack its contents with this app's classes.
            bundle.setClassLoader(HistoryDetailsFragmentArgs::class.java.classLoader)
            val __historyId : String
            // Rejects both a missing key and a null value with IllegalArgumentException, so any
            // instance built here has a non-null id.
            if (bundle.containsKey("historyId")) {
                __historyId = bundle.getString("historyId") ?:
                        throw IllegalArgumentException("Argument \"historyId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__historyId)
        }
    }
}
