/*
 * Describes an interval timer through its warm-up, workout, rest, break and cool-down times, reps
 * and sets, plus colour settings. It implements Timer by overriding id, name and colorRes with
 * stored properties. It is made Parcelable by hand: writeToParcel and createFromParcel must list
 * the fields in the same order, and only colorRes carries a presence flag because it is the one
 * nullable field.
 */
package com.tallaza.timer1.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Each new instance gets a fresh random id. Parceling keeps the stored id, so a copy sent through
 * a Parcel still has the same identity.
 */
data class SimpleTimer(
        override val id : String = UUID.randomUUID().toString(),
        override var name : String = "",
        var dateCreated : Date = Calendar.getInstance().time,
        var warmUpTime : Int = 0,
        var coolDownTime : Int = 0,
        var workoutTime : Int = 1,
        var restTime : Int = 0,
        var breakTime : Int = 0,
        var reps : Int = 1,
        var sets : Int = 1,
        var color : Int = 0,
        var colorButtonId : Int = 0,
        override var colorRes : Int? = 0
) : Timer, Parcelable {


    companion object CREATOR : Parcelable.Creator<SimpleTimer> {
        override fun createFromParcel(parcel: Parcel): SimpleTimer {
            val _id = parcel.readString()!!
            val _name = parcel.readString()!!
            val _dateCreated = parcel.readSerializable() as Date
            val _warmUpTime = parcel.readInt()
            val _coolDownTime = parcel.readInt()
            val _workoutTime = parcel.readInt()
            val _restTime = parcel.readInt()
            val _breakTime = parcel.readInt()
            val _reps = parcel.readInt()
            val _sets = parcel.readInt()
            val _color = parcel.readInt()
            val _colorButtonId = parcel.readInt()
            // If the flag is 0, the value is null. Otherwise the next int is the colour resource.
            val _colorRes = if(parcel.readInt() != 0) parcel.readInt() else null
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two Int fields here would still compile, but the values would be silently
            // exchanged.
            return SimpleTimer(_id, _name, _dateCreated, _warmUpTime, _coolDownTime, _workoutTime, _restTime, _breakTime, _reps, _sets, _color, _colorButtonId, _colorRes)
        }

        override fun newArray(size: Int): Array<SimpleTimer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(dateCreated)
        parcel.writeInt(warmUpTime)
        parcel.writeInt(coolDownTime)
        parcel.writeInt(workoutTime)
        parcel.writeInt(restTime)
        parcel.writeInt(breakTime)
        parcel.writeInt(reps)
        parcel.writeInt(sets)
        parcel.writeInt(color)
        parcel.writeInt(colorButtonId)
        if(colorRes != null) {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable var property after the
            // null check.
            parcel.writeInt(colorRes!!)
        }else{
            parcel.writeInt(0)
        }
    }
}
