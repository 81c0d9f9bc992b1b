/*
 * Wraps a click callback so data-bound layouts can forward a clicked Timer.
 */
package com.tallaza.timer1.ui.timers

import com.tallaza.timer1.domain.Timer

class TimerListener(val clickListener: (timer: Timer) -> Unit) {

    fun onClick(timer: Timer) = clickListener(timer)
}
