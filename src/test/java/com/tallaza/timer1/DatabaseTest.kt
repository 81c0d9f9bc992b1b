/*
 * Runs the repository's storage through one pass of writes and reads. A simple timer is inserted,
 * read back, renamed and deleted. A complex timer is stored with two cycles, updated down to one
 * and then deleted. A history workout is saved and read back. Host.prepare runs first, so the
 * repository and database singletons are built anew for this test. The saved workout's samples are
 * compared as x/y pairs, and the rest of the workout by copies with the samples removed.
 */
package com.tallaza.timer1

import com.github.mikephil.charting.data.Entry
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun timersAndHistoryRoundTrip() = runBlocking {
        // Clears the cached repository and database, so the getRepository call below opens a fresh
        // database.
        Host.prepare()
        val repository = TimerRepository.getRepository(RuntimeEnvironment.getApplication())
        val simple = SimpleTimer(name = "Tabata", workoutTime = 20, restTime = 10, reps = 8, sets = 2)
        repository.insertSimpleTimerInDb(simple)
        // The id is read from the object before the insert, so it already exists when the timer is
        // built. The whole row must equal the object field by field.
        assertEquals(simple, repository.findSTById(simple.id))
        // copy keeps the same id, so this updates the stored row rather than adding a second one.
        repository.updateSimpleTimerInDb(simple.copy(name = "Tabata 2"))
        assertEquals("Tabata 2", repository.findSTById(simple.id)!!.name)
        repository.deleteSimpleById(simple.id)
        assertNull(repository.findSTById(simple.id))

        val complex = ComplexTimer(name = "Ladder", warmUpTime = 60)
        val cycles = listOf(
            ComplexTimerCycle(complexTimerBasicId = complex.id, name = "A", workoutTime = 30, reps = 2),
            ComplexTimerCycle(complexTimerBasicId = complex.id, name = "B", workoutTime = 40, restTime = 5)
        )
        repository.insertComplexTimerInDb(complex, cycles)
        assertEquals(listOf("A", "B"), repository.getComplexTimer(complex.id)!!.cycles.map { it.name })
        // After an update with only cycle A, B is gone, so an update replaces the cycle list
        // rather than adding to it.
        repository.updateComplexTimerInDb(complex, cycles.take(1))
        assertEquals(listOf("A"), repository.getComplexTimer(complex.id)!!.cycles.map { it.name })
        repository.deleteComplexTimerById(complex.id)
        assertNull(repository.getComplexTimer(complex.id))

        // Positional fields are name, duration, colour 0, min 100, max 150, average 125, 40 kcal
        // and two samples.
        val workout = HistoryWorkout("Tabata", "04:00", 0, 100, 150, 125, 40, listOf(Entry(1f, 100f), Entry(2f, 150f)))
        repository.insertHistoryWorkout(workout)
        // single also checks that exactly one workout is stored, which holds because the database
        // started empty.
        val saved = repository.getAllHistoryWorkouts().single()
        assertEquals(workout.hrValues!!.map { it.x to it.y }, saved.hrValues!!.map { it.x to it.y })
        // dateCreated is taken from the saved row, so this check does not depend on the time of
        // the insert.
        assertEquals(workout.copy(hrValues = null, dateCreated = saved.dateCreated), saved.copy(hrValues = null))
    }
}
