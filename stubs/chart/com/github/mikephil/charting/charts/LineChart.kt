// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

/**
 * Keeps the data it is handed and draws each data set as a plain polyline scaled to the view,
 * or the no-data text when there is nothing to draw. No axes, animation or touch handling.
 */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }
    var marker: MarkerView? = null
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    private var noDataText = ""
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setNoDataText(text: String) {
        noDataText = text
        invalidate()
    }

    fun animateX(durationMillis: Int, easing: Easing) {
        invalidate()
    }

    fun setTouchEnabled(enabled: Boolean) {}

    fun setPinchZoom(enabled: Boolean) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        if (sets.isEmpty()) {
            paint.color = Color.GRAY
            paint.textSize = 14 * resources.displayMetrics.density
            canvas.drawText(noDataText, 0f, height / 2f, paint)
            return
        }
        val all = sets.flatMap { it.values }
        val minX = all.minOf { it.x }
        val spanX = (all.maxOf { it.x } - minX).coerceAtLeast(1f)
        val minY = all.minOf { it.y }
        val spanY = (all.maxOf { it.y } - minY).coerceAtLeast(1f)
        for (set in sets) {
            paint.color = set.color
            paint.strokeWidth = set.lineWidth
            val points = set.values.map {
                Pair((it.x - minX) / spanX * width, height - (it.y - minY) / spanY * height)
            }
            points.zipWithNext { a, b -> canvas.drawLine(a.first, a.second, b.first, b.second, paint) }
        }
    }
}
