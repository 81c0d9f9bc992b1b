package com.tallaza.timer1.handler.hrm

import android.app.Activity
import com.tallaza.timer1.handler.hrm.manager.HrmManager
import com.tallaza.timer1.handler.hrm.manager.HrmManagerImpl
import com.tallaza.timer1.ui.timerclock.TimerClockFragment

/**
 * Forwards scan and disconnect to one HrmManagerImpl built from the same activity, callbacks and
 * fragment. callbackMethods may be null.
 */
class HrmHandler (activity: Activity,
                  callbackMethods: HrmCallbackMethods? = null,
                  fragment: TimerClockFragment): HrmManager {
    //setup Bluetooth manager initialize property as universalhrmImplementation
    private val universalHrmImplementation = HrmManagerImpl(activity,
        callbackMethods,
        fragment)

    // Scan for Device HRM
    override fun scan() {
        universalHrmImplementation.scan()
    }

    // Disconnect the HRM device
    override fun disconnect() {
        universalHrmImplementation.disconnect()
    }
}
