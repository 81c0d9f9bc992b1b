/*
 * Runs MainActivity under Robolectric with a stored timer and checks the clock screen, the bound
 * timer service and its notification while the timer plays. Each test stores a timer through
 * TimerRepository and marks it as last used with PrefUtil, so the activity launched next opens
 * that timer. Launch then waits until the service reports the timer's name. Input always goes in
 * the same order: click, then Host.deliverServiceIntents, then idle. Time moves only when the main
 * looper is idled for a span.
 */
package com.tallaza.timer1

import android.app.NotificationManager
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.service.FINISH_BUZZ_PATTERN
import com.tallaza.timer1.service.TimerForegroundBindService.TimerState
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Timers run on the clock as a user runs them: its buttons, the service and the notification. */
@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Set by launch, and the view helpers below need it, so open or launch must come first.
     */
    private lateinit var activity: MainActivity
    // 28 s: warm-up 2, two sets of two reps of work 3 and rest 2, a break of 2 after each set, cool-down 2.
    private val tabata = SimpleTimer(name = "Tabata", warmUpTime = 2, workoutTime = 3, restTime = 2,
        breakTime = 2, reps = 2, sets = 2, coolDownTime = 2, color = 0xFFE53935.toInt())

    @Before
    fun setUp() = Host.prepare()

    private fun open(simple: SimpleTimer) {
        runBlocking { TimerRepository.getRepository(app).insertSimpleTimerInDb(simple) }
        launch("SimpleTimer", simple.id)
    }

    private fun launch(type: String, id: String) {
        PrefUtil.setLastTimerUsed(type, id, app)
        activity = launchMainActivity()
        // Returns only once the service has a timer name, so no later step reads the screen or the
        // service before the timer is loaded.
        Host.waitFor { Host.service.timerName.value != null }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_KEEP_SCREEN_ON) != 0.
     */
    private fun screenKeptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // The click's intents reach the service only here, and idling after that runs what the
        // service posts.
        Host.deliverServiceIntents()
        idle()
    }

    /** Runs the clock for [n] ticks of the service (each UI frame moves the host's clock on a little). */
    private fun seconds(n: Int) {
        // The target counts from the service's tick total, and the !! throws if that total is
        // still null.
        val end = Host.service.secondsPass.value!! + n
        // Makes up to 20 steps of 100 ms for each second asked and stops advancing once the total
        // has grown by n: seconds(3) idles at most 6 s of host clock.
        repeat(n * 20) { if (Host.service.secondsPass.value!! < end) looper.idleFor(Duration.ofMillis(100)) }
    }

    /** Plays to the finish and lists each phase the clock showed, as "state cycle reps/sets". */
    private fun playToTheEnd(): List<String> {
        click(R.id.playButton)
        val shown = mutableListOf<String>()
        repeat(100) {
            // Reads the phase, the cycle name, reps left and sets left. A simple timer has no
            // cycle name, hence the double space in "Warm-up  2/2".
            val now = "${text(R.id.tv_timer_state)} ${text(R.id.textView3)} ${text(R.id.repsLeftId)}/${text(R.id.setsLeftId)}"
            // Each phase is listed once, however many ticks it shows.
            if (shown.lastOrNull() != now) shown += now
            // This is checked after recording, so the finishing screen is in the list.
            if (Host.service.isTimerFinish().value == true) return shown
            seconds(1)
        }
        // After 100 ticks without finishing, the list so far is returned and the caller's
        // assertion fails.
        return shown
    }

    @Test
    fun aSimpleTimerRunsItsPhasesToTheEndAndTheClockSavesTheWorkout() {
        open(tabata)
        assertEquals("00:28", text(R.id.textView4))
        assertTrue(screenKeptOn())
        // Reps left count down within a set. A break shows 0 reps with the sets already counted
        // down, so the last break and the cool-down show 0/0.
        assertEquals(listOf("Warm-up  2/2", "Work  2/2", "Rest  2/2", "Work  1/2", "Rest  1/2", "Break  0/1",
            "Work  2/1", "Rest  2/1", "Work  1/1", "Rest  1/1", "Break  0/0", "Cool-down  0/0", "Well done!  0/0"),
            playToTheEnd())
        // The total stays at the timer's length while textView4 counts down to 00:00.
        assertEquals("00:28", text(R.id.tv_total_time))
        assertEquals("00:00", text(R.id.textView4))
        assertFalse(screenKeptOn())
        val repository = TimerRepository.getRepository(app)
        // The workout is saved in the background, so the test waits for it before taking the
        // single row.
        Host.waitFor { runBlocking { repository.getAllHistoryWorkouts() }.isNotEmpty() }
        val saved = runBlocking { repository.getAllHistoryWorkouts() }.single()
        assertEquals(listOf("Tabata", "00:28", tabata.color), listOf(saved.name, saved.duration, saved.color))
        assertNull(saved.hrValues)
        // A finished timer shows reset and hides stop, and reset swaps them back.
        assertEquals(listOf(true, false), listOf(visible(R.id.resetButton), visible(R.id.stopButton)))

        click(R.id.resetButton)
        // Reset returns to warm-up with its 2 s and the full 28 s left.
        assertEquals(listOf("Warm-up", "00:02", "00:28"), listOf(text(R.id.tv_timer_state), text(R.id.time), text(R.id.textView4)))
        assertEquals(listOf(false, true), listOf(visible(R.id.resetButton), visible(R.id.stopButton)))
    }

    @Test
    fun withNoDefaultNotificationSoundATimerStillRunsToTheEnd() {
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, null)
        open(tabata)
        assertEquals("Well done!  0/0", playToTheEnd().last())
    }

    @Test
    fun aComplexTimerRunsEachCycleAndAnnouncesItPerTheSettings() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("countdown", false).putBoolean("vibration", true).commit()
        val circuit = ComplexTimer(name = "Circuit", warmUpTime = 2)
        val cycles = listOf(
            ComplexTimerCycle(circuit.id, "Legs", workoutTime = 2, restTime = 1, breakTime = 2, reps = 2),
            ComplexTimerCycle(circuit.id, "Arms", workoutTime = 3, restTime = 1, breakTime = 0, reps = 1))
        runBlocking { TimerRepository.getRepository(app).insertComplexTimerInDb(circuit, cycles) }
        launch("ComplexTimer", circuit.id)
        // 2 + (2 + 1) * 2 + 2 + (3 + 1): the zero break and cool-down are left out.
        assertEquals("00:14", text(R.id.textView4))
        assertEquals(listOf("Warm-up  2/2", "Work Legs 2/2", "Rest Legs 2/2", "Work Legs 1/2", "Rest Legs 1/2",
            "Break Legs 0/1", "Work Arms 1/1", "Rest Arms 1/1", "Well done!  0/0"), playToTheEnd())
        assertEquals("00:14", text(R.id.tv_total_time))
        // Each cycle's name is spoken before its first Work. With countdown off, the list holds
        // only phase and cycle names.
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
        assertEquals(listOf("Warm-up", "Legs", "Work", "Rest", "Work", "Rest", "Break", "Arms", "Work", "Rest", "Well done!"), spoken)
        // The vibrator's last pattern is the finish buzz.
        assertArrayEquals(FINISH_BUZZ_PATTERN, shadowOf(app.getSystemService(Vibrator::class.java)).pattern)
    }

    @Test
    fun withoutTheLastRestTheFinalRestAndBreakAreLeftOut() {
        // With "rest" off, the last set's final Rest (2 s) and Break (2 s) are dropped: 28 − 4 =
        // 24 s.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rest", false).commit()
        open(tabata)
        assertEquals("00:24", text(R.id.textView4))
        assertEquals(listOf("Work  1/1", "Cool-down  0/0", "Well done!  0/0"), playToTheEnd().takeLast(3))
        assertEquals(listOf("00:24", "00:00"), listOf(text(R.id.tv_total_time), text(R.id.textView4)))
    }

    /** Taps the notification's action [index] (0 play/pause, 1 stop) and hands its intent to the service. */
    private fun tapNotification(index: Int): String {
        // The action is read from notification id 1 before the tap, so its title is the one shown
        // then, for example "Play" while paused.
        val action = notifications.getNotification(1).actions[index]
        action.actionIntent.send()
        // Lets what the pending intent sends run before the service's intents are handed over.
        idle()
        Host.deliverServiceIntents()
        idle()
        return action.title.toString()
    }

    @Test
    fun pauseResumeAndStopFromTheClockAndTheNotification() {
        open(tabata)
        click(R.id.playButton)
        // 3 s is 2 of warm-up and 1 of the 3 s work, so work shows 00:02 and 00:25 of the 28 s
        // remain.
        seconds(3)
        click(R.id.pauseButton)
        // Five seconds while paused must leave both times unchanged.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("Work", "00:02", "00:25"), listOf(text(R.id.tv_timer_state), text(R.id.time), text(R.id.textView4)))
        assertEquals(listOf(true, false), listOf(visible(R.id.playButton), visible(R.id.pauseButton)))

        assertEquals("Play", tapNotification(0))
        assertEquals(TimerState.PLAYING, Host.service.timerState.value)
        // Two more ticks: 25 − 2 = 23.
        seconds(2)
        assertEquals("00:23", text(R.id.textView4))
        assertEquals("Pause", tapNotification(0))
        assertEquals(TimerState.PAUSED, Host.service.timerState.value)

        assertEquals("Stop", tapNotification(1))
        assertEquals(TimerState.STOPPED, Host.service.timerState.value)
        assertEquals(listOf("Warm-up", "00:28"), listOf(text(R.id.tv_timer_state), text(R.id.textView4)))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aRingingCallPausesTheTimerOnlyWithTheSettingOn() {
        // A 60 s work phase keeps the timer playing through both rings.
        open(tabata.copy(workoutTime = 60))
        click(R.id.playButton)
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // The phone rings, then its state broadcast reaches the clock's call receiver.
        fun ring() {
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555")
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
            idle()
            Host.deliverServiceIntents()
            idle()
        }
        ring()
        // Before the "call" setting is on, a ringing call leaves the timer playing.
        assertEquals(TimerState.PLAYING, Host.service.timerState.value)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call", true).commit()
        ring()
        assertEquals(TimerState.PAUSED, Host.service.timerState.value)
    }
}
