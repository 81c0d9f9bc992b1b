/*
 * Builds the NavDirections that leave the timer screen. One goes to the timer list with no
 * arguments; the other goes to the add-timer screen with an action string, optional timers and a
 * title. The private constructor leaves the companion factories as the only way to get them.
 */
package com.tallaza.timer1.ui.timerclock

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer

import java.io.Serializable

class TimerClockFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal arguments compare equal.
     */
    private data class ActionTimerClockFragmentToAddTimerFragment(
        val action: String,
        val simpleTimer: SimpleTimer?,
        val complexTimer: ComplexTimerWithCycles?,
        val dynamicTitle: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_timerClockFragment_to_addTimerFragment

        /**
         * The keys written here are the names the add-timer destination reads back. Null timers
         * are still written under their keys. Unlike the arguments class, a timer type that is
         * neither Parcelable nor Serializable throws instead of being skipped.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("action", this.action)
                if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
                    result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
                        throw UnsupportedOperationException(
                            "${SimpleTimer::class.java.name} must implement " +
                                "Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
                    result.putParcelable("complexTimer", this.complexTimer as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
                        throw UnsupportedOperationException(
                            "${ComplexTimerWithCycles::class.java.name} must implement " +
                                "Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    result.putSerializable(
                        "complexTimer",
                        this.complexTimer as Serializable?,
                    )
                }
                result.putString("dynamicTitle", this.dynamicTitle)
                return result
            }
    }

    companion object {
        /**
         * This action carries no arguments, so ActionOnlyNavDirections holds just the action id.
         */
        fun actionTimerClockFragmentToTimersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_timerClockFragment_to_timersFragment)

        fun actionTimerClockFragmentToAddTimerFragment(
            action: String,
            simpleTimer: SimpleTimer?,
            complexTimer: ComplexTimerWithCycles?,
            dynamicTitle: String,
        ): NavDirections = ActionTimerClockFragmentToAddTimerFragment(
            action,
            simpleTimer,
            complexTimer,
            dynamicTitle,
        )
    }
}
