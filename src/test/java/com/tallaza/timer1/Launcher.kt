package com.tallaza.timer1

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: launches MainActivity as the phone's launcher would and prints what the first screen
 * shows. Run it with `mvn -q test -Dtest=Launcher` (see README).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        Host.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("[${activity.supportActionBar?.title}]")
        printTexts(activity.findViewById(R.id.nav_host_fragment))
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
