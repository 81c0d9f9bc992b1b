/*
 * Helpers that total timer durations in seconds and format them with DateUtils, estimate calories
 * from average heart rate, read one byte of a characteristic value, build Bluetooth UUIDs, and map
 * timer elements and colours to resources. A simple timer's total adds warm-up, cool-down, one
 * break per set and a work-plus-rest pair for each rep of each set. A complex timer's total adds
 * warm-up and cool-down to each cycle's work-plus-rest times reps, plus that cycle's optional
 * break.
 */
package com.tallaza.timer1.util

import android.content.Context
import android.text.format.DateUtils

import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimer
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.domain.SimpleTimer

import java.util.UUID

fun calculateTotalTimeString(item: SimpleTimer): String {
    // Example: warm-up 60, cool-down 60, break 30, 2 sets, work 20, rest 10 and 3 reps give 60 +
    // 60 + 60 + 180 = 360 seconds, which formats as 06:00.
    val seconds = (item.warmUpTime
            + item.coolDownTime
            + (item.breakTime * item.sets)
            + ((item.workoutTime + item.restTime) * (item.reps * item.sets))).toLong()
    return DateUtils.formatElapsedTime(seconds) //long param in seconds
}

fun calculateTotalTime(item: SimpleTimer) =
    (item.warmUpTime
            + item.coolDownTime
            + (item.breakTime * item.sets)
            + ((item.workoutTime + item.restTime) * (item.reps * item.sets))).toLong()


/**
 * Takes one rest and one break off calculateTotalTime's sum; with the example above, 360 - 10 - 30
 * = 320.
 */
fun calculateTotalTimeWithoutLastRest(item: SimpleTimer) =
    ((item.warmUpTime
            + item.coolDownTime
            + (item.breakTime * item.sets)
            + ((item.workoutTime + item.restTime) * (item.reps * item.sets))) - item.restTime - item.breakTime).toLong()


fun calculateCycleTimeString(cycle: ComplexTimerCycle): String  {
    // A null break counts as 0 seconds.
    val seconds = (cycle.workoutTime + cycle.restTime) * cycle.reps + (cycle.breakTime?.toLong() ?: 0)
    return DateUtils.formatElapsedTime(seconds) //long param in seconds
}

fun calculateCycleTime(cycle: ComplexTimerCycle) = (cycle.workoutTime + cycle.restTime) * cycle.reps + (cycle.breakTime ?: 0)

fun calculateComplexTotalTimeString(basic: ComplexTimer, cycles: List<ComplexTimerCycle>): String {
    var seconds = basic.warmUpTime.toLong() + basic.coolDownTime
    for (cycle in cycles){
        seconds += calculateCycleTime(cycle)
    }
    return DateUtils.formatElapsedTime(seconds) //long param in seconds
}

fun calculateComplexTotalTime(basic: ComplexTimer, cycles: List<ComplexTimerCycle>): Long {
    var totalTime = basic.warmUpTime.toLong() + basic.coolDownTime
    for (cycle in cycles){
        totalTime += calculateCycleTime(cycle)
    }
    return totalTime
}


fun calculateComplexTotalTimeWithoutLastRest(basic: ComplexTimer, cycles: List<ComplexTimerCycle>): Long {
    var totalTime = basic.warmUpTime.toLong() + basic.coolDownTime
    for (cycle in cycles){
        totalTime += calculateCycleTime(cycle)
    }
    // Needs at least one cycle, because last() throws on an empty list. Only the final cycle's
    // rest is taken off; its break stays in the total.
    return totalTime - cycles.last().restTime
}


// Varies between males and females
fun calculateCalories(averageHr: Int, weight: Int, age: Int, seconds: Int, gender: Gender): Int{
    var averageCalories: Double = 0.0
    var time = 0.0
    // Example: male, average heart rate 150, weight 72, age 28 gives (59.4993 / 4.184) ≈ 14.22;
    // over 1800 seconds, time is 0.5, so 14.22 × 60 × 0.5 ≈ 426.6, which truncates to 426.
    when(gender){
        Gender.MALE -> {
            averageCalories = (-55.0969 + (0.6309 * averageHr) + (0.1988 * weight) + (0.2017 * age)) / 4.184
            time = seconds / 3600.0
        }
        Gender.FEMALE -> {
            averageCalories = (-20.4022 + (0.4472 * averageHr) - (0.1263 * weight) + (0.074 * age)) / 4.184
            time = seconds / 3600.0
        }
    }
    return (averageCalories * 60 * time).toInt()
}

/**
 * Reads only byte 1, as an unsigned value from 0 to 255, so 0xB4 gives 180 rather than -76; an
 * array shorter than two bytes throws.
 */
fun decode(characteristicValue: ByteArray): Int {
    return characteristicValue[1].toInt() and 0xFF
}

// Builds a UUID from a 16-bit id on the Bluetooth base UUID
fun convertFromInteger(i: Int): UUID? {
    val MSB = 0x0000000000001000L
    val LSB = -0x7fffff7fa064cb05L
    val value = (i and -0x1).toLong()
    // The id goes into bits 32 to 47 of the high word, so 0x1234 gives 0x0000123400001000; a
    // negative i is sign-extended by toLong and fills the top bits as well.
    return UUID(MSB or (value shl 32), LSB)
}

fun timerElementTranslator(element: TimerElement, context: Context): String {
    // The else branch covers DONE.
    return when (element) {
        TimerElement.WARM_UP -> context.getString(R.string.warm_up)
        TimerElement.WORK -> context.getString(R.string.work)
        TimerElement.REST -> context.getString(R.string.rest)
        TimerElement.BREAK -> context.getString(R.string.break_sets)
        TimerElement.COOL_DOWN -> context.getString(R.string.cool_down)
        TimerElement.REPS -> context.getString(R.string.reps)
        TimerElement.SETS -> context.getString(R.string.sets)
        else -> context.getString(R.string.well_done)
    }
}

fun selectCardDrawableBackground(colorRes: Int): Int {
    // Any colour not listed, including none at all, gets the green background.
    return when (colorRes) {
        R.color.blue_800 -> R.drawable.card_gradient_background_blue
        R.color.orange_800 -> R.drawable.card_gradient_background_orange
        R.color.yellow_700 -> R.drawable.card_gradient_background_yellow
        R.color.red_800 -> R.drawable.card_gradient_background_red
        R.color.cyan_700 -> R.drawable.card_gradient_background_cyan
        else -> R.drawable.card_gradient_background_green
    }
}
