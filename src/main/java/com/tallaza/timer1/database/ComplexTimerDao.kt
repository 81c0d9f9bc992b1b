/*
 * Room access to complex timers, alone or joined with their cycles; the list query is observable,
 * while the by-id join is a blocking one-off read.
 */
package com.tallaza.timer1.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerWithCycles

@Dao
interface ComplexTimerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCT(complexTimer: ComplexTimer)

    @Update
    fun updateCT(complexTimer: ComplexTimer)

    @Query("DELETE from ComplexTimer WHERE id = :id")
    fun deleteCTById(id: String)

    /**
     * Room reruns this after writes to the table and posts the result; the value is null while no
     * row matches.
     */
    @Query("SELECT * FROM ComplexTimer WHERE id = :id")
    fun findCTById(id: String): LiveData<ComplexTimer>

    /**
     * Blocking read with no ORDER BY, so rows come in whatever order SQLite returns.
     */
    @Query("SELECT * FROM ComplexTimer")
    fun getAllComplexTimers(): List<ComplexTimer>

    /**
     * The timers and their cycles load in one transaction, so a write in between cannot mix old
     * and new rows; the newest timers come first.
     */
    @Transaction
    @Query("SELECT * FROM ComplexTimer ORDER BY dateCreated DESC")
    fun getAllComplexTimersWithCycles(): LiveData<List<ComplexTimerWithCycles>>

    /**
     * Returns null when no timer has this id.
     */
    @Transaction
    @Query("SELECT * FROM ComplexTimer WHERE id = :complexTimerBasicId")
    fun getComplexTimerWithCyclesById(complexTimerBasicId: String): ComplexTimerWithCycles?
}
