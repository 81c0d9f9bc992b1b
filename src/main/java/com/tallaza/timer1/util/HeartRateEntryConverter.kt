/*
 * Turns lists of chart entries into Gson JSON strings and back.
 */
package com.tallaza.timer1.util

import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson

class HeartRateEntryConverter {

    fun listToJson(value: List<Entry>?): String = Gson().toJson(value)

    fun jsonToList(value: String?) : List<Entry>? {
        // Gson writes a null list as the text null, which maps back to null here.
        if (value != "null") {
            return Gson().fromJson(value, Array<Entry>::class.java).toList()
        }
        return null
    }
}
