package com.tallaza.timer1

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tallaza.timer1.database.TimerDatabase
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.PrefUtil
import com.tallaza.timer1.util.calculateTotalTimeString
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 5: the timers list, and adding and editing a simple timer through the form. */
@RunWith(RobolectricTestRunner::class)
class TimersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository get() = TimerRepository.getRepository(app)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Host.prepare()
        PrefUtil.setFirstLaunchPref(app)
    }

    @Test
    fun listShowsTimersNewestFirstAndDeletesThroughDialog() = runBlocking {
        repository.insertSimpleTimerInDb(SimpleTimer(name = "Old", dateCreated = Date(1000)))
        repository.insertComplexTimerInDb(ComplexTimer(name = "Middle", dateCreated = Date(2000)), listOf())
        repository.insertSimpleTimerInDb(SimpleTimer(name = "New", dateCreated = Date(3000)))
        launch()
        activity.findViewById<NavigationView>(R.id.navView)
            .menu.performIdentifierAction(R.id.timersFragment, 0)
        waitFor { names() == listOf("New", "Middle", "Old") }

        swipe(0, ItemTouchHelper.LEFT)
        val dialog = find(activity.supportFragmentManager, app.getString(R.string.delete)) as DialogFragment
        assertEquals("Delete New?", shadowOf(dialog.dialog as AlertDialog).title)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names() == listOf("Middle", "Old") }
    }

    @Test
    fun simpleTimerAddedThroughTheForm() {
        launch()
        activity.findViewById<View>(R.id.btn_add_timer).performClick()
        idle()
        fillForm("Tabata", R.id.radio2)
        pick(R.string.work, 0, 20)
        pick(R.string.rest, 0, 10)
        pick(R.string.reps, 8)
        pick(R.string.warm_up, 1, 30)
        assertEquals("05:30", text(R.id.totalTimeId))
        shadowOf(activity).clickMenuItem(R.id.saveTimerMenuId)
        waitFor { names() == listOf("Tabata") }

        val saved = runBlocking { repository.findSTById(listed(0).id)!! }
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
        swipe(0, ItemTouchHelper.RIGHT)
        assertEquals("Tabata", text(R.id.editNameId))
        pick(R.string.sets, 3)
        shadowOf(activity).clickMenuItem(R.id.editTimerMenuId)
        waitFor { names() == listOf("Tabata") && (listed(0) as SimpleTimer).sets == 3 }
        assertEquals(3, repository.findSTById(timer.id)!!.sets)
        assertEquals(1, count())
    }

    @Test
    fun missingNameKeepsTheScreenAndSavesNothing() {
        launch()
        activity.findViewById<View>(R.id.btn_add_timer).performClick()
        idle()
        fillForm("", R.id.radio1)
        shadowOf(activity).clickMenuItem(R.id.saveTimerMenuId)
        idle()
        Thread.sleep(100)
        idle()
        assertEquals(app.getString(R.string.name_color), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addTimerFragment, nav().currentDestination!!.id)
        assertEquals(0, count())
    }

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for Room's threads; the list's rows may not be there yet, so a throw counts as false. */
    private fun waitFor(condition: () -> Boolean) {
        val holds = { runCatching(condition).getOrDefault(false) }
        Host.waitFor(holds)
        assertTrue(holds())
    }

    private fun nav() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun fillForm(name: String, color: Int) {
        activity.findViewById<EditText>(R.id.editNameId).setText(name)
        activity.findViewById<RadioButton>(color).performClick()
        idle()
    }

    private fun rv() = activity.findViewById<RecyclerView>(R.id.rv_timers)

    private fun listed(position: Int) = (rv().adapter as ListAdapter<*, *>).currentList[position] as Timer

    private fun rowText(position: Int, id: Int) =
        rv().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    private fun names() = (0 until rv().adapter!!.itemCount).map { rowText(it, R.id.timerNameId) }

    /** The row's swipe, handed to the list's ItemTouchHelper callback as a finished gesture. */
    private fun swipe(position: Int, direction: Int) {
        val helper = (0 until rv().itemDecorationCount).map { rv().getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv().findViewHolderForAdapterPosition(position)!!, direction)
        idle()
    }

    private fun find(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    /** Opens the value's card, turns the dialog's pickers to [values] and presses OK. */
    private fun pick(label: Int, vararg values: Int) {
        val card = mapOf(
            R.string.warm_up to R.id.warmUpCardId, R.string.work to R.id.workCardId,
            R.string.rest to R.id.restCardId, R.string.reps to R.id.repsCardId, R.string.sets to R.id.setsCardId
        )
        activity.findViewById<View>(card.getValue(label)).performClick()
        idle()
        val dialog = (find(activity.supportFragmentManager, app.getString(label)) as DialogFragment).dialog as AlertDialog
        pickers(dialog.window!!.decorView).zip(values.toList()).forEach { (picker, value) ->
            shadowOf(picker).onValueChangeListener.onValueChange(picker, picker.value, value)
            picker.value = value
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun count() = TimerDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM SimpleTimer").use { it.moveToFirst(); it.getInt(0) }
}
