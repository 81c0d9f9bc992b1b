/*
 * Forwards any broadcast it receives to TimerForegroundBindService as an ACTION_STOP command,
 * ignoring the intent's contents.
 */
package com.tallaza.timer1.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tallaza.timer1.service.TimerForegroundBindService

class StopReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val serviceIntent = Intent(context, TimerForegroundBindService::class.java)
        serviceIntent.action = "ACTION_STOP"
        // Nothing is started when context is null.
        context?.startService(serviceIntent)
    }
}
