/*
 * Declares the id, name and colorRes that SimpleTimer overrides with stored properties.
 */
package com.tallaza.timer1.domain

import java.util.UUID

interface Timer {
    val id : String
        get() = UUID.randomUUID().toString()
    val name : String
        get() = ""
    val colorRes : Int?
        get() = 0
}
