/*
 * Callbacks through which heart rate monitor code reports connection events, device name, address,
 * provider, battery level and heart rate readings.
 */
package com.tallaza.timer1.handler.hrm

interface HrmCallbackMethods {
    fun deviceNotSupported()

    fun onDeviceConnected()

    fun onDeviceDisconnected()

    fun onConnectionRequest()

    fun setHeartRateMonitorName(heartRateMonitorName: String)

    fun setBatteryLevel(batteryLevel: Int)

    fun setHeartRateValue(value: Int)

    fun setHeartRateMonitorProviderName(value: String)

    fun setHeartRateMonitorAddress(value: String)
}
