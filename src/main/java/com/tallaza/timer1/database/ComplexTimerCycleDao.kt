/*
 * Room queries for the cycles stored under a complex timer, each row keyed by its own id and tied
 * to its timer through complexTimerBasicId.
 */
package com.tallaza.timer1.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallaza.timer1.domain.ComplexTimerCycle

@Dao
interface ComplexTimerCycleDao {
    /**
     * REPLACE makes an insert with an id already stored overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllCTC(cycles: List<ComplexTimerCycle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCTC(cycle: ComplexTimerCycle)

    /**
     * Rows are matched by primary key; a cycle whose id is not stored is not written.
     */
    @Update
    fun updateCTC(cycle: ComplexTimerCycle)

    @Update
    fun updateAllCTC(cycles: List<ComplexTimerCycle>)

    @Query("DELETE from ComplexTimerCycle WHERE id = :id")
    fun deleteCTById(id: String)

    /**
     * Removes every cycle of one timer; deleting the timer row does not do this by itself.
     */
    @Query("DELETE from ComplexTimerCycle WHERE complexTimerBasicId = :complexTimerBasicId")
    fun deleteAllCTById(complexTimerBasicId: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ComplexTimerCycle WHERE id = :id")
    fun findCTCById(id: String): ComplexTimerCycle?

    @Query("SELECT * FROM ComplexTimerCycle WHERE complexTimerBasicId = :complexTimerBasicId")
    fun findAllCTCByIdOwner(complexTimerBasicId: String): List<ComplexTimerCycle>
}
