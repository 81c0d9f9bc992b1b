/*
 * Holds the timer shown on the clock screen, either a simple timer or a complex timer with cycles,
 * plus the bound foreground service, and writes finished workouts to history. The screen observes
 * the read-only LiveData, and the setters clear the other timer so only one is non-null. The
 * service connection object is handed to the binding call and publishes the service on connect and
 * null on disconnect. Both history saves run asynchronously and store whatever timerColor holds at
 * call time.
 */
package com.tallaza.timer1.ui.timerclock

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.github.mikephil.charting.data.Entry
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.service.TimerForegroundBindService
import com.tallaza.timer1.util.PrefUtil

import kotlinx.coroutines.launch

class TimerClockViewModel(private val app : Application) : AndroidViewModel(app) {

    /**
     * Copied into every saved HistoryWorkout; stays 0 unless a caller assigns it first.
     */
    var timerColor = 0
    private val timerRepository =
        TimerRepository.getRepository(app)

    private val _simpleTimer = MutableLiveData<SimpleTimer>()
    private val _complexTimer = MutableLiveData<ComplexTimerWithCycles>()
    private val _service = MutableLiveData<TimerForegroundBindService>()
    val simpleTimer: LiveData<SimpleTimer>
        get() {
            return _simpleTimer
        }
    val complexTimer: LiveData<ComplexTimerWithCycles>
        get() {
            return _complexTimer
        }
    val service: LiveData<TimerForegroundBindService>
        get() {
            return _service
        }

    // Restores the timer that was last used, as stored in the preferences (type, id)
    fun setInitTimer(){
        // The id must be non-null for the two recognised type strings because of the !! below; any
        // other type string leaves both timers untouched. Unlike the setters, this does not clear
        // the other timer.
        var (timerUse, timerId) = PrefUtil.getLastTimerUsed(app.applicationContext)
        when (timerUse) {
            "SimpleTimer" -> {
                // Repository lookups suspend, so they run in viewModelScope and are cancelled if
                // the view model is cleared before they finish.
                viewModelScope.launch {
                    _simpleTimer.value = timerRepository.findSTById(timerId!!)
                }
            }
            "ComplexTimer" -> {
                viewModelScope.launch {
                    val complexTimerWithCycles = timerRepository.getComplexTimer(timerId!!)
                    _complexTimer.value = complexTimerWithCycles
                }
            }
        }
    }

    fun setSimpleTimer(timer: SimpleTimer) {
        // Nulling the complex timer keeps the two LiveData mutually exclusive for observers.
        _simpleTimer.value = timer
        _complexTimer.value = null
    }

    fun setComplexTimer(timer: ComplexTimerWithCycles) {
        _complexTimer.value = timer
        _simpleTimer.value = null
    }

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast only succeeds when the service returns its LocalBinder, as for a
            // same-process local bind.
            val binder = iBinder as TimerForegroundBindService.LocalBinder
            _service.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _service.value = null
        }
    }

    fun saveHistory(
        secondsPass: String?,
        timerName: String?,
        minHr: Int,
        maxHr: Int,
        averageHr: Int,
        calories:Int,
        hrValues:List<Entry>
        ) {

        // timerName and secondsPass are asserted non-null, so a null throws here before anything
        // is queued.
        val workout = HistoryWorkout(
            timerName!!,
            secondsPass!!,
            timerColor,
            minHr,
            maxHr,
            averageHr,
            calories,
            hrValues
        )
        // Returns before the row is written; the insert finishes later in the coroutine.
        viewModelScope.launch {
            timerRepository.insertHistoryWorkout(workout)
        }
    }

    fun saveHistory(secondsPass: String?,
    timerName: String?){
        // Variant for workouts without heart-rate data: the five heart-rate and calorie fields are
        // stored as null.
        val workout = HistoryWorkout(
            timerName!!,
            secondsPass!!,
            timerColor,
            null, null, null, null, null
        )
        viewModelScope.launch {
            timerRepository.insertHistoryWorkout(workout)
        }
    }
}
