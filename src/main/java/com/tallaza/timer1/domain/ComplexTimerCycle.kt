/*
 * Describes one cycle linked to a parent timer through complexTimerBasicId, with workout, rest and
 * optional break times and a repetition count, and makes it Parcelable. The private Parcel
 * constructor fills the constructor parameters by position. So writeToParcel writes the parent id
 * first and this cycle's own id last, in the same order.
 */
package com.tallaza.timer1.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ComplexTimerCycle(
    val complexTimerBasicId: String,
    override var name: String = "",
    var workoutTime: Int = 1,
    var restTime: Int = 0,
    var breakTime: Int? = 0,
    var reps: Int = 0,
    override val id: String = UUID.randomUUID().toString()
) : Parcelable, Timer {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().run {
            if (this != 0) {
                parcel.readInt()
            } else {
                null
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(complexTimerBasicId)
        parcel.writeString(name)
        parcel.writeInt(workoutTime)
        parcel.writeInt(restTime)
        // A non-null breakTime is preceded by a presence flag of 1; null is written as a single 0
        parcel.writeInt(breakTime.run {
            if (this != null) {
                parcel.writeInt(1)
                this
            } else {
                0
            }
        })
        parcel.writeInt(reps)
        // The id goes last because the constructor takes id as its last parameter.
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplexTimerCycle> {
        override fun createFromParcel(parcel: Parcel): ComplexTimerCycle {
            return ComplexTimerCycle(parcel)
        }

        override fun newArray(size: Int): Array<ComplexTimerCycle?> {
            return arrayOfNulls(size)
        }
    }
}
