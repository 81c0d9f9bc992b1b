/*
 * Builds the navigation directions for the three actions that leave the timers screen: add, edit
 * and timer clock. Callers use the companion factories, which wrap their arguments in a private
 * data class. The navigation library reads getActionId to find the destination and getArguments to
 * get a Bundle keyed by argument name. Each timer is stored as Parcelable or Serializable,
 * depending on which interface its class implements. That is checked by reflection on every call.
 */
package com.tallaza.timer1.ui.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import java.io.Serializable

/**
 * The constructor is private, so the class is reached only through its companion object.
 */
class TimersFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal arguments compare equal.
   */
  private data class ActionTimersFragmentToAddTimerFragment(
    val action: String,
    val simpleTimer: SimpleTimer?,
    val complexTimer: ComplexTimerWithCycles?,
    val dynamicTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timersFragment_to_addTimerFragment

    /**
     * Each cast runs only after the isAssignableFrom check above it has confirmed the interface,
     * and the suppression silences the compiler's warning about those casts.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("action", this.action)
        // The check looks at the declared class, not the value, so a null simpleTimer is still
        // written under its key as null.
        if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
        } else {
          // Because the test is on the class rather than the instance, this is thrown on every
          // call or on none, whatever values are passed.
          throw UnsupportedOperationException(SimpleTimer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putParcelable("complexTimer", this.complexTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putSerializable("complexTimer", this.complexTimer as Serializable?)
        } else {
          throw UnsupportedOperationException(ComplexTimerWithCycles::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The title is written last, but Bundle keys are unordered, so the order of puts does not
        // matter.
        result.putString("dynamicTitle", this.dynamicTitle)
        return result
      }
  }

  /**
   * With these defaults a caller can navigate with no arguments: timerType "InitTimer" and both
   * timers null.
   */
  private data class ActionTimersFragmentToTimerClockFragment(
    val timerType: String = "InitTimer",
    val simpleTimer: SimpleTimer? = null,
    val complexTimer: ComplexTimerWithCycles? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timersFragment_to_timerClockFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("timerType", this.timerType)
        // Unlike the add and edit actions, this one has no else branch, so if neither interface
        // matches, the key is left out of the Bundle instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putParcelable("complexTimer", this.complexTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putSerializable("complexTimer", this.complexTimer as Serializable?)
        }
        return result
      }
  }

  private data class ActionTimersFragmentToAddTimerFragmentEdit(
    val action: String,
    val simpleTimer: SimpleTimer?,
    val complexTimer: ComplexTimerWithCycles?,
    val dynamicTitle: String
  ) : NavDirections {
    /**
     * It takes the same arguments as the add action, and only this id selects a different
     * destination.
     */
    override fun getActionId(): Int = R.id.action_timersFragment_to_addTimerFragmentEdit

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("action", this.action)
        if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
          result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
        } else {
          throw UnsupportedOperationException(SimpleTimer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putParcelable("complexTimer", this.complexTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
          result.putSerializable("complexTimer", this.complexTimer as Serializable?)
        } else {
          throw UnsupportedOperationException(ComplexTimerWithCycles::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("dynamicTitle", this.dynamicTitle)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface so the private classes stay hidden, and the
   * result is meant for a NavController's navigate call.
   */
  companion object {
    public fun actionTimersFragmentToAddTimerFragment(
      action: String,
      simpleTimer: SimpleTimer?,
      complexTimer: ComplexTimerWithCycles?,
      dynamicTitle: String
    ): NavDirections = ActionTimersFragmentToAddTimerFragment(action, simpleTimer, complexTimer,
        dynamicTitle)

    /**
     * For example, actionTimersFragmentToTimerClockFragment() with no arguments yields a Bundle
     * holding timerType "InitTimer", with simpleTimer and complexTimer set to null.
     */
    public fun actionTimersFragmentToTimerClockFragment(
      timerType: String = "InitTimer",
      simpleTimer: SimpleTimer? = null,
      complexTimer: ComplexTimerWithCycles? = null
    ): NavDirections = ActionTimersFragmentToTimerClockFragment(timerType, simpleTimer,
        complexTimer)

    public fun actionTimersFragmentToAddTimerFragmentEdit(
      action: String,
      simpleTimer: SimpleTimer?,
      complexTimer: ComplexTimerWithCycles?,
      dynamicTitle: String
    ): NavDirections = ActionTimersFragmentToAddTimerFragmentEdit(action, simpleTimer,
        complexTimer, dynamicTitle)
  }
}
