/*
 * Holds the record of one finished workout, with optional heart-rate figures, calories and chart
 * points, and lets it travel through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the CREATOR companion reads them back in that same order. Any added or reordered
 * field must change both sides together, or every later read lands on the wrong value.
 */
package com.tallaza.timer1.domain

import android.os.Parcel
import android.os.Parcelable
import com.github.mikephil.charting.data.Entry
import org.threeten.bp.LocalDateTime
import java.util.UUID

data class HistoryWorkout(
        var name : String = "",
        var duration : String,
        val color : Int,
        val minHr : Int?,
        val maxHr : Int?,
        val averageHr : Int?,
        val calories : Int?,
        val hrValues : List<Entry>?,
        var dateCreated : LocalDateTime = LocalDateTime.now(),
        val id : String = UUID.randomUUID().toString()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HistoryWorkout> {
        override fun createFromParcel(parcel: Parcel): HistoryWorkout {
            val _name = parcel.readString()!!
            val _duration = parcel.readString()!!
            val _color = parcel.readInt()
            // A flag of 0 gives null without reading a value. For example, minHr null and maxHr
            // 150 are written as 0, 1, 150, so this line reads 0 and the next line reads 1 and
            // then 150.
            val _minHr = if(parcel.readInt() != 0) parcel.readInt() else null
            val _maxHr = if(parcel.readInt() != 0) parcel.readInt() else null
            val _avgHr = if(parcel.readInt() != 0) parcel.readInt() else null
            val _calories = if(parcel.readInt() != 0) parcel.readInt() else null
            var _hrValues : ArrayList<Entry>? = null
            // The list is stored as a flag, a count and then one parcelable per entry. A present
            // list with count 0 comes back as an empty list, not as null.
            if(parcel.readInt() != 0){
                var size = parcel.readInt()
                _hrValues = ArrayList(size)
                while(size != 0){
                    // The loop reads exactly the written number of entries. A null entry makes the
                    // !! throw.
                    _hrValues.add(parcel.readParcelable(HistoryWorkout::class.java.classLoader)!!)
                    size--
                }
            }

            // LocalDateTime goes through Java serialization, which matches writeSerializable in
            // writeToParcel.
            val _dateCreated = parcel.readSerializable() as LocalDateTime
            val _id = parcel.readString()!!

            return HistoryWorkout(_name, _duration, _color, _minHr, _maxHr, _avgHr, _calories, _hrValues, _dateCreated, _id)
        }

        override fun newArray(size: Int): Array<HistoryWorkout?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(duration)
        parcel.writeInt(color)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if(minHr != null){
            parcel.writeInt(1)
            parcel.writeInt(minHr)
        }else{
            parcel.writeInt(0)
        }
        if(maxHr != null){
            parcel.writeInt(1)
            parcel.writeInt(maxHr)
        }else{
            parcel.writeInt(0)
        }
        if(averageHr != null){
            parcel.writeInt(1)
            parcel.writeInt(averageHr)
        }else{
            parcel.writeInt(0)
        }
        if(calories != null){
            parcel.writeInt(1)
            parcel.writeInt(calories)
        }else{
            parcel.writeInt(0)
        }
        if(hrValues != null){
            parcel.writeInt(1)
            parcel.writeInt(hrValues.size)
            for(entry in hrValues){
                parcel.writeParcelable(entry, flags)
            }
        }else{
            parcel.writeInt(0)
        }
        parcel.writeSerializable(dateCreated)
        parcel.writeString(id)
    }

}
