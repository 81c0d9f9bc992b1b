// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * The entries of one line and its look. A null list is kept as an empty one.
 */
class LineDataSet(values: List<Entry>?, val label: String) {
    val values: List<Entry> = values ?: emptyList()
    var color = Color.BLUE
    var lineWidth = 1f
    var circleColor = Color.BLUE
    var circleRadius = 4f
    var fillColor = Color.BLUE
    var fillDrawable: Drawable? = null
    var isDrawValuesEnabled = true
        private set
    var isDrawFilledEnabled = false
        private set
    var isDrawCircleHoleEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }
}
