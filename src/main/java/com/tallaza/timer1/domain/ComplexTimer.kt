/*
 * Holds one timer's settings (id, name, creation date, warm-up and cool-down times, color values
 * and an optional color resource) and makes them Parcelable. writeToParcel and the private Parcel
 * constructor must use the same field order, because the parcel stores values by position, not by
 * name. CREATOR is the entry point Android uses to call that constructor.
 */
package com.tallaza.timer1.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class ComplexTimer(
    override val id: String = UUID.randomUUID().toString(),
    override var name: String = "",
    var dateCreated: Date = Calendar.getInstance().time,
    var warmUpTime: Int = 0,
    var coolDownTime: Int = 0,
    var color: Int = 0,
    var colorButtonId: Int = 0,
    override var colorRes: Int? = 0
) : Parcelable, Timer {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().run {
            if (this != 0) {
                parcel.readInt()
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(dateCreated)
        parcel.writeInt(warmUpTime)
        parcel.writeInt(coolDownTime)
        parcel.writeInt(color)
        parcel.writeInt(colorButtonId)
        // A non-null colorRes is preceded by a presence flag of 1; null is written as a single 0
        parcel.writeInt(colorRes.run {
            if (this != null) {
                parcel.writeInt(1)
                this
            } else {
                0
            }
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplexTimer> {
        override fun createFromParcel(parcel: Parcel): ComplexTimer {
            return ComplexTimer(parcel)
        }

        override fun newArray(size: Int): Array<ComplexTimer?> {
            return arrayOfNulls(size)
        }
    }
}
