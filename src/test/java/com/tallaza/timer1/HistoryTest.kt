/*
 * Checks the History screen against four saved workouts: two today, one on another day of this
 * month, and one last month. The setup stores them and skips the first-launch form. It then opens
 * History from the drawer and waits until the isDoneLoading view is visible. cell finds a day's
 * visible calendar cell by its day number, marks reads the colours of that cell's visible marks,
 * and listed reads the names in the day list. The tests use these helpers to check the calendar
 * marks and month arrows, the day list and swipe-to-delete, and the details screen with and
 * without heart-rate data.
 */
package com.tallaza.timer1

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

/** A phone tall enough to show a day's workouts under the month. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reaches the repository built after Host.prepare cleared the earlier
     * one.
     */
    private val repository get() = TimerRepository.getRepository(app)
    private val today = LocalDate.now()
    /**
     * The 1st, or the 2nd when today is the 1st, so it always differs from today and stays in the
     * same month.
     */
    private val otherDay = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
    /**
     * The 15th exists in every month, so this date is always valid.
     */
    private val lastMonthDay = today.minusMonths(1).withDayOfMonth(15)
    private val samples = listOf(Entry(1f, 90f), Entry(2f, 160f), Entry(3f, 130f))
    /**
     * The colours are ARGB ints. Tabata carries full heart-rate data (min 90, max 160, average
     * 130, 55 kcal) for the details test.
     */
    private val tabata = HistoryWorkout("Tabata", "04:00", 0xFFE53935.toInt(), 90, 160, 130, 55, samples, today.atTime(7, 0))
    /**
     * Run has no heart-rate values, which is the case where the details screen hides its cards.
     */
    private val run = HistoryWorkout("Run", "30:00", 0xFF1E88E5.toInt(), null, null, null, null, null, today.atTime(8, 0))
    private val bike = HistoryWorkout("Bike", "45:00", 0xFF43A047.toInt(), null, null, null, null, null, otherDay.atTime(9, 0))
    private val swim = HistoryWorkout("Swim", "20:00", 0xFFFDD835.toInt(), null, null, null, null, null, lastMonthDay.atTime(9, 0))
    private lateinit var activity: MainActivity

    @Before
    fun openHistory() {
        Host.prepare()
        // The workouts are inserted before launch, so the first load of History already sees all
        // four.
        runBlocking { listOf(tabata, run, bike, swim).forEach { repository.insertHistoryWorkout(it) } }
        PrefUtil.setFirstLaunchPref(app)
        activity = launchMainActivity()
        activity.openFromDrawer(R.id.history)
        waitFor { view<View>(R.id.isDoneLoading).visibility == View.VISIBLE }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The shown cell of this day of the shown month. */
    private fun cell(date: LocalDate): View {
        // Gathers the calendar's rows, then flattens their children into day cells.
        val rows = view<ViewGroup>(R.id.calendarView).let { cal -> (0 until cal.childCount).map { cal.getChildAt(it) } }
        return rows.filterIsInstance<ViewGroup>().flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .single {
                // single fails unless exactly one visible cell carries this day number, so hidden
                // cells with the same text are skipped.
                it.visibility == View.VISIBLE &&
                    it.findViewById<TextView>(R.id.workout_text)?.text == date.dayOfMonth.toString()
            }
    }

    /** The colours marking a day cell, top mark first. */
    private fun marks(date: LocalDate) = listOf(R.id.workout_top, R.id.workout_bottom)
        .map { cell(date).findViewById<View>(it) }
        .filter { it.visibility == View.VISIBLE }
        .map { (it.background as ColorDrawable).color }

    /**
     * Reads only laid-out rows, in their display order.
     */
    private fun listed(): List<String> {
        val rv = view<RecyclerView>(R.id.rv_workouts)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.timerNameId).text.toString() }
    }

    /**
     * The full month name and year, to compare with the header text.
     */
    private fun monthTitle(month: YearMonth) = DateTimeFormatter.ofPattern("MMMM yyyy").format(month)

    @Test
    fun calendarMarksWorkoutDaysInTheirColoursAndArrowsMoveBetweenMonths() {
        assertEquals(monthTitle(YearMonth.now()), view<TextView>(R.id.exFiveMonthYearText).text)
        // Compared as a set, because the order of today's two marks is not checked.
        assertEquals(setOf(tabata.color, run.color), marks(today).toSet())
        assertEquals(listOf(bike.color), marks(otherDay))
        // The 3rd, or the 4th when today is the 3rd. It is never today and never otherDay (the 1st
        // or 2nd), so it has no workout.
        val plainDay = today.withDayOfMonth(if (today.dayOfMonth == 3) 4 else 3)
        assertEquals(emptyList<Int>(), marks(plainDay))

        // After moving back one month, only the swim workout on the 15th is marked.
        activity.click(R.id.exFivePreviousMonthImage)
        assertEquals(monthTitle(YearMonth.now().minusMonths(1)), view<TextView>(R.id.exFiveMonthYearText).text)
        assertEquals(listOf(swim.color), marks(lastMonthDay))
        activity.click(R.id.exFiveNextMonthImage)
        assertEquals(monthTitle(YearMonth.now()), view<TextView>(R.id.exFiveMonthYearText).text)
        assertEquals(listOf(bike.color), marks(otherDay))
    }

    @Test
    fun choosingADayListsItsWorkoutsAndASwipeDeletesOne() {
        // No day has been chosen yet, so the list starts empty.
        assertEquals(emptyList<String>(), listed())
        cell(otherDay).performClick()
        waitFor { listed() == listOf("Bike") }
        cell(today).performClick()
        // Sorted, because the order of today's two workouts is not checked.
        waitFor { listed().sorted() == listOf("Run", "Tabata") }

        val rv = view<RecyclerView>(R.id.rv_workouts)
        val holder = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
            .single { it.itemView.findViewById<TextView>(R.id.timerNameId).text == "Run" }
        // The swipe callback is called directly, as when a left swipe completes.
        rv.itemTouchHelperCallback().onSwiped(holder, ItemTouchHelper.LEFT)
        waitFor { listed() == listOf("Tabata") }
        // Removing Run also drops its colour from today's marks.
        assertEquals(listOf(tabata.color), marks(today))
        // The database delete can land after the list updates, so this polls until Run is gone.
        waitFor { runBlocking { repository.getAllHistoryWorkouts() }.none { it.id == run.id } }
        // Four workouts were stored, so three remain.
        assertEquals(3, runBlocking { repository.getAllHistoryWorkouts() }.size)
    }

    /**
     * Always picks from today's list, where both Tabata and Run are.
     */
    private fun openDetailsOf(name: String) {
        cell(today).performClick()
        waitFor { listed().contains(name) }
        val rv = view<RecyclerView>(R.id.rv_workouts)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.timerNameId).text == name }.performClick()
        idle()
        assertEquals(R.id.historyDetailsFragment, activity.destination())
    }

    @Test
    fun detailsShowTheWorkoutAndChartItsSamplesOrHideTheHeartRateCards() {
        openDetailsOf("Tabata")
        // The row holds the duration and then max 160, min 90, average 130 and the calories with
        // their unit.
        assertEquals(listOf("Tabata", "04:00", "160", "90", "130", "55 kcal"),
            listOf(R.id.textView7, R.id.textView8, R.id.tv_max_hr_value, R.id.tv_min_hr_value,
                R.id.tv_average_hr_value, R.id.tv_calories_value).map { view<TextView>(it).text.toString() })
        assertEquals(View.VISIBLE, view<View>(R.id.cv_max_hr).visibility)
        val chart = view<LineChart>(R.id.lc_heart_rate_data)
        // The chart's single data set holds the same three samples.
        assertEquals(samples, chart.data!!.dataSets.single().values)

        // Back returns to History, so the next openDetailsOf starts from the calendar.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.history, activity.destination())
        openDetailsOf("Run")
        assertEquals("Run", view<TextView>(R.id.textView7).text)
        for (id in listOf(R.id.cv_max_hr, R.id.cv_min_hr, R.id.cv_average_hr, R.id.cv_calories)) {
            assertEquals(View.GONE, view<View>(id).visibility)
        }
        // A workout without samples may leave the chart with no data or only empty sets; both pass
        // here.
        assertFalse(view<LineChart>(R.id.lc_heart_rate_data).data?.dataSets.orEmpty().any { it.values.isNotEmpty() })
    }
}
