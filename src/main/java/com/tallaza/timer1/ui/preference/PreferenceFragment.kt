/*
 * Builds the settings screen from the preference XML and attaches behaviour to individual entries
 * by key. It fills the two sound lists from the device's notification ringtones and keeps the
 * voice-assist checkboxes and the halfway sound list in step with their parent switches. It also
 * opens the battery-optimization settings on click and ties the pause-on-call switch to the
 * READ_PHONE_STATE runtime permission. Each change listener returns a Boolean that decides whether
 * the new value is saved. Every lookup is null-safe, so a key missing from the XML is simply
 * skipped.
 */
package com.tallaza.timer1.ui.preference

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.tallaza.timer1.R
import com.tallaza.timer1.util.PrefUtil

class PreferenceFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The XML must be loaded first, because every later step looks preferences up by key and
        // would otherwise find nothing.
        setPreferencesFromResource(R.xml.preference, rootKey)
        setListPreferenceEntities()
        setPreferencesVisibility()
        batteryOptimization()
        enablePauseOnCall()
    }

    private fun enablePauseOnCall() {
        val pauseOnCall = findPreference<SwitchPreferenceCompat>("call")

        val permission = Manifest.permission.READ_PHONE_STATE
        val permissionCheck = ContextCompat.checkSelfPermission(
                requireContext(), permission
        )

        // The listener is attached only while the permission is missing; once it is granted, the
        // switch changes with no listener on later screen creations.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED && pauseOnCall != null) {
            pauseOnCall.onPreferenceChangeListener = Preference.OnPreferenceChangeListener {
                preference: Preference,
                newValue: Any ->
                if (newValue as Boolean)
                    requestReadPhoneStatePermission()

                // The change is accepted only if the permission is already granted at this moment;
                // the request above is asynchronous, so the tap that triggers it returns false and
                // the switch stays off.
                ContextCompat.checkSelfPermission(
                        requireContext(), permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        }

    }

    private fun setPreferencesVisibility() {
        // Checkbox states come from PrefUtil, and the three voice-assist options are enabled only
        // while voice assist is on.
        findPreference<CheckBoxPreference>("countdown")?.isChecked =
                PrefUtil.getCountdownPref(context)
        findPreference<CheckBoxPreference>("start_phase")?.isChecked =
                PrefUtil.getStartPhasePref(context)
        findPreference<CheckBoxPreference>("cycle_name")?.isChecked =
                PrefUtil.getCycleNamePref(context)
        findPreference<CheckBoxPreference>("countdown")?.isEnabled =
                PrefUtil.getVoiceAssistPref(context)
        findPreference<CheckBoxPreference>("start_phase")?.isEnabled =
                PrefUtil.getVoiceAssistPref(context)
        findPreference<CheckBoxPreference>("cycle_name")?.isEnabled =
                PrefUtil.getVoiceAssistPref(context)
        // Toggling voice assist checks or unchecks all three options and enables or disables them
        // to match, and returning true lets the switch save its new value.
        findPreference<SwitchPreferenceCompat>("voice_assist")?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any ->
                    val onValue = newValue as Boolean
                    findPreference<CheckBoxPreference>("countdown")?.isChecked = onValue
                    findPreference<CheckBoxPreference>("start_phase")?.isChecked = onValue
                    findPreference<CheckBoxPreference>("cycle_name")?.isChecked = onValue
                    findPreference<CheckBoxPreference>("countdown")?.isEnabled = onValue
                    findPreference<CheckBoxPreference>("start_phase")?.isEnabled = onValue
                    findPreference<CheckBoxPreference>("cycle_name")?.isEnabled = onValue
                    true
                }

        // The halfway sound list is usable only while the halfway alert is on, and it follows the
        // switch whenever it changes.
        findPreference<ListPreference>("half_sound")?.isEnabled =
                PrefUtil.getHalfWayPref(context)
        findPreference<SwitchPreferenceCompat>("halfway")?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any ->
                    val onValue =
                            newValue as Boolean
                    findPreference<ListPreference>("half_sound")?.isEnabled = onValue
                    true
                }
    }

    private fun setListPreferenceEntities() {
        // This is read once and shared by both lists, so their entries and values come from the
        // same query.
        val sounds = notificationSounds

        val endSoundListPref =
                findPreference<ListPreference>("end_sound")
        val halfSoundListPref =
                findPreference<ListPreference>("half_sound")

        // Listens to changes in preferences and play the sound
        endSoundListPref?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any? ->
                    val ringtone =
                            RingtoneManager.getRingtone(context, Uri.parse(newValue.toString()))
                    // newValue is the chosen entry value, a ringtone URI string, so the sound
                    // plays as a preview as soon as it is picked.
                    ringtone.play()
                    true
                }
        // Setting ListPreference entities
        endSoundListPref?.entries =
                sounds.keys.toTypedArray()
        // Entries (titles) and entryValues (URIs) come from the same map's keys and values, so
        // index i in each refers to the same sound.
        endSoundListPref?.entryValues =
                sounds.values.toTypedArray()

        // This list has the same preview-and-accept behaviour as the end sound list.
        halfSoundListPref?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue: Any? ->
                    val ringtone =
                            RingtoneManager.getRingtone(context, Uri.parse(newValue.toString()))
                    ringtone.play()
                    true
                }
        halfSoundListPref?.entries =
                sounds.keys.toTypedArray()
        halfSoundListPref?.entryValues =
                sounds.values.toTypedArray()
    }

    private val notificationSounds: Map<CharSequence, CharSequence>
        get() {
            val rm = RingtoneManager(activity)
            rm.setType(RingtoneManager.TYPE_NOTIFICATION)
            // Cursor columns 0, 1 and 2 are RingtoneManager's ID, TITLE and URI column indexes.
            val cursor = rm.cursor
            // LinkedHashMap keeps the cursor's order for display; a repeated title overwrites the
            // earlier URI but keeps its original position.
            val alertSounds: MutableMap<CharSequence, CharSequence> =
                    LinkedHashMap()
            while (cursor.moveToNext()) {
                val id =
                        cursor.getString(0)
                val title =
                        cursor.getString(1)
                val uri =
                        cursor.getString(2)
                alertSounds[title] = "$uri/$id"
            }
            return alertSounds
        }


    private fun batteryOptimization() {
        findPreference<Preference>("battery")?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // The ignore-battery-optimization settings screen exists only from API 23 (M),
                    // so older versions get a toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val intent =
                                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                                context,
                                "Sorry, your Android version don't support Battery Optimization.",
                                Toast.LENGTH_LONG
                        )
                                .show()
                    }
                    true
                }
    }


    private fun requestReadPhoneStatePermission() {
        // Both branches issue the same request, and the outcome is delivered to the activity's
        // onRequestPermissionsResult tagged with MY_PERMISSIONS_REQUEST_READ_PHONE_STATE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_PHONE_STATE
                )) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE
            )
        } else { // No explanation needed; request the permission
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE
            )
        }
    }

    companion object {
        /**
         * This request code lets a result handler tell this permission request apart from other
         * requests.
         */
        const val MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 12
    }
}
