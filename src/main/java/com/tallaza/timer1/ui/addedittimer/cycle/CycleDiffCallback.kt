package com.tallaza.timer1.ui.addedittimer.cycle

import androidx.recyclerview.widget.DiffUtil
import com.tallaza.timer1.domain.ComplexTimerCycle

/**
 * A copied cycle gets a new id, so it is a new item even with the same values.
 */
class CycleDiffCallback : DiffUtil.ItemCallback<ComplexTimerCycle>() {

    override fun areItemsTheSame(oldItem: ComplexTimerCycle, newItem: ComplexTimerCycle): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ComplexTimerCycle, newItem: ComplexTimerCycle): Boolean {
        return oldItem == newItem
    }
}
