package com.tallaza.timer1.ui.timers

import androidx.recyclerview.widget.DiffUtil
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.Timer

/**
 * Timers are the same item when their stored ids match. A complex timer's id is the one of its
 * nested ComplexTimer, since the Timer default id is new on every read.
 */
class TimerDiffCallback : DiffUtil.ItemCallback<Timer>() {

    override fun areItemsTheSame(oldItem: Timer, newItem: Timer): Boolean {
        return storedId(oldItem) == storedId(newItem)
    }

    override fun areContentsTheSame(oldItem: Timer, newItem: Timer): Boolean {
        return oldItem == newItem
    }

    private fun storedId(timer: Timer) =
        if (timer is ComplexTimerWithCycles) timer.complexTimer.id else timer.id
}
