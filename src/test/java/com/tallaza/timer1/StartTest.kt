package com.tallaza.timer1

import android.os.Looper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.service.TimerForegroundBindService.TimerState
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.prepare()

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun firstLaunchOpensTheFormLaterLaunchesTheListAndTheDrawerOpensEachScreen() {
        assertEquals(R.id.addTimerFragment, launch().destination())
        val activity = launch()
        assertEquals(R.id.timersFragment, activity.destination())
        val drawer = activity.findViewById<NavigationView>(R.id.navView)
        for (id in listOf(R.id.history, R.id.userProfileFragment, R.id.preferenceFragment,
                R.id.donationFragment, R.id.timersFragment)) {
            drawer.menu.performIdentifierAction(id, 0)
            shadowOf(Looper.getMainLooper()).idle()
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
        Host.waitFor { Host.service.timerName.value == "Run" }
        activity.findViewById<android.view.View>(R.id.playButton).performClick()
        Host.deliverServiceIntents()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimerState.PLAYING, Host.service.timerState.value)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(activity.findViewById<NavigationView>(R.id.navView)))
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.timerClockFragment, activity.destination())
    }
}
