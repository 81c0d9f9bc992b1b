/*
 * Draws a month calendar of past workouts from the activity-scoped view model and lists the
 * workouts of one chosen day below it. Each emission of the workouts list is grouped by local date
 * into workoutsByDate, which the day binder reads along with selectedDate to paint every cell. A
 * day click or a month scroll goes through selectDate, which redraws only the old and new cells
 * and refills the adapter's list through showWorkoutsOf. A swipe deletes through the view model,
 * and the next emission updates both the calendar and the list. The binding exists only from
 * onCreateView until onDestroyView.
 */
package com.tallaza.timer1.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.CalendarDayLayoutBinding
import com.tallaza.timer1.databinding.CalendarDayLegendBinding
import com.tallaza.timer1.databinding.HistoryListFragmentBinding
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.util.daysOfWeekFromLocale
import com.tallaza.timer1.util.setTextColorRes
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * How far back the calendar goes.
 */
private const val MONTHS_BACK = 120L

/**
 * A month calendar marking the days with workouts in their colours. Choosing a day lists its
 * workouts; a tap opens one's details and a swipe deletes it.
 */
class HistoryFragment : Fragment(), HistoryAdapter.ClickListener {
    /**
     * Set to null in onDestroyView so the fragment stops holding the view hierarchy while it waits
     * on the back stack.
     */
    private var _binding: HistoryListFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with HistoryDetailsFragment, which looks the workout up in the same loaded list.
     */
    private val viewModel: HistoryViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives a view recreation. Its workouts list is
     * emptied and refilled in place by showWorkoutsOf, and the swipe callback reads rows from it.
     */
    private val adapter = HistoryAdapter(this)
    /**
     * Rebuilt on every workouts emission. Day cells read it in bind, so it must be replaced before
     * notifyCalendarChanged runs.
     */
    private var workoutsByDate: Map<LocalDate, List<HistoryWorkout>> = emptyMap()
    /**
     * Null means no day is chosen and the list stays empty. It is a plain field rather than view
     * state, so it keeps its value while the view is destroyed for the details screen.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Formats with the default locale, giving the full month name followed by a four-digit year.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = HistoryListFragmentBinding.inflate(inflater, container, false)

        binding.rvWorkouts.adapter = adapter
        // swipeCallback is a property initialised when the fragment is constructed, so it exists
        // by the time this runs.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvWorkouts)
        setUpCalendar()

        viewModel.dataLoading.observe(viewLifecycleOwner) { loading ->
            binding.dataIsLoading.visibility = if (loading) View.VISIBLE else View.GONE
            binding.isDoneLoading.visibility = if (loading) View.GONE else View.VISIBLE
        }
        // Each new list regroups the workouts, redraws every cell, and shows the chosen day again.
        // This is how a swiped-away workout disappears from both the calendar and the list.
        viewModel.workouts.observe(viewLifecycleOwner) { workouts ->
            workoutsByDate = workouts.groupBy { it.dateCreated.toLocalDate() }
            binding.calendarView.notifyCalendarChanged()
            showWorkoutsOf(selectedDate)
        }
        return binding.root
    }

    private fun setUpCalendar() {
        val daysOfWeek = daysOfWeekFromLocale()
        val calendarView = binding.calendarView
        calendarView.dayViewResource = R.layout.calendar_day_layout
        calendarView.monthHeaderResource = R.layout.calendar_header

        // The click listener is attached once in init but reads day only when the click happens.
        // bind must therefore set day before any click, or the lateinit throws.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val dayBinding = CalendarDayLayoutBinding.bind(view)

            init {
                view.setOnClickListener {
                    // Only days of the shown month can be chosen; leading and trailing days of
                    // neighbouring months are ignored.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        selectDate(day.date)
                    }
                }
            }
        }
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                // Days of the months around this one keep their cell but show nothing.
                container.view.visibility =
                    if (day.owner == DayOwner.THIS_MONTH) View.VISIBLE else View.INVISIBLE
                container.dayBinding.apply {
                    workoutText.text = day.date.dayOfMonth.toString()
                    // The chosen day is inverted, with a white background and black text. Every
                    // other day resets both, because recycled cells may still carry the highlight.
                    if (day.date == selectedDate) {
                        workoutLayout.setBackgroundResource(R.color.white)
                        workoutText.setTextColorRes(R.color.black)
                    } else {
                        workoutLayout.background = null
                        workoutText.setTextColorRes(R.color.white)
                    }
                    // The first workout's colour marks the top of the day, the second's the bottom.
                    val workouts = workoutsByDate[day.date].orEmpty()
                    // With three workouts on a day, the first two fill the top and bottom marks
                    // and the third is not shown in the cell. With none, both marks are hidden.
                    markWorkout(workoutTop, workouts.getOrNull(0))
                    markWorkout(workoutBottom, workouts.getOrNull(1))
                }
            }
        }

        // The legend's children are treated as TextViews and indexed into the seven-entry
        // daysOfWeek. A legend with more than seven children would index past the array.
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val legendLayout =
                CalendarDayLegendBinding.bind(view.findViewById(R.id.legendLayout)).legendLayout
        }
        calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The legend uses the same locale order as setup below, so a Sunday-first locale
                // puts Sunday in the first column.
                container.legendLayout.children.forEachIndexed { index, view ->
                    (view as TextView).text =
                        daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }
            }
        }

        val currentMonth = YearMonth.now()
        // The range runs from 120 months before the current month up to the current month. Its
        // first weekday has to match the legend order.
        calendarView.setup(currentMonth.minusMonths(MONTHS_BACK), currentMonth, daysOfWeek.first())
        // Runs whenever the visible month changes. It updates the title and, through selectDate,
        // clears a chosen day that lies in a different month.
        calendarView.monthScrollListener = { month ->
            binding.exFiveMonthYearText.text = monthTitleFormatter.format(month.yearMonth)
            // A chosen day is kept only while its month shows.
            if (selectedDate?.let { YearMonth.from(it) } != month.yearMonth) {
                selectDate(null)
            }
        }
        // Coming back from a workout's details shows the day chosen before.
        calendarView.scrollToMonth(selectedDate?.let { YearMonth.from(it) } ?: currentMonth)

        binding.exFiveNextMonthImage.setOnClickListener {
            // findFirstVisibleMonth returns null when no month is laid out, and then the click
            // does nothing.
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.scrollToMonth(it.yearMonth.plusMonths(1))
            }
        }
        binding.exFivePreviousMonthImage.setOnClickListener {
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.scrollToMonth(it.yearMonth.minusMonths(1))
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE so an empty mark still keeps its space in the cell.
     */
    private fun markWorkout(mark: View, workout: HistoryWorkout?) {
        if (workout == null) {
            mark.visibility = View.INVISIBLE
        } else {
            mark.setBackgroundColor(workout.color)
            mark.visibility = View.VISIBLE
        }
    }

    /**
     * Choosing the day already chosen does nothing. Otherwise only the two affected cells are
     * redrawn: for example, moving from the 3rd to the 5th rebinds the 3rd without highlight and
     * the 5th with it. Null clears the highlight and empties the list.
     */
    private fun selectDate(date: LocalDate?) {
        if (selectedDate == date) return
        val oldDate = selectedDate
        selectedDate = date
        oldDate?.let { binding.calendarView.notifyDateChanged(it) }
        date?.let { binding.calendarView.notifyDateChanged(it) }
        showWorkoutsOf(date)
    }

    /**
     * Fills the adapter's own mutable list and then refreshes the whole list; a null date or a day
     * without workouts leaves it empty.
     */
    private fun showWorkoutsOf(date: LocalDate?) {
        adapter.workouts.clear()
        adapter.workouts.addAll(date?.let { workoutsByDate[it] }.orEmpty())
        adapter.notifyDataSetChanged()
    }

    override fun onClick(workout: HistoryWorkout) {
        findNavController().navigate(
            HistoryFragmentDirections.actionHistoryToHistoryDetailsFragment(workout.id)
        )
    }

    /**
     * A swipe to either side deletes the workout; the list and the calendar follow the view
     * model's list.
     */
    private val swipeCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // bindingAdapterPosition indexes adapter.workouts. The row goes away once the view
                // model emits the shortened list and the observer refills the adapter.
                val workout = adapter.workouts[viewHolder.bindingAdapterPosition]
                viewModel.deleteHistory(workout.id, workout)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are gone after onDestroyView, and any access to binding from now on throws.
        _binding = null
    }
}
