/*
 * Builds the navigation actions leaving the add/edit pager. One goes to the timers list with no
 * arguments; the other goes to the cycle editor and carries an optional cycle and a title in its
 * bundle.
 */
package com.tallaza.timer1.ui.addedittimer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerCycle

import java.io.Serializable

/**
 * The private constructor means instances are never made; only the companion functions are used.
 */
class PagerAddEditTimerFragmentDirections private constructor() {
    private data class ActionAddTimerFragmentToAddCycleFragment(
            val cycle: ComplexTimerCycle?,
            val dynamicTitle: String
    ) : NavDirections {
        /**
         * The action id must match the navigation graph entry the controller looks up.
         */
        override fun getActionId(): Int = R.id.action_addTimerFragment_to_addCycleFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The cycle's runtime interface picks the put call. A null cycle still writes the key,
            // for a new cycle with nothing to prefill.
            if (Parcelable::class.java.isAssignableFrom(ComplexTimerCycle::class.java)) {
                result.putParcelable("cycle", this.cycle as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ComplexTimerCycle::class.java)) {
                result.putSerializable("cycle", this.cycle as Serializable?)
            } else {
                throw UnsupportedOperationException(ComplexTimerCycle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("dynamicTitle", this.dynamicTitle)
            return result
        }
    }

    companion object {
        /**
         * Carries no bundle; only the destination changes.
         */
        fun actionAddTimerFragmentToTimersFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_addTimerFragment_to_timersFragment)

        fun actionAddTimerFragmentToAddCycleFragment(
            cycle: ComplexTimerCycle?,
            dynamicTitle: String
        ): NavDirections = ActionAddTimerFragmentToAddCycleFragment(cycle, dynamicTitle)
    }
}
