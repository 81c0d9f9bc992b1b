package com.tallaza.timer1.service

private const val TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE"

/**
 * Vibration timings in milliseconds: a start delay, then buzz length.
 */
val PANIC_BUZZ_PATTERN = longArrayOf(0, 200)
val FINISH_PHASE_BUZZ_PATTERN = longArrayOf(0, 300)
val FINISH_BUZZ_PATTERN = longArrayOf(0, 2000)
private val NO_BUZZ_PATTERN = longArrayOf(0)
