/*
 * Holds the navigation arguments of the timer screen: a type string and an optional simple or
 * complex timer. toBundle and fromBundle round-trip them through a Bundle under the keys
 * timerType, simpleTimer and complexTimer. A missing key reads back as its default.
 */
package com.tallaza.timer1.ui.timerclock

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer

import java.io.Serializable

data class TimerClockFragmentArgs(
    val timerType: String = "InitTimer",
    val simpleTimer: SimpleTimer? = null,
    val complexTimer: ComplexTimerWithCycles? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("timerType", this.timerType)
        // The put method is chosen by checking at run time whether the class is Parcelable or
        // Serializable. If it is neither, the key is left out of the bundle.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimerClockFragmentArgs {
            // The app's class loader is needed to unmarshal SimpleTimer or ComplexTimerWithCycles
            // values stored as Parcelable.
            bundle.classLoader = TimerClockFragmentArgs::class.java.classLoader
            val timerType: String
            if (bundle.containsKey("timerType")) {
                // A present but null timerType throws; an absent one falls back to the default.
                timerType = bundle.getString("timerType")
                    ?: throw IllegalArgumentException("Argument \"timerType\" is marked as non-null but was passed a null value.")
            } else {
                timerType = "InitTimer"
            }

            val simpleTimer: SimpleTimer?
            if (bundle.containsKey("simpleTimer")) {
                // The type check runs whenever the key is present, even if the stored value is
                // null.
                if (!Parcelable::class.java.isAssignableFrom(SimpleTimer::class.java) && !Serializable::class.java.isAssignableFrom(
                        SimpleTimer::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SimpleTimer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The nullable cast lets a stored null come back as null.
                simpleTimer = bundle.get("simpleTimer") as SimpleTimer?
            } else {
                simpleTimer = null
            }

            val complexTimer: ComplexTimerWithCycles?
            if (bundle.containsKey("complexTimer")) {
                if (!Parcelable::class.java.isAssignableFrom(ComplexTimerWithCycles::class.java) && !Serializable::class.java.isAssignableFrom(
                        ComplexTimerWithCycles::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ComplexTimerWithCycles::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                complexTimer = bundle.get("complexTimer") as ComplexTimerWithCycles?
            } else {
                complexTimer = null
            }

            return TimerClockFragmentArgs(timerType, simpleTimer, complexTimer)
        }
    }
}
