// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.utils

class MPPointF(var x: Float, var y: Float)
