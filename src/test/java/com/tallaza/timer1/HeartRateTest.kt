/*
 * Follows a heart-rate monitor from the clock's menu to the saved workout. openClock stores a 40 s
 * simple timer as the last one used and launches the activity. It then waits until the service
 * knows the timer's name before handing back the clock fragment. The main test switches Bluetooth
 * on and installs a monitor. It starts the timer and picks the monitor from the sheet. Then it
 * sends three readings a second apart, runs the timer out and checks the stored history. Two other
 * tests check that a rotation drops the sheet, and that without Bluetooth LE the menu item only
 * shows a toast.
 */
package com.tallaza.timer1

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.hrm.HeartRateMonitorDevice
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The heart-rate monitor, picked from the clock's menu while a timer runs. */
@RunWith(RobolectricTestRunner::class)
class HeartRateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * A getter, because Host.prepare clears the repository singleton before each test. A
     * repository held from an earlier test would point at that test's database.
     */
    private val repository get() = TimerRepository.getRepository(app)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = Host.prepare()

    /** Opens the clock on a 40 s run and returns the clock fragment. */
    private fun openClock(): Fragment {
        val timer = SimpleTimer(name = "Run", workoutTime = 40)
        runBlocking { repository.insertSimpleTimerInDb(timer) }
        PrefUtil.setLastTimerUsed("SimpleTimer", timer.id, app)
        activity = launchMainActivity()
        // Host.waitFor idles the main looper for up to 5 s until the service has picked up the
        // timer.
        Host.waitFor { Host.service.timerName.value != null }
        return activity.shownFragment()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    @Test
    fun theMonitorPickedFromTheMenuGivesTheClockItsHeartRateAndTheWorkoutItsSamples() {
        // Bluetooth is switched on before the clock opens.
        app.getSystemService(BluetoothManager::class.java).adapter.enable()
        val monitor = HeartRateMonitorDevice("Chest strap", "00:11:22:33:44:55").install(app)
        val clock = openClock()
        view<View>(R.id.playButton).performClick()
        // The play button starts the service by intent. Robolectric only records such starts, so
        // here they are handed to Host.service.
        Host.deliverServiceIntents()
        shadowOf(activity).clickMenuItem(R.id.hrm)
        idle()

        val sheet = clock.childFragmentManager.findFragmentByTag("heart_rate_monitors")!!
        val list = sheet.requireView().findViewById<ListView>(R.id.lv_adapter)
        // The row is built straight from the adapter and is a TextView that shows the monitor's
        // name.
        val row = list.adapter.getView(0, null, list) as TextView
        assertEquals(listOf(1, "Chest strap"), listOf(list.adapter.count, row.text.toString()))
        row.performClick()
        // Checked before idling: the progress bar is shown while the connection is still pending.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.pb_connecting).visibility)
        idle()
        // Once the connection completes, the sheet is dismissed.
        assertNull(clock.childFragmentManager.findFragmentByTag("heart_rate_monitors"))

        // Three readings one second apart; the last one, 130, is what the clock shows.
        for (bpm in listOf(120, 140, 130)) {
            assertTrue(monitor.sendHeartRate(bpm))
            looper.idleFor(Duration.ofSeconds(1))
        }
        val hrm = view<TextView>(R.id.tv_hrm)
        val calories = view<TextView>(R.id.tv_calories)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(hrm.visibility, calories.visibility))
        assertEquals("130 bpm", hrm.text.toString())
        // The calories text follows the service's live value rather than a fixed number.
        assertEquals("${Host.service.calories.value} kcal", calories.text.toString())

        // At most 60 one-second steps. Once isTimerFinish is true the loop stops advancing, so the
        // 40 s timer ends well inside the limit.
        repeat(60) { if (Host.service.isTimerFinish().value != true) looper.idleFor(Duration.ofSeconds(1)) }
        // The workout is saved off the main thread, so the check polls until the row appears.
        Host.waitFor { runBlocking { repository.getAllHistoryWorkouts() }.isNotEmpty() }
        val saved = runBlocking { repository.getAllHistoryWorkouts() }.single()
        // 40 s at an average of 130 bpm, for the default profile (male, 72 kg, 28 years): 7 kcal.
        assertEquals(listOf(120, 140, 130, 7), listOf(saved.minHr, saved.maxHr, saved.averageHr, saved.calories))
        // The samples are stored in the order they were sent, with the bpm values as y.
        assertEquals(listOf(120f, 140f, 130f), saved.hrValues!!.map { it.y })
    }

    @Test
    fun aRotationClosesTheSheetAndTheMenuItemScansAgain() {
        openClock()
        shadowOf(activity).clickMenuItem(R.id.hrm)
        idle()
        activity = recreate()
        // After recreate the sheet is gone, rather than being restored.
        assertNull(find(activity.supportFragmentManager, "heart_rate_monitors"))
        shadowOf(activity).clickMenuItem(R.id.hrm)
        idle()
        // The menu item on the new activity adds a fresh sheet.
        assertTrue(find(activity.supportFragmentManager, "heart_rate_monitors")!!.isAdded)
    }

    @Test
    fun withoutBluetoothLeTheHeartRateItemOnlySaysSo() {
        // Overrides the feature that Host.prepare switched on, for this test only.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        val clock = openClock()
        shadowOf(activity).clickMenuItem(R.id.hrm)
        idle()
        assertEquals(app.getString(R.string.ble_not_supported), ShadowToast.getTextOfLatestToast())
        assertNull(clock.childFragmentManager.findFragmentByTag("heart_rate_monitors"))
    }
}
