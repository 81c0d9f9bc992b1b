/*
 * Carries the add/edit pager screen's navigation arguments, an action string, an optional simple
 * or complex timer and a title, and converts them to and from a Bundle. toBundle always writes all
 * four keys, and fromBundle rejects a bundle missing any of them.
 */
package com.tallaza.timer1.ui.addedittimer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer

import java.io.Serializable

data class PagerAddEditTimerFragmentArgs(
        val action: String,
        val simpleTimer: SimpleTimer?,
        val complexTimer: ComplexTimerWithCycles?,
        val dynamicTitle: String
) : NavArgs {
    /**
     * The casts to Parcelable or Serializable only run in the branch where the runtime check
     * proves the type implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("action", this.action)
        // The type's interface, checked at run time, picks the put call, with Parcelable tried
        // before Serializable. A null timer is still written, so the key exists for fromBundle.
        if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
            result.putParcelable("simpleTimer", this.simpleTimer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
            result.putSerializable("simpleTimer", this.simpleTimer as Serializable?)
        } else {
            // Reached only when the type implements neither interface; the bundle is not returned.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PagerAddEditTimerFragmentArgs {
            // The class loader must be set before reading so that Parcelable timers can be rebuilt
            // from the bundle.
            bundle.classLoader = PagerAddEditTimerFragmentArgs::class.java.classLoader
            // The action is required: both a missing key and a stored null throw
            // IllegalArgumentException.
            val __action : String?
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action")
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and "
                        + "does not have an android:defaultValue")
            }
            // The key must be present, but its value may be null, which is how an edit of a
            // complex timer passes no simple timer.
            val __simpleTimer : SimpleTimer?
            if (bundle.containsKey("simpleTimer")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java) ||
                        Serializable::class.java.isAssignableFrom(SimpleTimer::class.java)) {
                    // The stored value is cast straight to the timer type; a value of any other
                    // type throws ClassCastException.
                    __simpleTimer = bundle.get("simpleTimer") as SimpleTimer?
                } else {
                    throw UnsupportedOperationException(SimpleTimer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"simpleTimer\" is missing and "
                        + "does not have an android:defaultValue")
            }
            // Same rule as the simple timer: the key is required and a null value is allowed.
            val __complexTimer : ComplexTimerWithCycles?
            if (bundle.containsKey("complexTimer")) {
                if (Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java)) {
                    __complexTimer =
                            bundle.get("complexTimer") as ComplexTimerWithCycles?
                } else {
                    throw UnsupportedOperationException(ComplexTimerWithCycles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"complexTimer\" is missing and "
                        + "does not have an android:defaultValue")
            }
            // The title follows the action's rule: it must be present and non-null.
            val __dynamicTitle : String?
            if (bundle.containsKey("dynamicTitle")) {
                __dynamicTitle = bundle.getString("dynamicTitle")
                if (__dynamicTitle == null) {
                    throw IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dynamicTitle\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return PagerAddEditTimerFragmentArgs(__action, __simpleTimer, __complexTimer, __dynamicTitle)
        }
    }
}
