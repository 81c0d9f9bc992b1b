/*
 * Pauses the timer service when an incoming call starts ringing, but only if the user's call
 * preference is enabled. onReceive stores the context and registers the listener for call-state
 * changes. The listener later uses that stored context to show a toast and send an ACTION_PAUSE
 * command to TimerForegroundBindService.
 */
package com.tallaza.timer1.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast
import com.tallaza.timer1.service.TimerForegroundBindService
import com.tallaza.timer1.util.PrefUtil

class CallReceiver : BroadcastReceiver() {

    private var telManager: TelephonyManager? = null
    /**
     * Assigned on every onReceive before the listener is registered, so the listener's callbacks
     * find it initialised.
     */
    private lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent?){
        this.context = context
        // When the preference is off, no listener is registered, so incoming calls do not pause
        // the timer through this receiver.
        if(PrefUtil.getCallPref(context)){
            telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telManager!!.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    // Pauses the running timer when the phone starts ringing
    private val phoneListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            // Only the ringing state acts; idle and off-hook changes are ignored.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                try {
                    val pauseService = Intent(context, TimerForegroundBindService::class.java)
                    Toast.makeText(context, "Timer Paused", Toast.LENGTH_SHORT).show()
                    pauseService.action = "ACTION_PAUSE"
                    context.startService(pauseService)
                } catch (e: Exception) {
                }
            }
        }
    }
}
