// Stand-in for the MPAndroidChart chart library (not served): only the members the app calls.
package com.github.mikephil.charting.animation

/**
 * The pace of a chart animation. The stand-in does not animate, so only the name is kept.
 */
enum class Easing {
    EaseInExpo
}
