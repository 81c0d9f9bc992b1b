/*
 * Shared standalone helpers: a RecyclerView divider, a LiveData combiner, colour lookups and a
 * locale-ordered weekday list. No function here shares state with another.
 */
package com.tallaza.timer1.util

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * Adds a vertical divider drawn with the given drawable. If the drawable cannot be resolved, no
 * decoration is added.
 */
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(this.context, drawableRes)?.let {
        divider.setDrawable(it)
        addItemDecoration(divider)
    }
}

/**
 * Stays silent until both sources have emitted once, then recomputes onChange from the latest
 * values of both on every later emission from either.
 */
inline fun <S, C, R> LiveData<S>.combineAndCompute(
    other: LiveData<C>,
    crossinline onChange: (S, C) -> R
): MediatorLiveData<R> {
    // Both observers capture these flags. Each flag flips to true on its source's first emission
    // and never resets.
    var source1emitted = false
    var source2emitted = false

    val data = MediatorLiveData<R>()

    val mergeF = {
        val source1value = this.value
        val source2value = other.value

        if (source1emitted && source2emitted) {
            // Both values are force-unwrapped, so each source must hold a non-null value once it
            // has emitted.
            data.value = onChange.invoke(source1value!!, source2value!!)
        }
    }
    data.addSource(this) { source1emitted = true; mergeF.invoke() }
    data.addSource(other) { source2emitted = true; mergeF.invoke() }
    return data
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))


/**
 * Example for a Sunday-first locale: SUNDAY has ordinal 6, so slice 6..6 plus 0 until 6 gives
 * SUNDAY, MONDAY through SATURDAY.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    var daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at the start
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // values() already starts at MONDAY, so only other first days need rotating.
        val startIndex = firstDayOfWeek.ordinal
        daysOfWeek = daysOfWeek.sliceArray(startIndex..daysOfWeek.lastIndex) + daysOfWeek.sliceArray(
            0 until firstDayOfWeek.ordinal
        )
    }
    return daysOfWeek
}
