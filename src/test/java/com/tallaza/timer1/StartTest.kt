/*
 * Checks what a launch opens and what a running timer locks. Host.prepare runs before each test,
 * and launch starts MainActivity and then idles. The first test saves a timer from the add-timer
 * form shown at first launch and backs out of the list. It relaunches to find the timer list, then
 * opens each drawer screen. The second test stores a timer as the last one used, so the launch
 * opens the clock. After play and the delivery of the service intents the timer is playing. The
 * drawer is then locked closed and back stays on the clock.
 */
package com.tallaza.timer1

import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.service.TimerForegroundBindService.TimerState
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.prepare()

    private fun launch() = launchMainActivity().also { idle() }

    @Test
    fun firstLaunchOpensTheFormLaterLaunchesTheListAndTheDrawerOpensEachScreen() {
        val first = launch()
        assertEquals(R.id.addTimerFragment, first.destination())
        first.fillForm("First", R.id.radio1)
        shadowOf(first).clickMenuItem(R.id.saveTimerMenuId)
        // Saving moves from the form to the timer list, which may take more than one idle.
        waitFor { first.destination() == R.id.timersFragment }
        first.onBackPressed()
        idle()
        // Back from the timer list finishes the activity.
        assertTrue(first.isFinishing)
        // A second launch in the same test no longer opens the form.
        val activity = launch()
        assertEquals(R.id.timersFragment, activity.destination())
        // The loop ends on the timer list, so each screen is opened from another one.
        for (id in listOf(R.id.history, R.id.userProfileFragment, R.id.preferenceFragment,
                R.id.donationFragment, R.id.timersFragment)) {
            activity.openFromDrawer(id)
            assertEquals(id, activity.destination())
        }
    }

    @Test
    fun aRunningTimerLocksTheDrawerAndKeepsBackOnTheClock() {
        val timer = SimpleTimer(name = "Run", workoutTime = 30)
        runBlocking { TimerRepository.getRepository(app).insertSimpleTimerInDb(timer) }
        PrefUtil.setLastTimerUsed("SimpleTimer", timer.id, app)
        val activity = launch()
        assertEquals(R.id.timerClockFragment, activity.destination())
        // Waits until the service has loaded the stored timer.
        Host.waitFor { Host.service.timerName.value == "Run" }
        activity.findViewById<android.view.View>(R.id.playButton).performClick()
        // Play starts the service by intent; Robolectric only records it, so the intents are
        // delivered here.
        Host.deliverServiceIntents()
        idle()
        assertEquals(TimerState.PLAYING, Host.service.timerState.value)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(activity.findViewById<NavigationView>(R.id.navView)))
        activity.onBackPressed()
        idle()
        // While the timer plays, back neither finishes the activity nor leaves the clock.
        assertFalse(activity.isFinishing)
        assertEquals(R.id.timerClockFragment, activity.destination())
    }
}
