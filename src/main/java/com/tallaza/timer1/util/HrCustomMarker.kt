/*
 * Custom marker for an MPAndroidChart chart that shows the highlighted entry's y value, cut to a
 * whole number, in the layout's text view, and draws itself centred above the touched point.
 */
package com.tallaza.timer1.util

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.tallaza.timer1.R

class HrCustomMarker(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    override fun refreshContent(
        e: Entry?,
        hl: Highlight?
    ) {
        val tvContent: TextView = findViewById(R.id.tvPrice)
        val y: Int? = e?.y?.toInt()
        tvContent.text = y.toString()
        super.refreshContent(e, hl)
    }

    override fun getOffsetForDrawingAtPoint(xpos: Float, ypos: Float): MPPointF {
        // Minus half the width centres the marker horizontally on the point, and minus the height
        // less 10 more puts its bottom edge 10 pixels above it.
        return MPPointF(-width / 2f, -height - 10f)
    }
}
