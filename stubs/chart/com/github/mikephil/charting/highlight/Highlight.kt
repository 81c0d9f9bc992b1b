// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.highlight

/**
 * The point a marker is shown for.
 */
class Highlight(val x: Float, val y: Float)
