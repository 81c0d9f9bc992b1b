/*
 * Builds the navigation action from the cycle screen to the add-timer screen. The private
 * constructor leaves the companion factory as the only entry point. That factory returns a private
 * data class whose getArguments packs action, simpleTimer, complexTimer and dynamicTitle into a
 * Bundle, and whose getActionId names the nav-graph action to follow.
 */
package com.tallaza.timer1.ui.addedittimer.cycle

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer

import java.io.Serializable

class AddEditCycleFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two directions with the same four arguments
     * compare equal.
     */
    private data class ActionAddCycleFragmentToAddTimerFragment(
        val action: String,
        val simpleTimer: SimpleTimer?,
        val complexTimer: ComplexTimerWithCycles?,
        val dynamicTitle: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("action", this.action)
            // Null timers are still written under their keys, so the receiving side finds each key
            // present with a null value; Parcelable wins over Serializable when a class implements
            // both.
            if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
                __result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
                __result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
            } else {
                throw UnsupportedOperationException(SimpleTimer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
                __result.putParcelable("complexTimer", this.complexTimer as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
                __result.putSerializable("complexTimer", this.complexTimer as Serializable?)
            } else {
                throw UnsupportedOperationException(ComplexTimerWithCycles::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // In AddEditCycleFragment this slot receives the source screen name, not a title.
            __result.putString("dynamicTitle", this.dynamicTitle)
            return __result
        }

        override fun getActionId(): Int = R.id.action_addCycleFragment_to_addTimerFragment
    }

    companion object {
        fun actionAddCycleFragmentToAddTimerFragment(
            action: String,
            simpleTimer: SimpleTimer?,
            complexTimer: ComplexTimerWithCycles?,
            dynamicTitle: String
        ): NavDirections =
            ActionAddCycleFragmentToAddTimerFragment(action, simpleTimer, complexTimer, dynamicTitle)
    }
}
