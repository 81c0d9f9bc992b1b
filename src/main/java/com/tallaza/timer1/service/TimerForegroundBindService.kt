/*
 * Turns the chosen simple or complex timer into a flat list of phases, then counts it down one
 * second at a time on the main looper and publishes the phase, reps, sets and both remaining times
 * as LiveData. A client first picks a timer with setSimpleTimer or setComplexTimer. It then calls
 * setTotalTimerArgs to build the phases and totals, and setFragmentTimerArgs to show the first
 * phase. Play, pause and reset then arrive as intents through onStartCommand. Each tick moves
 * seconds, totalLeft and phaseLeft together, speaks, buzzes or rings as the preferences allow, and
 * refreshes the notification. The last phase reaching zero calls finish, which ends the foreground
 * state and raises timerFinish, while heart-rate readings feed the sample list, min, max and
 * calories only during play.
 */
package com.tallaza.timer1.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.text.format.DateUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.data.Entry
import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.handler.hrm.HrmCallbackMethods
import com.tallaza.timer1.util.Gender
import com.tallaza.timer1.util.PrefUtil
import com.tallaza.timer1.util.TimerElement
import com.tallaza.timer1.util.calculateCalories
import com.tallaza.timer1.util.calculateComplexTotalTime
import com.tallaza.timer1.util.calculateComplexTotalTimeWithoutLastRest
import com.tallaza.timer1.util.calculateTotalTime
import com.tallaza.timer1.util.calculateTotalTimeWithoutLastRest
import com.tallaza.timer1.util.cancelNotifications
import com.tallaza.timer1.util.sendNotification
import com.tallaza.timer1.util.timerElementTranslator

private const val TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE"

/**
 * Each pattern is a delay and then a vibration length in milliseconds, played once by buzz: 200 ms
 * for each of the last three seconds of a phase, 300 ms at a phase change and 2000 ms at the end
 * of the run.
 */
val PANIC_BUZZ_PATTERN = longArrayOf(0, 200)
val FINISH_PHASE_BUZZ_PATTERN = longArrayOf(0, 300)
val FINISH_BUZZ_PATTERN = longArrayOf(0, 2000)
private val NO_BUZZ_PATTERN = longArrayOf(0)

// sendNotification always posts under id 1, so the foreground notification uses it too.
private const val NOTIFICATION_ID = 1

/**
 * Runs the chosen timer phase by phase on a one-second tick. The clock binds to it for its
 * LiveData and starts it with the ACTION_* intents; while playing it is a foreground service.
 * It also receives the heart-rate monitor's events.
 */
class TimerForegroundBindService : Service(), HrmCallbackMethods {

    /**
     * STOPPED covers both "not started" and "finished"; setTotalTimerArgs and setFragmentTimerArgs
     * only act in this state.
     */
    enum class TimerState { PLAYING, PAUSED, STOPPED }

    /**
     * Returned by onBind so a client in the same process can reach the service object and call its
     * public methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): TimerForegroundBindService = this@TimerForegroundBindService
    }

    /**
     * One step of the run. reps and sets are those left while it runs (cycles left for a complex
     * timer); cycleStart marks the first work of a cycle, where the cycle name is announced.
     */
    private class Phase(
        val element: TimerElement,
        val seconds: Int,
        val reps: Int,
        val sets: Int,
        val cycleName: String = "",
        val cycleStart: Boolean = false
    )

    private val binder = LocalBinder()
    /**
     * Ticks run on the main thread, which is where LiveData.setValue must be called; the .value
     * writes below rely on this.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is both posted and removed, so removeCallbacks(tick) cancels the
     * pending second.
     */
    private val tick = Runnable { nextSecond() }
    private var tts: TextToSpeech? = null
    private var halfSound: Ringtone? = null
    private var endSound: Ringtone? = null

    private var simpleTimer: SimpleTimer? = null
    private var complexTimer: ComplexTimerWithCycles? = null
    /**
     * Run position: phaseIndex points into phases, phaseLeft counts down the current phase,
     * totalLeft counts down the whole run and seconds counts up the elapsed time. nextSecond moves
     * all three by one per tick.
     */
    private var phases = listOf<Phase>()
    private var phaseIndex = 0
    private var phaseLeft = 0
    private var totalLeft = 0
    private var seconds = 0

    private val _timerName = MutableLiveData<String>()
    val timerName: LiveData<String> get() = _timerName
    private val _timerElement = MutableLiveData<TimerElement>()
    val timerElement: LiveData<TimerElement> get() = _timerElement
    private val _cycleName = MutableLiveData<String>()
    val cycleName: LiveData<String> get() = _cycleName
    val reps = MutableLiveData<Int>()
    val sets = MutableLiveData<Int>()
    private val _currentFragmentTimeString = MutableLiveData<String>()
    val currentFragmentTimeString: LiveData<String> get() = _currentFragmentTimeString
    private val _fragmentInitialTime = MutableLiveData<Int>()
    val fragmentInitialTime: LiveData<Int> get() = _fragmentInitialTime
    /**
     * Holds the seconds left in the phase, not a ratio; fragmentInitialTime gives the full length
     * to compare it with. The total pair below works the same way with totalInitialTime.
     */
    private val _percentFragmentTimerLeft = MutableLiveData<Int>()
    val percentFragmentTimerLeft: LiveData<Int> get() = _percentFragmentTimerLeft
    private val _currentTotalTimeString = MutableLiveData<String>()
    val currentTotalTimeString: LiveData<String> get() = _currentTotalTimeString
    private val _totalInitialTime = MutableLiveData<Int>()
    val totalInitialTime: LiveData<Int> get() = _totalInitialTime
    private val _percentTotalTimerLeft = MutableLiveData<Int>()
    val percentTotalTimerLeft: LiveData<Int> get() = _percentTotalTimerLeft
    private val _secondsPass = MutableLiveData<Int>()
    val secondsPass: LiveData<Int> get() = _secondsPass
    private val _secondsPassString = MutableLiveData<String>()
    val secondsPassString: LiveData<String> get() = _secondsPassString
    private val _timerState = MutableLiveData(TimerState.STOPPED)
    val timerState: LiveData<TimerState> get() = _timerState
    /**
     * Set true by finish and false by setTotalTimerArgs, and play refuses to start while it is
     * true. A finished run must therefore be rebuilt, for example by reset, before it plays again.
     */
    private val timerFinish = MutableLiveData(false)

    private val _heartRate = MutableLiveData<String>()
    val heartRate: LiveData<String> get() = _heartRate
    private val _calories = MutableLiveData(0)
    val calories: LiveData<Int> get() = _calories
    private val _deviceConnected = MutableLiveData(false)
    val deviceConnected: LiveData<Boolean> get() = _deviceConnected
    private val _deviceNotSupported = MutableLiveData(false)
    val deviceNotSupported: LiveData<Boolean> get() = _deviceNotSupported

    /**
     * Heart-rate samples of the current run (elapsed second, bpm). A new run starts a new list,
     * so a list already handed to the history stays as it was.
     */
    var listHr = mutableListOf<Entry>()
        private set
    /**
     * minHr starts at 0, so setHeartRateValue takes the first sample as the minimum instead of
     * comparing with 0.
     */
    var minHr = 0
        private set
    var maxHr = 0
        private set

    fun isTimerFinish(): LiveData<Boolean> = timerFinish

    override fun onCreate() {
        super.onCreate()
        // The engine is created once per service instance and shut down in onDestroy.
        tts = TextToSpeech(this) { }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * A null intent or an unknown action does nothing. START_NOT_STICKY keeps the system from
     * restarting the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_PLAY" -> play()
            "ACTION_PAUSE" -> pause()
            "ACTION_STOP", "ACTION_RESET" -> reset()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Drops the pending tick so nextSecond cannot run on a destroyed service.
        handler.removeCallbacks(tick)
        tts?.shutdown()
        super.onDestroy()
    }

    /**
     * Setting one timer clears the other, so the when in setTotalTimerArgs builds the one set
     * last. Nothing is rebuilt until setTotalTimerArgs is called.
     */
    fun setSimpleTimer(timer: SimpleTimer) {
        simpleTimer = timer
        complexTimer = null
    }

    fun setComplexTimer(timer: ComplexTimerWithCycles) {
        complexTimer = timer
        simpleTimer = null
    }

    /**
     * Builds the phases and the totals of the timer set last. A run under way (playing or
     * paused) keeps its own.
     */
    fun setTotalTimerArgs() {
        if (_timerState.value != TimerState.STOPPED) return
        // The last-rest preference is read only here, so changing it affects the phases and totals
        // only on the next rebuild.
        val lastRest = PrefUtil.getLastRestPref(this)
        val simple = simpleTimer
        val complex = complexTimer
        // With neither timer set, the when returns before anything is reset, and the previous
        // phases and totals stay.
        val total = when {
            simple != null -> {
                phases = simplePhases(simple, lastRest)
                _timerName.value = simple.name
                if (lastRest) calculateTotalTime(simple) else calculateTotalTimeWithoutLastRest(simple)
            }
            complex != null -> {
                phases = complexPhases(complex, lastRest)
                _timerName.value = complex.complexTimer.name
                if (lastRest) calculateComplexTotalTime(complex.complexTimer, complex.cycles)
                else calculateComplexTotalTimeWithoutLastRest(complex.complexTimer, complex.cycles)
            }
            else -> return
        }
        // totalLeft comes from the calculate functions, not from summing phases, and nextSecond
        // then counts it down on its own.
        totalLeft = total.toInt()
        seconds = 0
        _totalInitialTime.value = totalLeft
        listHr = mutableListOf()
        minHr = 0
        maxHr = 0
        _calories.value = 0
        timerFinish.value = false
    }

    /**
     * Shows the first phase of the timer prepared by setTotalTimerArgs.
     */
    fun setFragmentTimerArgs() {
        // The phase list is empty when no timer was built or when every duration is zero.
        if (_timerState.value != TimerState.STOPPED || phases.isEmpty()) return
        // startPhase publishes the phase and its length; showTimes then publishes the starting
        // times with 0 seconds elapsed.
        startPhase(0)
        showTimes()
    }

    /**
     * Loads the halfway and end sounds chosen in the settings; none when the phone has no sound.
     */
    fun setSounds() {
        halfSound = PrefUtil.getHalfSound(this)?.let { RingtoneManager.getRingtone(this, Uri.parse(it)) }
        endSound = PrefUtil.getEndSound(this)?.let { RingtoneManager.getRingtone(this, Uri.parse(it)) }
    }

    // Warm-up, then work and rest for each rep and a break after each set, then cool-down.
    // Without the last rest, the final rest and break are left out.
    private fun simplePhases(timer: SimpleTimer, lastRest: Boolean) = mutableListOf<Phase>().apply {
        // The filter at the end drops every zero-length phase, so a timer with no warm-up starts
        // on its first work. Warm-up shows the full reps and sets.
        add(Phase(TimerElement.WARM_UP, timer.warmUpTime, timer.reps, timer.sets))
        for (set in 0 until timer.sets) {
            val lastSet = set == timer.sets - 1
            for (rep in 0 until timer.reps) {
                add(Phase(TimerElement.WORK, timer.workoutTime, timer.reps - rep, timer.sets - set))
                // Example with reps 2, sets 2 and no last rest: W R W R B for the first set, then
                // W R W for the last, then cool-down. Reps count down 2,1 and sets count down 2,1.
                if (lastRest || !lastSet || rep < timer.reps - 1) {
                    add(Phase(TimerElement.REST, timer.restTime, timer.reps - rep, timer.sets - set))
                }
            }
            // The break shows the sets still ahead after this one, so the first break of two sets
            // shows 1.
            if (lastRest || !lastSet) add(Phase(TimerElement.BREAK, timer.breakTime, 0, timer.sets - set - 1))
        }
        add(Phase(TimerElement.COOL_DOWN, timer.coolDownTime, 0, 0))
    }.filter { it.seconds > 0 }

    // Warm-up, then each cycle's reps of work and rest and its break, then cool-down. Sets count
    // the cycles left. Without the last rest, only the last cycle's final rest is left out.
    private fun complexPhases(timer: ComplexTimerWithCycles, lastRest: Boolean) = mutableListOf<Phase>().apply {
        val cycles = timer.cycles
        // Warm-up shows the first cycle's reps, or 0 when there are no cycles, and the number of
        // cycles as sets.
        add(Phase(TimerElement.WARM_UP, timer.complexTimer.warmUpTime, cycles.firstOrNull()?.reps ?: 0, cycles.size))
        cycles.forEachIndexed { i, cycle ->
            for (rep in 0 until cycle.reps) {
                // Only rep 0 starts a cycle, so the cycle name is announced once per cycle. If
                // that work phase is zero-length, the filter removes it and the name is not
                // spoken.
                add(Phase(TimerElement.WORK, cycle.workoutTime, cycle.reps - rep, cycles.size - i, cycle.name, rep == 0))
                // Example with two cycles of 2 reps and no last rest: cycle one gives W R W R B
                // and cycle two gives W R W B.
                if (lastRest || i < cycles.lastIndex || rep < cycle.reps - 1) {
                    add(Phase(TimerElement.REST, cycle.restTime, cycle.reps - rep, cycles.size - i, cycle.name))
                }
            }
            // A break is added after every cycle; a null break time becomes 0, and the filter then
            // drops it.
            add(Phase(TimerElement.BREAK, cycle.breakTime ?: 0, 0, cycles.size - i - 1, cycle.name))
        }
        add(Phase(TimerElement.COOL_DOWN, timer.complexTimer.coolDownTime, 0, 0))
    }.filter { it.seconds > 0 }

    private fun play() {
        // Does nothing while already playing, after a finish until the run is rebuilt, or with no
        // phases.
        if (_timerState.value == TimerState.PLAYING || timerFinish.value == true || phases.isEmpty()) return
        // Elapsed 0 means a fresh run, so the first phase is announced. Resuming after a pause is
        // not announced again.
        if (seconds == 0) announce(phases[phaseIndex])
        _timerState.value = TimerState.PLAYING
        // Called on every play, including a resume, so the service is foreground whenever it is
        // playing.
        startForeground(NOTIFICATION_ID, notification(true))
        // The first tick comes one second after play.
        handler.postDelayed(tick, 1000)
    }

    private fun pause() {
        if (_timerState.value != TimerState.PLAYING) return
        // Removing the pending tick freezes all counters where they are. Play later resumes from
        // the same second.
        handler.removeCallbacks(tick)
        _timerState.value = TimerState.PAUSED
        // Refreshes the notification as not running; the foreground state itself is left as it is.
        notification(false)
    }

    // Stop and reset both go back to the start of the timer.
    private fun reset() {
        handler.removeCallbacks(tick)
        // State must be STOPPED before the two rebuild calls below, because both return early in
        // any other state.
        _timerState.value = TimerState.STOPPED
        closeNotification()
        setTotalTimerArgs()
        setFragmentTimerArgs()
    }

    /**
     * Example for a 10-second phase: after each tick phaseLeft reads 9, 8 and so on. The half
     * sound plays at 5, a countdown with a buzz at 3, 2 and 1, and at 0 the next phase starts. The
     * display never shows 0 for a phase that has a successor.
     */
    private fun nextSecond() {
        seconds++
        totalLeft--
        phaseLeft--
        if (phaseLeft > 0) {
            if (phaseLeft <= 3) {
                if (PrefUtil.getVoiceAssistPref(this) && PrefUtil.getCountdownPref(this)) speak(phaseLeft.toString())
                buzz(PANIC_BUZZ_PATTERN)
            }
            // Integer halving: a 7-second phase rings at 3, the same second the countdown starts.
            if (phaseLeft == phases[phaseIndex].seconds / 2 && PrefUtil.getHalfWayPref(this)) halfSound?.play()
        } else if (phaseIndex < phases.lastIndex) {
            buzz(FINISH_PHASE_BUZZ_PATTERN)
            // Because zero-length phases are filtered out, the new phaseLeft is always above zero.
            startPhase(phaseIndex + 1)
            announce(phases[phaseIndex])
        }
        showTimes()
        // After a phase change phaseLeft is positive, so it can only be 0 here at the end of the
        // last phase.
        if (phaseLeft == 0) {
            finish()
        } else {
            notification(true)
            handler.postDelayed(tick, 1000)
        }
    }

    /**
     * Clears the display to DONE with no cycle, reps or sets, plays the end cues, ends the
     * foreground state and only then raises timerFinish.
     */
    private fun finish() {
        _timerElement.value = TimerElement.DONE
        _cycleName.value = ""
        reps.value = 0
        sets.value = 0
        _timerState.value = TimerState.STOPPED
        // "Done" is spoken under the same start-phase preference that announces each phase.
        if (PrefUtil.getVoiceAssistPref(this) && PrefUtil.getStartPhasePref(this)) {
            speak(timerElementTranslator(TimerElement.DONE, this))
        }
        endSound?.play()
        buzz(FINISH_BUZZ_PATTERN)
        closeNotification()
        timerFinish.value = true
    }

    /**
     * Publishes the phase but not the times; every caller runs showTimes after it.
     */
    private fun startPhase(index: Int) {
        phaseIndex = index
        val phase = phases[index]
        phaseLeft = phase.seconds
        _timerElement.value = phase.element
        _cycleName.value = phase.cycleName
        reps.value = phase.reps
        sets.value = phase.sets
        _fragmentInitialTime.value = phase.seconds
    }

    private fun showTimes() {
        // formatElapsedTime gives minutes and seconds, for example 75 seconds becomes "01:15".
        _currentFragmentTimeString.value = DateUtils.formatElapsedTime(phaseLeft.toLong())
        _percentFragmentTimerLeft.value = phaseLeft
        _currentTotalTimeString.value = DateUtils.formatElapsedTime(totalLeft.toLong())
        _percentTotalTimerLeft.value = totalLeft
        _secondsPass.value = seconds
        _secondsPassString.value = DateUtils.formatElapsedTime(seconds.toLong())
    }

    private fun announce(phase: Phase) {
        if (!PrefUtil.getVoiceAssistPref(this)) return
        // With QUEUE_ADD the cycle name is spoken first and the element name after it.
        if (phase.cycleStart && PrefUtil.getCycleNamePref(this)) speak(phase.cycleName)
        if (PrefUtil.getStartPhasePref(this)) speak(timerElementTranslator(phase.element, this))
    }

    private fun speak(text: String) {
        // QUEUE_ADD queues each utterance behind any still playing, so countdown numbers do not
        // cut each other off.
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
    }

    private fun buzz(pattern: LongArray) {
        // A repeat index of -1 plays the pattern once.
        if (PrefUtil.getVibrationPref(this)) {
            @Suppress("DEPRECATION")
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(pattern, -1)
        }
    }

    /**
     * The text is the translated phase name followed by the phase time, for example "Work 00:20".
     * _timerElement must already hold a phase, which startPhase sets.
     */
    private fun notification(isRunning: Boolean) =
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).sendNotification(
            "${timerElementTranslator(_timerElement.value!!, this)} ${_currentFragmentTimeString.value}",
            _timerName.value ?: "",
            isRunning,
            applicationContext
        )

    private fun closeNotification() {
        // Removes the foreground notification, cancels the posted ones and ends the started
        // service.
        @Suppress("DEPRECATION")
        stopForeground(true)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelNotifications()
        stopSelf()
    }

    override fun deviceNotSupported() {
        _deviceNotSupported.value = true
    }

    override fun onDeviceConnected() {
        _deviceConnected.value = true
    }

    override fun onDeviceDisconnected() {
        _deviceConnected.value = false
    }

    /**
     * These monitor details are only written to the log; none of them reach the LiveData.
     */
    override fun onConnectionRequest() {
        Log.d(TAG_FOREGROUND_SERVICE, "heart rate monitor connecting")
    }

    override fun setHeartRateMonitorName(heartRateMonitorName: String) {
        Log.d(TAG_FOREGROUND_SERVICE, "heart rate monitor $heartRateMonitorName")
    }

    override fun setBatteryLevel(batteryLevel: Int) {
        Log.d(TAG_FOREGROUND_SERVICE, "heart rate monitor battery $batteryLevel%")
    }

    override fun setHeartRateMonitorProviderName(value: String) {
        Log.d(TAG_FOREGROUND_SERVICE, "heart rate monitor provider $value")
    }

    override fun setHeartRateMonitorAddress(value: String) {
        Log.d(TAG_FOREGROUND_SERVICE, "heart rate monitor address $value")
    }

    /**
     * Shows each reading; while playing it is also kept as a sample of the elapsed second and
     * updates min, max and the calories burnt so far.
     */
    override fun setHeartRateValue(value: Int) {
        // The reading is displayed even while paused or stopped; only recording is limited to
        // play.
        _heartRate.value = "$value ${getString(R.string.bpm)}"
        if (_timerState.value != TimerState.PLAYING) return
        // The x value is the elapsed second, so two readings in the same second share an x.
        listHr.add(Entry(seconds.toFloat(), value.toFloat()))
        // Example: samples 120 then 110 give min 120 then 110, and max 120 from 0 then stays 120.
        minHr = if (listHr.size == 1) value else minOf(minHr, value)
        maxHr = maxOf(maxHr, value)
        // Calories are recomputed from the mean of all samples so far, for example 110 and 130
        // average to 120. The stored gender must be the exact name of a Gender constant.
        _calories.value = calculateCalories(
            listHr.map { it.y }.average().toInt(),
            PrefUtil.getWeight(this),
            PrefUtil.getAge(this),
            seconds,
            Gender.valueOf(PrefUtil.getGender(this))
        )
    }
}
