package com.tallaza.timer1.handler.hrm.manager

import android.widget.ArrayAdapter

/**
 * Gives the device dialog its list adapter and lets it register for close and connecting events.
 */
interface HrmConnection {
    fun addDialogCallback(dialogCallback: DialogCallback)

    fun getAdapter(): ArrayAdapter<*>

    fun disconnect()

    /**
     * Custom interface for notifying the dialog of "close," "connecting" events.
     * Based on these notification events, the dialog can update the buttons and do other related functions.
     */
    interface DialogCallback {
        fun close()

        fun connectionRequest()
    }
}
