/*
 * Gender choices whose constant names are stored in preferences.
 */
package com.tallaza.timer1.util

enum class Gender {
    MALE,
    FEMALE
}
