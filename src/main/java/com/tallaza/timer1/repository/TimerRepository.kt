/*
 * Sends all reads and writes for timers and workout history through one shared repository that
 * wraps the DAOs of a single TimerDatabase. Callers get it from getRepository. Every suspend
 * method moves its DAO calls onto Dispatchers.IO, so the database work runs off the caller's
 * thread. Both timer updates stamp dateCreated with the current time before writing. A complex
 * timer is stored as a timer row plus a separate list of cycles, and the insert and update methods
 * write both.
 */
package com.tallaza.timer1.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.tallaza.timer1.database.TimerDatabase
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.domain.SimpleTimer
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimerRepository private constructor(application: Application) {
    // Singleton
    companion object {
        /**
         * Volatile makes an instance stored inside the synchronized block visible to threads that
         * read it on the unlocked fast path.
         */
        @Volatile
        private var instance: TimerRepository? = null

        fun getRepository(app: Application): TimerRepository {
            // Returns the cached instance when set; otherwise checks again under the companion lock
            // and builds and stores one only if no other thread has.
            return instance ?: synchronized(this) {
                instance ?: TimerRepository(app).also { instance = it }
            }
        }
    }

    /**
     * Fetched once per repository, and the repository is a singleton, so every method shares this
     * one database handle.
     */
    private var database: TimerDatabase = TimerDatabase.getInstance(application)

    suspend fun findSTById(timerId: String): SimpleTimer? {
        return withContext(Dispatchers.IO) {
            database.simpleTimerDao.findSTById(timerId)
        }
    }

    suspend fun getComplexTimer(timerId: String) : ComplexTimerWithCycles? {
        return withContext(Dispatchers.IO){
            database.complexTimerDao.getComplexTimerWithCyclesById(timerId)
        }
    }

    suspend fun insertHistoryWorkout(historyWorkout: HistoryWorkout) {
        withContext(Dispatchers.IO) {
            database.historyWorkoutDao.insertHistoryWorkout(historyWorkout)
        }
    }

    suspend fun getAllHistoryWorkouts(): List<HistoryWorkout> {
        return withContext(Dispatchers.IO) {
            database.historyWorkoutDao.getAllHistoryWorkouts()
        }
    }
    suspend fun deleteComplexTimerById(id: String) {
        withContext(Dispatchers.IO) {
            database.complexTimerDao.deleteCTById(id)
        }
    }

    suspend fun deleteSimpleById(timerId: String) {
        withContext(Dispatchers.IO) {
            database.simpleTimerDao.deleteSTById(timerId)
        }
    }

    /**
     * Only getting the LiveData object runs on the IO dispatcher; its values reach whoever
     * observes it later.
     */
    suspend fun getAllSimpleTimers(): LiveData<List<SimpleTimer>> {
        return withContext(Dispatchers.IO) {
            database.simpleTimerDao.getAllSimpleTimers()
        }
    }

    suspend fun getAllComplexTimersWithCycles(): LiveData<List<ComplexTimerWithCycles>> {
        return withContext(Dispatchers.IO) {
            database.complexTimerDao.getAllComplexTimersWithCycles()
        }
    }

    suspend fun insertSimpleTimerInDb(simpleTimer: SimpleTimer) {
        withContext(Dispatchers.IO) {
            database.simpleTimerDao.insertST(simpleTimer)
        }
    }

    suspend fun updateSimpleTimerInDb(simpleTimer: SimpleTimer) {
        // ставим текущее время как время обновления
        val calendar = Calendar.getInstance()
        val time = calendar.time
        // The stamp is written into the caller's own object before the database write, so the
        // object keeps the new time even if updateST fails.
        simpleTimer.dateCreated = time

        withContext(Dispatchers.IO) {
            database.simpleTimerDao.updateST(simpleTimer)
        }
    }

    suspend fun insertComplexTimerInDb(complexTimer: ComplexTimer, cycles: List<ComplexTimerCycle>) {
        withContext(Dispatchers.IO) {
            // The timer row is written first, then its cycles, as two separate DAO calls.
            database.complexTimerDao.insertCT(complexTimer)
            database.complexTimerCycleDao.insertAllCTC(cycles)
        }
    }

    suspend fun updateComplexTimerInDb(complexTimer: ComplexTimer, cycles: List<ComplexTimerCycle>) {
        // ставим текущее время как время обновления
        val calendar = Calendar.getInstance()
        val time = calendar.time
        complexTimer.dateCreated = time

        withContext(Dispatchers.IO) {
            database.complexTimerDao.updateCT(complexTimer)
            // Deleting every stored cycle of this timer before inserting replaces the old list
            // outright. If the new cycles carry this id, deleting after the insert would remove
            // them too. Skipping the delete would leave dropped cycles behind.
            database.complexTimerCycleDao.deleteAllCTById(complexTimer.id)
            database.complexTimerCycleDao.insertAllCTC(cycles)
        }
    }

    suspend fun deleteHistory(id: String) {
        withContext(Dispatchers.IO){
            database.historyWorkoutDao.deleteHistoryWorkoutById(id)
        }
    }

}
