// Stand-in for the calendar view library (1.x, not served): the day and month models the history screen uses.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Which month a cell's date belongs to, seen from the month being shown.
 */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int
        get() = date.dayOfMonth
}

/**
 * A month laid out in weeks of seven days; the first and last week are filled with the days of
 * the months around it.
 */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
