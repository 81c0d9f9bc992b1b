/*
 * Bundles a complex timer with its list of cycles so both travel in one parcel. Writing hands each
 * part to its own writeToParcel, with a cycle count between the timer and the cycles. Reading
 * reverses that order through each CREATOR.
 */
package com.tallaza.timer1.domain

import android.os.Parcel
import android.os.Parcelable

data class ComplexTimerWithCycles(
    val complexTimer: ComplexTimer,
    val cycles: List<ComplexTimerCycle>
) : Parcelable, Timer {
    private constructor(parcel: Parcel) : this(
        ComplexTimer.CREATOR.createFromParcel(parcel),
        ArrayList<ComplexTimerCycle>().apply {
            // The count says how many cycle records follow. For example, 2 means exactly two cycle
            // reads, and 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ComplexTimerCycle.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        complexTimer.writeToParcel(parcel, 0)
        // The count must come before the cycles so the reader knows where the list ends.
        parcel.writeInt(cycles.size)
        for (cycle in cycles) {
            cycle.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplexTimerWithCycles> {
        override fun createFromParcel(parcel: Parcel): ComplexTimerWithCycles {
            return ComplexTimerWithCycles(parcel)
        }

        override fun newArray(size: Int): Array<ComplexTimerWithCycles?> {
            return arrayOfNulls(size)
        }
    }
}
