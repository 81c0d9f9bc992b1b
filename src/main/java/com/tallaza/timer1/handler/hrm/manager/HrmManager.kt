package com.tallaza.timer1.handler.hrm.manager

/**
 * Common entry for starting a monitor scan and ending the connection.
 */
interface HrmManager {
    /**
     * Scans for heart rate monitors.
     */
     fun scan()

    /**
     * Disconnects the heart rate monitor.
     */
    fun disconnect()
}
