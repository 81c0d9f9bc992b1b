/*
 * Timer phases and counters, each with a fixed English label.
 */
package com.tallaza.timer1.util

enum class TimerElement(val value: String){
    WARM_UP("Warm Up"),
    WORK("Work"),
    REST("Rest"),
    BREAK("Break"),
    COOL_DOWN("Cool Down"),
    REPS("Reps"),
    SETS("Sets"),
    DONE("Well done")
}
