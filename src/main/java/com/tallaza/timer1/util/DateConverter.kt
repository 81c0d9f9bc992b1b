package com.tallaza.timer1.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stored as epoch milliseconds, so ordering by the column orders by date.
 */
class DateConverter {

    @TypeConverter
    fun toDate(dateLong: Long): Date {
        return Date(dateLong)
    }

    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }
}
