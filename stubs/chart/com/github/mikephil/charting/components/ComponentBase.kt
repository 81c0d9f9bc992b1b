// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.components

import android.graphics.Color

/**
 * The labelled parts around a chart: axes, legend and description.
 */
open class ComponentBase {
    var textColor = Color.BLACK
}

class XAxis : ComponentBase() {
    var labelRotationAngle = 0f
}

class YAxis : ComponentBase()

class Legend : ComponentBase()

class Description : ComponentBase() {
    var text = ""
}
