/*
 * Builds the navigation action from the history list to HistoryDetailsFragment and stores
 * historyId under the same key that HistoryDetailsFragmentArgs.fromBundle reads.
 */
package com.tallaza.timer1.ui.history

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.timer1.R

class HistoryFragmentDirections private constructor() {
    private data class ActionHistoryToHistoryDetailsFragment(
        val historyId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_history_to_historyDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("historyId", this.historyId)
                return result
            }
    }

    companion object {
        /**
         * The only way to get this action; callers see just NavDirections and never the private
         * class.
         */
        fun actionHistoryToHistoryDetailsFragment(historyId: String): NavDirections =
                ActionHistoryToHistoryDetailsFragment(historyId)
    }
}
