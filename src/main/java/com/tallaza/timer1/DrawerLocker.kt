package com.tallaza.timer1

/**
 * Implemented by the activity that hosts the drawer, so a fragment can lock it while a timer runs.
 */
interface DrawerLocker {
    fun setDrawerEnabled(enabled: Boolean)
}
