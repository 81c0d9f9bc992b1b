// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One chart point. Gson stores and restores its two fields, x and y, by name.
 */
data class Entry(var x: Float = 0f, var y: Float = 0f) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }
}
