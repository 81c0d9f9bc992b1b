/*
 * Robolectric tests that drive MainActivity through the timer list and the complex timer form,
 * then check the saved result through TimerRepository. Swipes and moves are triggered by calling
 * the ItemTouchHelper callbacks directly instead of performing gestures. After each action the
 * tests idle, or wait for the list to show the expected state, before reading views, because
 * saving does not finish right away.
 */
package com.tallaza.timer1

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A complex timer built, edited and saved with its cycles. */
/** A tall phone, so that every cycle row is laid out. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class ComplexTimerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so getRepository is called again on each access.
     */
    private val repository get() = TimerRepository.getRepository(app)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Host and the first-launch preference are prepared before the activity launches, so
        // MainActivity starts with them already in place.
        Host.prepare()
        PrefUtil.setFirstLaunchPref(app)
        activity = launchMainActivity()
        idle()
    }

    /**
     * Builds a timer with a one-minute warm-up and cycles A (30 s, two reps) and B (20 s, 10 s
     * rest). It then edits A to 45 s and copies B, giving A, B, B. Moving the copy to the front
     * gives B, A, B, and removing the last row leaves B, A. The saved timer must keep that order
     * and A's 45 s.
     */
    @Test
    fun complexTimerSavedWithItsCyclesInOrder() {
        activity.click(R.id.btn_add_timer)
        activity.fillForm("Ladder", R.id.radio3)
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        activity.pick(R.id.cv_warm_up_card, R.string.warm_up, 1, 0)
        addCycle("A", 0, 30, 2)
        addCycle("B", 0, 20, 1, rest = 10)

        // A right swipe on row 0 opens cycle A for editing, and editTimerMenuId saves the edited
        // cycle.
        swipe(0, ItemTouchHelper.RIGHT)
        activity.pick(R.id.cv_cycle_work_card, R.string.work, 0, 45)
        menu(R.id.editTimerMenuId)
        activity.click(R.id.bt_copy_toggle)
        // Position 1 is B, so only B is marked for copying.
        rv().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkBox).performClick()
        activity.click(R.id.bt_copy)
        assertEquals(listOf("A", "B", "B"), cycleNames())
        rv().itemTouchHelperCallback().onMove(rv(), holder(2), holder(0))
        swipe(2, ItemTouchHelper.LEFT)
        assertEquals(listOf("B", "A"), cycleNames())
        assertEquals("03:00", text(R.id.tv_total_time_time))

        menu(R.id.saveTimerMenuId)
        waitFor { timers().single().cycles.size == 2 }
        assertEquals("03:00", rowText(R.id.timerLengthId))
        val saved = runBlocking { repository.getComplexTimer(timers().single().complexTimer.id)!! }
        // The warm-up was picked as one minute and zero seconds, so it is stored as 60.
        assertEquals(60, saved.complexTimer.warmUpTime)
        assertEquals(listOf("B" to 20, "A" to 45), saved.cycles.map { it.name to it.workoutTime })
    }

    /**
     * Starts from a timer stored with two cycles, X and Y. After X is removed in the form and the
     * timer is saved, the stored cycles must be exactly the inserted Y.
     */
    @Test
    fun editingAComplexTimerReplacesItsCycles() {
        val timer = ComplexTimer(name = "Ladder", colorButtonId = R.id.radio3)
        val cycles = listOf("X", "Y").map { ComplexTimerCycle(timer.id, it, workoutTime = 30, reps = 1) }
        runBlocking { repository.insertComplexTimerInDb(timer, cycles) }
        editListedTimer()
        assertEquals(listOf("X", "Y"), cycleNames())
        swipe(0, ItemTouchHelper.LEFT)
        menu(R.id.editTimerMenuId)
        waitFor { timers().single().cycles.map { it.name } == listOf("Y") }
        assertEquals(listOf(cycles[1]), runBlocking { repository.getComplexTimer(timer.id)!!.cycles })
    }

    /**
     * With 30 cycles, scrolling to the end and back rebinds row 0. Its checkbox must still be
     * ticked, so the checked state has to live outside the recycled view.
     */
    @Test
    fun aSelectedCycleStaysCheckedWhenScrolledBackIntoView() {
        val timer = ComplexTimer(name = "Ladder", colorButtonId = R.id.radio3)
        runBlocking { repository.insertComplexTimerInDb(timer, (1..30).map { ComplexTimerCycle(timer.id, "C$it", reps = 1) }) }
        editListedTimer()
        activity.click(R.id.bt_copy_toggle)
        holder(0).itemView.findViewById<View>(R.id.checkBox).performClick()
        for (position in listOf(29, 0)) {
            rv().scrollToPosition(position)
            idle()
        }
        assertTrue(holder(0).itemView.findViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    /** Swipes the listed timer to open it in the edit form. */
    private fun editListedTimer() {
        waitFor { timers().isNotEmpty() }
        val list = activity.findViewById<RecyclerView>(R.id.rv_timers)
        list.itemTouchHelperCallback().onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        idle()
    }

    /** Opens the cycle screen from the add button, fills it in and saves it. */
    private fun addCycle(name: String, minutes: Int, seconds: Int, reps: Int, rest: Int = 0) {
        activity.click(R.id.bt_add_new)
        activity.findViewById<EditText>(R.id.et_cycle_name).setText(name)
        activity.pick(R.id.cv_cycle_work_card, R.string.work, minutes, seconds)
        if (rest > 0) activity.pick(R.id.cv_cycle_rest_card, R.string.rest, 0, rest)
        if (reps > 1) activity.pick(R.id.cv_cycle_reps_card, R.string.reps, reps)
        menu(R.id.saveTimerMenuId)
    }

    private fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Only complex timers are kept, so single() refers to the one complex timer even if simple
     * timers are also listed.
     */
    private fun timers() = (activity.findViewById<RecyclerView>(R.id.rv_timers).adapter as ListAdapter<*, *>)
        .currentList.filterIsInstance<ComplexTimerWithCycles>()

    private fun rowText(id: Int) = activity.findViewById<RecyclerView>(R.id.rv_timers)
        .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()

    private fun rv() = activity.findViewById<RecyclerView>(R.id.rv_cycles)

    private fun holder(position: Int) = rv().findViewHolderForAdapterPosition(position)!!

    /**
     * Reads every row's name by position, so every row must be bound, which the tall screen
     * qualifier provides.
     */
    private fun cycleNames() = (0 until rv().adapter!!.itemCount).map {
        holder(it).itemView.findViewById<TextView>(R.id.tv_cycle_name).text.toString()
    }

    private fun swipe(position: Int, direction: Int) {
        rv().itemTouchHelperCallback().onSwiped(holder(position), direction)
        idle()
    }
}
