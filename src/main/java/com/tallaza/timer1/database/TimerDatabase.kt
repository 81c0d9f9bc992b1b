/*
 * Declares the Room database with its four entity tables and its converters, and gives out one
 * shared instance per process through getInstance.
 */
package com.tallaza.timer1.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.util.DateConverter
import com.tallaza.timer1.util.HeartRateEntryConverter
import com.tallaza.timer1.util.LocalDateConverter

/**
 * Room finds the hand-written TimerDatabase_Impl beside this class by its name.
 */
@Database(
    entities = [SimpleTimer::class, ComplexTimer::class, ComplexTimerCycle::class, HistoryWorkout::class],
    version = 1,
    exportSchema = false
)
/**
 * These converters let Room store field types that have no SQLite column type.
 */
@TypeConverters(DateConverter::class, LocalDateConverter::class, HeartRateEntryConverter::class)
abstract class TimerDatabase : RoomDatabase() {
    /**
     * Kotlin turns these into getSimpleTimerDao() and the like, the methods TimerDatabase_Impl
     * overrides.
     */
    abstract val simpleTimerDao: SimpleTimerDao
    abstract val complexTimerDao: ComplexTimerDao
    abstract val complexTimerCycleDao: ComplexTimerCycleDao
    abstract val historyWorkoutDao: HistoryWorkoutDao

    // Singleton
    companion object {
        @Volatile
        private var INSTANCE: TimerDatabase? = null

        fun getInstance(context: Context): TimerDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases; applicationContext keeps the singleton from holding an
            // activity.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    TimerDatabase::class.java,
                    "timer_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
