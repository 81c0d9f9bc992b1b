/*
 * Toggles the timer service by reading the isRunning extra and sending the opposite command to
 * TimerForegroundBindService: ACTION_PAUSE for a running timer, ACTION_PLAY for a stopped one.
 */
package com.tallaza.timer1.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.tallaza.timer1.service.TimerForegroundBindService

class PlayPauseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val playPauseBoolean = intent?.getBooleanExtra("isRunning", false)
        Log.d("PlayPauseReceiver", "$intent")
        val serviceIntent = Intent(context, TimerForegroundBindService::class.java)
        // This is null only when the intent itself is null; a missing extra defaults to false and
        // so sends ACTION_PLAY.
        if (playPauseBoolean != null) {
            if(playPauseBoolean){
                serviceIntent.action = "ACTION_PAUSE"
                context?.startService(serviceIntent)
            }else{
                serviceIntent.action = "ACTION_PLAY"
                context?.startService(serviceIntent)
            }

        }
    }
}
