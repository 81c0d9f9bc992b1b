package com.tallaza.timer1.ui.addedittimer

import android.app.Application
import android.text.format.DateUtils
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.Event
import com.tallaza.timer1.util.TimerElement
import com.tallaza.timer1.util.calculateComplexTotalTimeString
import com.tallaza.timer1.util.calculateCycleTimeString
import com.tallaza.timer1.util.calculateTotalTimeString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SharedAddEditTimerViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: TimerRepository = TimerRepository.getRepository(application)

    // Variables used for db saving
    // Pass these into one of the database insert functions when user decides to save the timer
    val name = MutableLiveData<String>("")
    private var color = 0
    // Id of the chosen color button
    var colorButtonId = 0
    private var colorRes = 0

    // Time and count values with their display strings
    private val _warmUpTime = MutableLiveData<Int>(0)
    val warmUpTime: Int?
        get() = _warmUpTime.value
    /**
     * Seconds are formatted as elapsed time, e.g. 90 becomes "01:30" and 3725 becomes "1:02:05".
     */
    val warmUpTimeString = Transformations.map(_warmUpTime) {
        DateUtils.formatElapsedTime(it.toLong())
    }
    private val _coolDownTime = MutableLiveData<Int>(0)
    val coolDownTime: Int?
        get() = _coolDownTime.value
    val coolDownTimeString = Transformations.map(_coolDownTime) {
        DateUtils.formatElapsedTime(it.toLong())
    }
    /**
     * Workout time and reps start at 1, matching the values clearCycleFields restores.
     */
    private val _workoutTime = MutableLiveData<Int>(1)
    val workoutTime: Int?
        get() = _workoutTime.value
    val workoutTimeString = Transformations.map(_workoutTime) {
        DateUtils.formatElapsedTime(it.toLong())
    }
    private val _restTime = MutableLiveData<Int>(0)
    val restTime: Int?
        get() = _restTime.value
    val restTimeString = Transformations.map(_restTime) {
        DateUtils.formatElapsedTime(it.toLong())
    }
    private val _breakTime = MutableLiveData<Int>(0)
    val breakTime: Int?
        get() = _breakTime.value
    val breakTimeString = Transformations.map(_breakTime) {
        DateUtils.formatElapsedTime(it.toLong())
    }
    private val _reps = MutableLiveData<Int>(1)
    val reps: Int?
        get() = _reps.value
    val repsString = Transformations.map(_reps) {
        it.toString()
    }
    private val _sets = MutableLiveData<Int>(1)
    val sets: Int?
        get() = _sets.value
    val setsString = Transformations.map(_sets) {
        it.toString()
    }
    val totalTimeString = MutableLiveData<String>("00:00")

    // Using these to save and display cycle info for edits
    var cycleName = "Cycle 1"
    private var numCycles = 1
    val cycleTotalTimeString = MutableLiveData<String>("00:00")

    // Cycles are added to the list so we can add to MutableList and observe changes!
    private val _cycles = MutableLiveData<MutableList<ComplexTimerCycle>>(
        ArrayList<ComplexTimerCycle>()
    )
    val cycles: LiveData<MutableList<ComplexTimerCycle>>
        get() = _cycles

    // Timer objects used for saving the timer to repository
    private var _simpleTimer = SimpleTimer()
    private var _complexTimer = ComplexTimer()
    private var _cycle = ComplexTimerCycle(_complexTimer.id)

    // Whether the timer being built is a simple timer
    private val _isSimpleTimer = MutableLiveData<Boolean>(true)
    val isSimpleTimer: LiveData<Boolean>
        get() = _isSimpleTimer

    // Flag for if user is trying to save the current timer
    // Used to determine whether to insert to or update database
    private val _timerIsForSave = MutableLiveData<Boolean>(false)
    val timerIsForSave: LiveData<Boolean>
        get() = _timerIsForSave
    private val _cycleIsForSave = MutableLiveData<Boolean>(false)
    val cycleIsForSave: LiveData<Boolean>
        get() = _cycleIsForSave

    // Database saving processes
    private var viewModelJob = Job()
    /**
     * Work runs on the main dispatcher and is tied to viewModelJob, so cancelling that job stops
     * pending saves.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    fun saveSimpleTimer(): Boolean {
        var result = false

        // name starts as "", so this value is non-null unless it is later set to null.
        _simpleTimer.name = name.value!!
        _simpleTimer.color = color
        _simpleTimer.colorButtonId = colorButtonId
        _simpleTimer.colorRes = colorRes

        // A colorButtonId of 0 means no color was chosen. The timer is neither inserted nor
        // updated without a name and a color.
        if (_simpleTimer.name.isNotEmpty() && _simpleTimer.colorButtonId != 0) {
            result = true
            uiScope.launch {
                // The flag is read when the coroutine runs, not when it is launched. True inserts
                // a new row, false updates the existing one.
                if (_timerIsForSave.value!!) {
                    repository.insertSimpleTimerInDb(_simpleTimer)
                } else {
                    repository.updateSimpleTimerInDb(_simpleTimer)
                }
            }
        } else {
            Toast.makeText(
                getApplication(),
                getApplication<Application>().getString(R.string.name_color),
                Toast.LENGTH_SHORT
            ).show()
        }
        // True means the write was started, not that it has finished.
        return result
    }

    fun saveComplexTimer(): Boolean {
        var result = false

        _complexTimer.name = name.value!!
        _complexTimer.color = color
        _complexTimer.colorButtonId = colorButtonId
        _complexTimer.colorRes = colorRes

        if (_complexTimer.name.isNotEmpty() && _complexTimer.colorButtonId != 0) {
            result = true
            uiScope.launch {
                if (_timerIsForSave.value!!) {
                    repository.insertComplexTimerInDb(_complexTimer, cycles.value!!)
                } else {
                    repository.updateComplexTimerInDb(_complexTimer, cycles.value!!)
                }
            }
        } else {
            Toast.makeText(
                getApplication(),
                getApplication<Application>().getString(R.string.name_color),
                Toast.LENGTH_SHORT
            ).show()
        }
        return result
    }

    // Methods to set live data values for database update

    fun setEditSimpleTimerValues(simpleTimer: SimpleTimer) {
        name.value = simpleTimer.name
        color = simpleTimer.color
        colorButtonId = simpleTimer.colorButtonId

        _warmUpTime.value = simpleTimer.warmUpTime
        _workoutTime.value = simpleTimer.workoutTime
        _restTime.value = simpleTimer.restTime
        _breakTime.value = simpleTimer.breakTime
        _coolDownTime.value = simpleTimer.coolDownTime
        _reps.value = simpleTimer.reps
        _sets.value = simpleTimer.sets
        _simpleTimer = simpleTimer
        // These resets stop a complex timer or cycles loaded in an earlier edit from carrying over
        // into this simple timer.
        _complexTimer = ComplexTimer()

        _cycles.value = ArrayList()
        numCycles = 1
        cycleName = "Cycle $numCycles"
        totalTimeString.value = calculateTotalTimeString(simpleTimer)
    }

    fun setEditComplexTimerValues(timer: ComplexTimerWithCycles) {
        name.value = timer.complexTimer.name
        color = timer.complexTimer.color
        colorButtonId = timer.complexTimer.colorButtonId

        _warmUpTime.value = timer.complexTimer.warmUpTime
        _coolDownTime.value = timer.complexTimer.coolDownTime
        _complexTimer = timer.complexTimer

        _cycles.value = timer.cycles.toMutableList()
        // With three stored cycles the next new cycle is offered as "Cycle 4".
        numCycles = timer.cycles.size + 1
        cycleName = "Cycle $numCycles"
        totalTimeString.value = calculateComplexTotalTimeString(_complexTimer, _cycles.value!!)
    }

    fun setEditCycleValues(cycle: ComplexTimerCycle) {
        cycleName = cycle.name
        _workoutTime.value = cycle.workoutTime
        _restTime.value = cycle.restTime
        // A stored cycle may have no break time, which is shown as 0.
        _breakTime.value = cycle.breakTime ?: 0
        _reps.value = cycle.reps
        // Kept so editCycle can find this entry in the list by equality.
        _cycle = cycle
        cycleTotalTimeString.value = calculateCycleTimeString(cycle)
    }

    // Set the time value based on the element being changed
    // Also updates total time displays
    fun setTimerFragmentValue(result: Int, timeFor: TimerElement) {
        // Work, rest, break, reps and sets go only into the simple timer object. Complex cycles
        // read them back from the live data fields through getComplexTimerCycle.
        when(timeFor) {
            TimerElement.WARM_UP -> {
                _warmUpTime.value = result
                _simpleTimer.warmUpTime = result
                _complexTimer.warmUpTime = result
            }
            TimerElement.WORK -> {
                _workoutTime.value = result
                _simpleTimer.workoutTime = result
            }
            TimerElement.REST -> {
                _restTime.value = result
                _simpleTimer.restTime = result
            }
            TimerElement.BREAK -> {
                _breakTime.value = result
                _simpleTimer.breakTime = result
            }
            TimerElement.COOL_DOWN -> {
                _coolDownTime.value = result
                _simpleTimer.coolDownTime = result
                _complexTimer.coolDownTime = result
            }
            TimerElement.REPS -> {
                _reps.value = result
                _simpleTimer.reps = result
            }
            TimerElement.SETS -> {
                _sets.value = result
                _simpleTimer.sets = result
            }
            else -> {}
        }
        // The cycle total is refreshed whatever the timer type, since the same fields build both
        // kinds.
        cycleTotalTimeString.value = calculateCycleTimeString(getComplexTimerCycle())
        recalculateTotalTime()
    }

    // Set whether timer is being saved as a simple or complex timer
    fun setIsSimpleTimer(isSimpleTimer: Boolean) {
        _isSimpleTimer.value = isSimpleTimer
    }

    // Add a cycle built from the current cycle fields to the cycle list
    fun saveCycle() {
        val tempCycle = getComplexTimerCycle()
        // The list is copied, not added to in place, so that setting the value hands observers a
        // new instance.
        val newList = cycles.value?.toMutableList()
        newList?.add(tempCycle)
        _cycles.value = newList
        // The next clearCycleFields names the following cycle from this count, e.g. after two
        // saves from 1 it offers "Cycle 3".
        numCycles++
    }

    // Called to delete cycle from the list of created cycles
    fun deleteCycle(cyclePos: Int) {
        val newList = cycles.value?.toMutableList()
        // An out-of-range position throws. numCycles is not lowered, so the next new cycle's name
        // does not reuse a deleted one's number.
        newList?.removeAt(cyclePos)
        _cycles.value = newList
        recalculateTotalTime()
    }

    // This replaces the edited cycle in the cycle list
    fun editCycle() {
        val tempCycle = getComplexTimerCycle()
        // The index must be read before the stored cycle is removed. The lookup uses equality
        // against the cycle passed to setEditCycleValues, so the edited copy replaces it at the
        // same position.
        val oldPos = _cycles.value?.indexOf(_cycle)
        _cycles.value?.remove(_cycle)
        // Copying into a new list and assigning it makes observers receive a fresh list instance
        // rather than a list changed in place.
        val newList = cycles.value?.toMutableList()
        if (oldPos != null) {
            newList?.add(oldPos, tempCycle)
        }
        _cycles.value = newList
    }

    // Build a cycle from the current cycle fields
    private fun getComplexTimerCycle(): ComplexTimerCycle {
        // Every cycle carries the current complex timer's id. The !! holds because each field
        // starts with a non-null value.
        return ComplexTimerCycle(
            _complexTimer.id,
            cycleName,
            workoutTime!!,
            restTime!!,
            breakTime!!,
            reps!!)
    }

    // Navigate to Edit Cycle Fragment
    // Pass the cycle the user wants to edit
    private val _navigateToEditCycle = MutableLiveData<Event<ComplexTimerCycle>>()
    val navigateToEditCycle: LiveData<Event<ComplexTimerCycle>>
        get() = _navigateToEditCycle

    // Set navigateToEditCycle live data to the cycle at the given position
    fun onCycleEdit(cyclePos: Int) {
        _navigateToEditCycle.value = Event(cycles.value?.get(cyclePos)!!)
    }

    // Clear fields used for making cycles
    fun clearCycleFields() {
        cycleName = "Cycle $numCycles"
        _workoutTime.value = 1
        _restTime.value = 0
        _breakTime.value = 0
        _reps.value = 1
        // Matches the defaults set above, a single 1-second workout with no rest or break.
        cycleTotalTimeString.value = "00:01"
    }

    // Total time is recalculated when time element is changed
    fun recalculateTotalTime() {
        // isSimpleTimer starts as true, so it is never null here unless it is set to null.
        if (isSimpleTimer.value!!) {
            totalTimeString.value = calculateTotalTimeString(_simpleTimer)
        } else {
            totalTimeString.value = calculateComplexTotalTimeString(_complexTimer, _cycles.value!!)
        }
    }

    // Set the chosen color, its button id and color resource
    fun setColor(color: Int, colorId: Int, colorRes: Int) {
        this.color = color
        this.colorButtonId = colorId
        this.colorRes = colorRes
    }

    // Determines whether timer will be updated or inserted into the db
    fun timerIsForSave() {
        _timerIsForSave.value = true
    }

    fun timerIsForEdit() {
        _timerIsForSave.value = false
    }

    fun cycleIsForSave() {
        _cycleIsForSave.value = true
    }

    fun cycleIsForEdit() {
        _cycleIsForSave.value = false
    }
}
