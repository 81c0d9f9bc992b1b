/*
 * Static getters and setters over the app's default SharedPreferences for alert toggles, sounds,
 * the last timer used, first-launch state, body data and a purchase string. Every call looks up
 * the default preferences again from the given context, so the only shared state is the preference
 * file. Setters use apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after sees the new value. Each getter passes its own
 * default for an unset key, and those defaults exist only in these calls.
 */
package com.tallaza.timer1.util

import android.content.Context
import android.media.RingtoneManager

import androidx.preference.PreferenceManager

import java.util.ArrayList

class PrefUtil {
    companion object {

        /**
         * These strings are the stored key names; renaming one leaves saved values unreachable,
         * and its getter then returns its default.
         */
        private const val FIRST_TIME_LAUNCH = "first_launch"
        private const val COUNTDOWN = "countdown"
        private const val START_PHASE = "start_phase"
        private const val HALFWAY = "halfway"
        private const val LAST_REST = "rest"
        private const val END_SOUND = "end_sound"
        private const val HALF_SOUND = "half_sound"
        private const val WEIGHT = "weight"
        private const val AGE = "age"
        private const val GENDER = "gender"
        private const val VIBRATION = "vibration"

        private const val LAST_TIMER_USED_TYPE = "last_timer_type"
        private const val LAST_TIMER_USED_ID = "last_timer_id"

        private const val CALL = "call"
        private const val PURCHASE = "already donate"

        private const val VOICE_ASSIST = "voice_assist"
        private const val CYCLE_NAME = "cycle_name"

        // check which timer is last used
        fun getLastTimerUsed(context: Context?): ArrayList<String> {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Always two elements, the type at index 0 and the id at index 1; both are empty
            // strings until setLastTimerUsed has run.
            return ArrayList(listOf(
                preferences.getString(LAST_TIMER_USED_TYPE, ""),
                preferences.getString(LAST_TIMER_USED_ID, "")
            ))
        }

        // set last timer used
        fun setLastTimerUsed(timerType: String, timerId: String, context: Context?) {
            // Both values go through one editor, so a single apply writes them together.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putString(LAST_TIMER_USED_TYPE, timerType)
            editor.putString(LAST_TIMER_USED_ID, timerId)
            editor.apply()
        }

        /**
         * Unset toggles read as true here and in the halfway, last-rest, countdown, start-phase
         * and cycle-name getters; vibration and call read as false.
         */
        fun getVoiceAssistPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(VOICE_ASSIST, true)
        }

        fun getHalfWayPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(HALFWAY, true)
        }

        fun getLastRestPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(LAST_REST, true)
        }

        fun getVibrationPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(VIBRATION, false)
        }

        fun getEndSound(context: Context?): String? {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // An unset key falls back to the system's current default notification sound URI,
            // looked up on every call, so the result follows later changes to that default; it is
            // null when there is none.
            return preferences.getString(
                END_SOUND,
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)?.toString()
            )
        }

        fun getHalfSound(context: Context?): String? {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Null when the key is unset and the system has no default notification sound.
            return preferences.getString(
                HALF_SOUND,
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)?.toString()
            )
        }

        // return true if the countdown is enabled in shared preferences, false if not
        fun getCountdownPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(COUNTDOWN, true)
        }

        // return true if start phase notification is enabled in shared preferences, false if not
        fun getStartPhasePref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(START_PHASE, true)
        }

        // return true if the cycle name is enabled in shared preferences, false if not
        fun getCycleNamePref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(CYCLE_NAME, true)
        }

        fun getCallPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(CALL, false)
        }

        fun getFirstLaunchPref(context: Context?): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getBoolean(FIRST_TIME_LAUNCH, true)
        }

        /**
         * Only ever writes false, so getFirstLaunchPref returns true until this has run once and
         * false from then on.
         */
        fun setFirstLaunchPref(context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(FIRST_TIME_LAUNCH, false)
            editor.apply()
        }

        fun getWeight(context: Context): Int {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Unset weight reads as 72 and unset age as 28.
            return preferences.getInt(WEIGHT, 72)
        }

        fun setWeight(context: Context, value: Int) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            preferences.edit().putInt(WEIGHT, value).apply()
        }

        fun getAge(context: Context): Int {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return preferences.getInt(AGE, 28)
        }

        fun setAge(context: Context, value: Int) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            preferences.edit().putInt(AGE, value).apply()
        }

        fun getGender(context: Context): String {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Defaults to the MALE constant's name; the result is whatever text was stored,
            // because setGender does not check it against Gender.
            return preferences.getString(GENDER, Gender.MALE.name).toString()
        }

        fun setGender(context: Context, value: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            preferences.edit().putString(GENDER, value).apply()
        }

        fun getHistoryPurchase(context: Context): String {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Reads as an empty string until setHistoryPurchase stores a value under this key,
            // which contains a space.
            return preferences.getString(PURCHASE, "")
        }

        fun setHistoryPurchase(context: Context, value: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            preferences.edit().putString(PURCHASE, value).apply()
        }
    }
}
