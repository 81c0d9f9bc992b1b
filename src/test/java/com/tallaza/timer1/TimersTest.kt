/*
 * Drives MainActivity under Robolectric through the timers list and the add and edit forms, using
 * the shared helpers for clicks, picker dialogs, swipes and waiting. Timers are stored through
 * TimerRepository or through the form. Each result is read both from the RecyclerView's rows and
 * from the Room database. Database work runs off the main thread, so checks go through waitFor.
 * Checks that nothing more was written first idle, sleep and idle again.
 */
package com.tallaza.timer1

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.timer1.database.TimerDatabase
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.PrefUtil
import com.tallaza.timer1.util.calculateTotalTimeString
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The timers list, running a timer from it, and adding and editing a simple timer through the form. */
@RunWith(RobolectricTestRunner::class)
class TimersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository get() = TimerRepository.getRepository(app)
    /**
     * Set by launch, and recreate replaces it after a rotation.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Host.prepare()
        PrefUtil.setFirstLaunchPref(app)
    }

    @Test
    fun listShowsTimersNewestFirstAndDeletesThroughDialog() = runBlocking {
        // Created 1, 2 and 3 s after the epoch, across both timer kinds, and the list puts the
        // newest first.
        repository.insertSimpleTimerInDb(SimpleTimer(name = "Old", dateCreated = Date(1000)))
        repository.insertComplexTimerInDb(ComplexTimer(name = "Middle", dateCreated = Date(2000)), listOf())
        repository.insertSimpleTimerInDb(SimpleTimer(name = "New", dateCreated = Date(3000)))
        launch()
        activity.openFromDrawer(R.id.timersFragment)
        waitFor { names() == listOf("New", "Middle", "Old") }

        // A left swipe on row 0, "New", opens the delete dialog, which is found below by the
        // delete string as its tag.
        swipe(0, ItemTouchHelper.LEFT)
        // A rotation while the dialog shows keeps it, and its delete still works.
        activity = recreate()
        val dialog = find(activity.supportFragmentManager, app.getString(R.string.delete)) as DialogFragment
        assertEquals("Delete New?", shadowOf(dialog.dialog as AlertDialog).title)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names() == listOf("Middle", "Old") }

        // A tap runs the timer on the clock and remembers it as the last used; played to its end, it is saved once.
        (rv().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.timerNameId).parent as View).performClick()
        waitFor { activity.destination() == R.id.timerClockFragment && Host.service.timerName.value == "Old" }
        assertEquals("SimpleTimer", PrefUtil.getLastTimerUsed(app)[0])
        activity.click(R.id.playButton)
        Host.deliverServiceIntents()
        // Idles up to 50 × 100 ms of host clock and stops once the service says the timer has
        // finished.
        repeat(50) { if (Host.service.isTimerFinish().value != true) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val history = { runBlocking { repository.getAllHistoryWorkouts() }.map { it.name } }
        waitFor { history().isNotEmpty() }
        // Gives background work time to add any second entry before the history is checked to hold
        // exactly one.
        Thread.sleep(200)
        idle()
        assertEquals(listOf("Old"), history())
    }

    @Test
    fun simpleTimerAddedThroughTheForm() {
        launch()
        activity.click(R.id.btn_add_timer)
        // A rotation while a picker is open keeps the picker, which still sets the time.
        activity.click(R.id.workCardId)
        activity = recreate()
        activity.answerPicker(R.string.work, 0, 20)
        activity.fillForm("Tabata", R.id.radio2)
        activity.pick(R.id.restCardId, R.string.rest, 0, 10)
        activity.pick(R.id.repsCardId, R.string.reps, 8)
        activity.pick(R.id.warmUpCardId, R.string.warm_up, 1, 30)
        // A warm-up of 1 min 30 s plus 8 reps of 20 s work and 10 s rest: 90 + 8 × 30 = 330 s =
        // 05:30.
        assertEquals("05:30", text(R.id.totalTimeId))
        shadowOf(activity).clickMenuItem(R.id.saveTimerMenuId)
        waitFor { names() == listOf("Tabata") }

        val saved = runBlocking { repository.findSTById(listed(0).id)!! }
        // The two warm-up pickers are minutes and seconds, saved as 90 s, and sets stay at 1.
        assertEquals(listOf(90, 20, 10, 8, 1), saved.run { listOf(warmUpTime, workoutTime, restTime, reps, sets) })
        assertEquals(R.id.radio2, saved.colorButtonId)
        assertEquals("05:30", calculateTotalTimeString(saved))
        assertEquals("05:30", rowText(0, R.id.timerLengthId))
    }

    @Test
    fun editUpdatesTheSameRow() = runBlocking {
        val timer = SimpleTimer(name = "Tabata", workoutTime = 20, reps = 8, colorButtonId = R.id.radio2)
        repository.insertSimpleTimerInDb(timer)
        launch()
        waitFor { names() == listOf("Tabata") }
        // A right swipe opens the form for editing, already filled from the timer.
        swipe(0, ItemTouchHelper.RIGHT)
        assertEquals("Tabata", text(R.id.editNameId))
        activity.pick(R.id.setsCardId, R.string.sets, 3)
        shadowOf(activity).clickMenuItem(R.id.editTimerMenuId)
        waitFor { names() == listOf("Tabata") && (listed(0) as SimpleTimer).sets == 3 }
        assertEquals(3, repository.findSTById(timer.id)!!.sets)
        // There is still one row, because the edit updated the timer under its id instead of
        // adding a new one.
        assertEquals(1, count())
    }

    @Test
    fun missingNameKeepsTheScreenAndSavesNothing() {
        launch()
        activity.click(R.id.btn_add_timer)
        activity.fillForm("", R.id.radio1)
        shadowOf(activity).clickMenuItem(R.id.saveTimerMenuId)
        idle()
        // Gives a background insert time to land before the count.
        Thread.sleep(100)
        idle()
        assertEquals(app.getString(R.string.name_color), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addTimerFragment, activity.destination())
        assertEquals(0, count())
    }

    private fun launch() {
        activity = launchMainActivity()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun rv() = activity.findViewById<RecyclerView>(R.id.rv_timers)

    private fun listed(position: Int) = (rv().adapter as ListAdapter<*, *>).currentList[position] as Timer

    private fun rowText(position: Int, id: Int) =
        rv().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Rows not bound yet have no view holder, so the !! throws, which waitFor counts as false.
     */
    private fun names() = (0 until rv().adapter!!.itemCount).map { rowText(it, R.id.timerNameId) }

    /** The row's swipe, handed to the list's ItemTouchHelper callback as a finished gesture. */
    private fun swipe(position: Int, direction: Int) {
        // Calls the callback directly and skips the touch handling.
        rv().itemTouchHelperCallback().onSwiped(rv().findViewHolderForAdapterPosition(position)!!, direction)
        idle()
    }

    /**
     * Counts SimpleTimer rows only, straight from Room's SQLite database, so complex timers are
     * not counted.
     */
    private fun count() = TimerDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM SimpleTimer").use { it.moveToFirst(); it.getInt(0) }
}
