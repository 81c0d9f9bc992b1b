/*
 * Covers the user profile and the settings screen. open prepares the host, skips the first-launch
 * form, launches the activity and goes to a screen from the drawer. slide opens a profile card's
 * dialog, sets its slider and confirms. The tests check several things. Profile values are stored
 * and still shown after leaving and coming back. Turning voice assist off disables and unchecks
 * its three options. The call switch stays off until the phone permission is granted. The sound
 * lists come from the media store provider registered here. The battery item opens the system
 * setting.
 */
package com.tallaza.timer1

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.slider.Slider
import com.tallaza.timer1.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(destination: Int): MainActivity {
        Host.prepare()
        PrefUtil.setFirstLaunchPref(app)
        val activity = launchMainActivity()
        activity.openFromDrawer(destination)
        return activity
    }

    private fun profile(activity: MainActivity) = listOf(R.id.tv_weight_value, R.id.tv_age_value, R.id.tv_gender_value)
        .map { activity.findViewById<TextView>(it).text.toString() }

    /**
     * The cast fails if the shown screen is not a preference fragment.
     */
    private fun settings(activity: MainActivity) = activity.shownFragment() as PreferenceFragmentCompat

    private fun slide(activity: MainActivity, card: Int, value: Float) {
        activity.findViewById<View>(card).performClick()
        // The dialog that the card click just showed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The weight and age dialogs share one slider id.
        dialog.findViewById<Slider>(R.id.s_age_weight).value = value
        // The positive button commits the slider's value.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun profileStoresAndShowsWeightAgeAndGender() {
        val activity = open(R.id.userProfileFragment)
        slide(activity, R.id.cv_weight, 80f)
        slide(activity, R.id.cv_age, 35f)
        activity.findViewById<View>(R.id.cv_gender).performClick()
        // Item 1 of the gender dialog stores FEMALE, shown as "F".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()

        assertEquals(listOf(80, 35, "FEMALE"), listOf(PrefUtil.getWeight(app), PrefUtil.getAge(app), PrefUtil.getGender(app)))
        // Weight is shown with "kg"; age is shown as a plain number.
        val shown = listOf("80 kg", "35", "F")
        assertEquals(shown, profile(activity))
        // Leaving and coming back rebuilds the profile screen, so the values shown come from the
        // prefs.
        activity.openFromDrawer(R.id.preferenceFragment)
        activity.openFromDrawer(R.id.userProfileFragment)
        assertEquals(shown, profile(activity))
    }

    @Test
    fun voiceAssistOffDisablesAndUnchecksItsOptions() {
        val fragment = settings(open(R.id.preferenceFragment))
        // The pref is false after this click, so the switch starts on and the click turns it off.
        fragment.findPreference<SwitchPreferenceCompat>("voice_assist")!!.performClick()

        for (key in listOf("countdown", "start_phase", "cycle_name")) {
            val option = fragment.findPreference<CheckBoxPreference>(key)!!
            // The key is the failure message, so a failure names the option.
            assertFalse(key, option.isChecked || option.isEnabled)
        }
        assertFalse(PrefUtil.getVoiceAssistPref(app) || PrefUtil.getCountdownPref(app) ||
            PrefUtil.getStartPhasePref(app) || PrefUtil.getCycleNamePref(app))
    }

    @Test
    fun pauseOnCallStaysOffUntilThePhonePermissionIsGranted() {
        // Denied before the screen opens.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = open(R.id.preferenceFragment)
        val call = settings(activity).findPreference<SwitchPreferenceCompat>("call")!!

        // The first click only requests the permission, and the switch stays off.
        call.performClick()
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(call.isChecked || PrefUtil.getCallPref(app))

        // Once the permission is granted, the same click turns the switch on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        call.performClick()
        assertTrue(call.isChecked && PrefUtil.getCallPref(app))
    }

    @Test
    fun endSoundIsChosenFromTheNotificationRingtones() {
        // Queries to the MediaStore authority now reach MediaStoreProvider below.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider())
        // Robolectric's media player needs MediaInfo for each data source it is given, so both
        // sound URIs are registered.
        for (id in 1..2) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("content://media/internal/audio/media/$id")), MediaInfo()
        )
        val fragment = settings(open(R.id.preferenceFragment))
        for (key in listOf("half_sound", "end_sound")) {
            // Both lists name the two sounds in the order the provider returns them.
            assertEquals(listOf("Chime", "Bell"), fragment.findPreference<ListPreference>(key)!!.entries.map { it.toString() })
        }
        val endSound = fragment.findPreference<ListPreference>("end_sound")!!

        endSound.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 0)
        idle()
        // Position 1 is Bell, row id 2, so its URI is stored.
        assertEquals("content://media/internal/audio/media/2", PrefUtil.getEndSound(app))
    }

    @Test
    fun batteryOptimisationOpensTheSystemSetting() {
        val activity = open(R.id.preferenceFragment)
        settings(activity).findPreference<Preference>("battery")!!.performClick()
        // The click starts an activity with the system's battery optimisation action.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /** The phone's media store with two internal notification sounds. */
    private class MediaStoreProvider : ContentProvider() {
        /**
         * The cursor has the requested columns. Rows are added only for the internal audio URI,
         * and any other URI gets an empty cursor. addRow needs exactly one value per column, so
         * each four-value row fits a four-column projection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Audio.Media.INTERNAL_CONTENT_URI) {
                    addRow(arrayOf(1, "Chime", "Chime", "chime"))
                    addRow(arrayOf(2, "Bell", "Bell", "bell"))
                }
            }
        /**
         * The other provider operations store nothing; onCreate reports success.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
