package com.tallaza.timer1.ui.timerclock

/**
 * Distinct codes let the Bluetooth-enable and location-permission results be told apart.
 */
private const val REQUEST_ENABLE_BT = 1
private const val LOCATION_PERMISSION_REQUEST_CODE = 2
