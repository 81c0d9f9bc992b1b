/*
 * Data-binding adapters that fill a timer row's text, icon and background from a Timer. Each
 * adapter picks a branch on SimpleTimer or ComplexTimerWithCycles, and a complex timer's name,
 * colour and times come from its nested complexTimer. setCorrectState instead maps a TimerElement
 * to the label of its timer phase.
 */
package com.tallaza.timer1.util

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer

/**
 * A null item, or a Timer that is neither subtype, leaves the current text unchanged.
 */
@BindingAdapter("totalTimeText")
fun TextView.setTotalTime(item: Timer?) {
    // A simple timer's total comes from its own fields, while a complex total needs both the
    // complex timer and its cycles.
    item?.let {
        when (it) {
            is SimpleTimer -> text = calculateTotalTimeString(it)
            is ComplexTimerWithCycles -> text = calculateComplexTotalTimeString(
                it.complexTimer, it.cycles
            )
        }
    }
}

@BindingAdapter("timerNameText")
fun TextView.setTimerName(item: Timer?) {
    // Null or another Timer subtype leaves the current name unchanged.
    item?.let {
        when (it) {
            is SimpleTimer -> text = it.name
            is ComplexTimerWithCycles -> text = it.complexTimer.name
        }
    }
}

/**
 * Only the start drawable is set; passing 0 for the other three positions clears them.
 */
@BindingAdapter("android:drawableStart")
fun TextView.setTimerIcon(item: Timer?) {
    // A simple timer gets the plain timer icon and a complex timer the av_timer icon.
    item?.let {
        when (it) {
            is SimpleTimer -> setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_timer_24dp,
                0,
                0,
                0
            )
            is ComplexTimerWithCycles -> setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_av_timer_24dp,
                0,
                0,
                0
            )
        }
    }
}


/**
 * Both a null element and any other TimerElement show the well-done text.
 */
@BindingAdapter("timerState")
fun TextView.setCorrectState(element: TimerElement?) {
    text = if (element != null) {
        // Every listed phase has its own string; any TimerElement not listed falls to else.
        when (element) {
            TimerElement.WARM_UP -> context.getString(R.string.warm_up)
            TimerElement.WORK -> context.getString(R.string.work)
            TimerElement.REST -> context.getString(R.string.rest)
            TimerElement.BREAK -> context.getString(R.string.break_sets)
            TimerElement.COOL_DOWN -> context.getString(R.string.cool_down)
            else -> context.getString(R.string.well_done)
        }
    } else {
        context.getString(R.string.well_done)
    }
}

/**
 * A null colorRes is passed on as 0 to selectCardDrawableBackground.
 */
@BindingAdapter("gradientDrawable")
fun ImageView.setGradientDrawable(item: Timer?) {
    item?.let {
        when (it) {
            is SimpleTimer -> setBackgroundResource(selectCardDrawableBackground(it.colorRes ?: 0))
            is ComplexTimerWithCycles -> setBackgroundResource(
                selectCardDrawableBackground(
                    it.complexTimer.colorRes ?: 0
                )
            )
        }
    }
}
