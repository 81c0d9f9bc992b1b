/*
 * Backs the timer list screen by loading simple and complex timers from the repository in a
 * coroutine, merging them and exposing them newest first through timers. dataLoading stays true
 * until that coroutine has assigned the LiveData chain. Clicks, edit requests and delete requests
 * become one-shot Event values on separate LiveData for the screen to observe. Deletion runs in
 * viewModelScope and picks the repository call that matches the timer's concrete type.
 */
package com.tallaza.timer1.ui.timers

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.util.Event
import com.tallaza.timer1.util.PrefUtil
import com.tallaza.timer1.util.combineAndCompute
import kotlinx.coroutines.launch

class TimersViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = TimerRepository.getRepository(app)

    private val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading

    /**
     * Assigned only inside the init coroutine, after which dataLoading is set to false.
     */
    private lateinit var _simpleTimers: LiveData<List<SimpleTimer>>
    private lateinit var _complexTimers: LiveData<List<ComplexTimerWithCycles>>
    private lateinit var _timers: MediatorLiveData<List<Timer>>
    lateinit var timers: LiveData<List<Timer>>

    init {
        _dataLoading.value = true
        viewModelScope.launch {
            _simpleTimers = repository.getAllSimpleTimers()
            _complexTimers = repository.getAllComplexTimersWithCycles()
            _timers = _complexTimers.combineAndCompute(_simpleTimers) { complexTimers: List<ComplexTimerWithCycles>, simpleTimers: List<SimpleTimer> ->
                complexTimers + simpleTimers
            }
            // Newest timers first
            timers = Transformations.map(_timers) {
                // The sort key is dateCreated, taken from the inner complexTimer for
                // ComplexTimerWithCycles, and null for any other Timer; sortedByDescending puts
                // nulls after dated timers, so dates 5, null, 9 come out as 9, 5, null.
                it.sortedByDescending { timer ->
                    when (timer) {
                        is SimpleTimer -> timer.dateCreated
                        is ComplexTimerWithCycles -> timer.complexTimer.dateCreated
                        else -> null
                    }
                }
            }
            _dataLoading.value = false
        }
    }

    private val _navigateToSelectedTimer = MutableLiveData<Event<Timer>>()
    val navigateToSelectedTimer: LiveData<Event<Timer>>
        get() = _navigateToSelectedTimer

    private val _navigateToEditTimer = MutableLiveData<Event<Timer>>()
    val navigateToEditTimer: LiveData<Event<Timer>>
        get() = _navigateToEditTimer

    fun onTimerClicked(timer: Timer, context: Context) {
        _navigateToSelectedTimer.value = Event(timer)
        val type = if (timer is SimpleTimer) "SimpleTimer" else "ComplexTimer"
        // The id stored is the inner complexTimer's id for ComplexTimerWithCycles, otherwise the
        // Timer's own id, paired with the type string above.
        val id = if (timer is ComplexTimerWithCycles) timer.complexTimer.id else timer.id
        PrefUtil.setLastTimerUsed(type, id, context)
    }

    private val _deletePermission = MutableLiveData<Event<Timer>>()
    val deletePermission: LiveData<Event<Timer>>
        get() = _deletePermission

    /**
     * Only emits a request for confirmation; nothing is removed until deleteTimer is called.
     */
    fun deleteTimerPermission(timer: Timer) {
        _deletePermission.value = Event(timer)
    }

    fun editTimer(timer: Timer) {
        _navigateToEditTimer.value = Event(timer)
    }

    fun deleteTimer(timer: Timer) {
        viewModelScope.launch {
            // A Timer that is neither subtype matches no branch, so nothing is deleted.
            when (timer) {
                is SimpleTimer -> repository.deleteSimpleById(timer.id)
                is ComplexTimerWithCycles -> repository.deleteComplexTimerById(timer.complexTimer.id)
            }
        }
    }
}
