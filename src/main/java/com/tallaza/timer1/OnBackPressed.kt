package com.tallaza.timer1

/**
 * Implemented by a fragment that wants the back press first. Returning true consumes it.
 */
interface OnBackPressed {
    fun onBackPressed(): Boolean
}
