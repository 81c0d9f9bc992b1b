/*
 * Reads and writes the two navigation arguments of the cycle screen through a Bundle. fromBundle
 * requires both keys to be present: cycle may hold null but dynamicTitle may not, and a missing
 * key or a null title throws IllegalArgumentException. toBundle stores cycle as Parcelable if
 * ComplexTimerCycle implements it, else as Serializable, so the two methods round-trip the same
 * keys.
 */
package com.tallaza.timer1.ui.addedittimer.cycle

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.tallaza.timer1.domain.ComplexTimerCycle

import java.io.Serializable

data class AddEditCycleFragmentArgs(
    val cycle: ComplexTimerCycle?,
    val dynamicTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditCycleFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app classes such as
            // ComplexTimerCycle.
            bundle.classLoader = AddEditCycleFragmentArgs::class.java.classLoader
            val __cycle : ComplexTimerCycle?
            if (bundle.containsKey("cycle")) {
                // The check is on the class, not the value, so a null cycle still passes; e.g. a
                // Bundle with cycle mapped to null and dynamicTitle mapped to "Edit" yields
                // AddEditCycleFragmentArgs(null, "Edit").
                if (Parcelable::class.java.isAssignableFrom(ComplexTimerCycle::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComplexTimerCycle::class.java)) {
                    __cycle = bundle.get("cycle") as ComplexTimerCycle?
                } else {
                    throw UnsupportedOperationException(ComplexTimerCycle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cycle\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __dynamicTitle : String
            if (bundle.containsKey("dynamicTitle")) {
                __dynamicTitle = bundle.getString("dynamicTitle") ?:
                        throw IllegalArgumentException("Argument \"dynamicTitle\" is marked as " +
                                "non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dynamicTitle\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return AddEditCycleFragmentArgs(__cycle, __dynamicTitle)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a class implementing both is written as Parcelable; the
        // bundle.get in fromBundle reads either form.
        if (Parcelable::class.java.isAssignableFrom(ComplexTimerCycle::class.java)) {
            __result.putParcelable("cycle", cycle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplexTimerCycle::class.java)) {
            __result.putSerializable("cycle", cycle as Serializable?)
        } else {
            throw UnsupportedOperationException(ComplexTimerCycle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("dynamicTitle", dynamicTitle)
        return __result
    }
}
