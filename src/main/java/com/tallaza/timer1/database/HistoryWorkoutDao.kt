/*
 * Stores and removes finished workout records; the read is blocking and unordered.
 */
package com.tallaza.timer1.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.timer1.domain.HistoryWorkout

@Dao
interface HistoryWorkoutDao {
    /**
     * A record whose id is already stored replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryWorkout(historyWorkout: HistoryWorkout)

    @Query("DELETE FROM HistoryWorkout WHERE id = :id")
    fun deleteHistoryWorkoutById(id: String)

    @Query("SELECT * FROM HistoryWorkout")
    fun getAllHistoryWorkouts(): List<HistoryWorkout>
}
