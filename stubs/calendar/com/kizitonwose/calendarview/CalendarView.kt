// Stand-in for the calendar view library (1.x, not served): a view showing one month at a time.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Shows the month header and then the month's weeks, one row of seven day cells each. The cells
 * and the header are inflated from [dayViewResource] and [monthHeaderResource] and filled by the
 * binders. Months change only through [scrollToMonth].
 */
class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var month: CalendarMonth? = null
    private val dayContainers = mutableListOf<Pair<CalendarDay, ViewContainer>>()

    // The binders are given for the containers they create, so they take those containers back.
    @Suppress("UNCHECKED_CAST")
    private val cellBinder get() = dayBinder as DayBinder<ViewContainer>?
    @Suppress("UNCHECKED_CAST")
    private val headerBinder get() = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?

    init {
        orientation = VERTICAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        scrollToMonth(startMonth)
    }

    /**
     * Shows the given month, kept within the range given to [setup], and tells the listener.
     */
    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val shown = if (month.isBefore(start)) start else if (month.isAfter(end)) end else month
        this.month = buildMonth(shown)
        notifyCalendarChanged()
        monthScrollListener?.invoke(this.month!!)
    }

    fun findFirstVisibleMonth(): CalendarMonth? = month

    /**
     * Builds the shown month's header and cells again.
     */
    fun notifyCalendarChanged() {
        removeAllViews()
        dayContainers.clear()
        val month = month ?: return
        val inflater = LayoutInflater.from(context)
        if (monthHeaderResource != 0) {
            val header = inflater.inflate(monthHeaderResource, this, false)
            headerBinder?.let { it.bind(it.create(header), month) }
            addView(header)
        }
        for (week in month.weekDays) {
            val row = LinearLayout(context)
            for (day in week) {
                // The cell keeps its own height; the seven cells share the row's width.
                val cell = inflater.inflate(dayViewResource, row, false)
                (cell.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
                row.addView(cell)
                cellBinder?.let { binder ->
                    val container = binder.create(cell)
                    dayContainers.add(day to container)
                    binder.bind(container, day)
                }
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Binds the cells showing this date again, if the shown month has any.
     */
    fun notifyDateChanged(date: LocalDate) {
        val binder = cellBinder ?: return
        dayContainers.filter { it.first.date == date }.forEach { binder.bind(it.second, it.first) }
    }

    /**
     * Weeks start on firstDayOfWeek; the first week begins with the end of the previous month and
     * the last week ends with the start of the next one.
     */
    private fun buildMonth(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val weekCount = (lead + yearMonth.lengthOfMonth() + 6) / 7
        val start = first.minusDays(lead.toLong())
        val days = (0 until weekCount * 7).map { i ->
            val date = start.plusDays(i.toLong())
            val owner = when {
                YearMonth.from(date) == yearMonth -> DayOwner.THIS_MONTH
                date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }
        return CalendarMonth(yearMonth, days.chunked(7))
    }
}
