/*
 * Room type converters that store LocalDateTime as epoch seconds, reading and writing in the
 * device's current default zone, so fractions of a second are dropped.
 */
package com.tallaza.timer1.util

import androidx.room.TypeConverter

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class LocalDateConverter {

    @TypeConverter
    fun toDate(dateLong: Long): LocalDateTime {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(dateLong), ZoneId.systemDefault())
    }

    @TypeConverter
    fun fromDate(date: LocalDateTime): Long {
        return date.atZone(ZoneId.systemDefault()).toEpochSecond()
    }
}
