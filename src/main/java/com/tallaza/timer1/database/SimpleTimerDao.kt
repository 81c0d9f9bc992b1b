/*
 * Room access to simple timers, with one observable list sorted newest first for display.
 */
package com.tallaza.timer1.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallaza.timer1.domain.SimpleTimer

@Dao
interface SimpleTimerDao {
    /**
     * An insert with a stored id replaces that row, so this also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertST(simpleTimer: SimpleTimer)

    @Update
    fun updateST(simpleTimer: SimpleTimer)

    @Query("DELETE from SimpleTimer WHERE id = :id")
    fun deleteSTById(id: String)

    /**
     * Blocking read that returns null when the id is absent.
     */
    @Query("SELECT * FROM SimpleTimer WHERE id = :id")
    fun findSTById(id: String): SimpleTimer?

    @Query("SELECT * FROM SimpleTimer ORDER BY dateCreated DESC")
    fun getAllSimpleTimers(): LiveData<List<SimpleTimer>>
}
