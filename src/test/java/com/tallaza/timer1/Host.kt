package com.tallaza.timer1

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import com.tallaza.timer1.service.TimerForegroundBindService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part that a phone does and Robolectric leaves to the caller: a default notification
 * sound, the Bluetooth LE feature, and the timer service, created once, bound, and handed the
 * intents that the app starts it with.
 */
object Host {
    private val app get() = RuntimeEnvironment.getApplication()
    lateinit var service: TimerForegroundBindService

    fun prepare() {
        RingtoneManager.setActualDefaultRingtoneUri(
            app, RingtoneManager.TYPE_NOTIFICATION, Uri.parse("content://media/internal/audio/media/1")
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        service = Robolectric.buildService(TimerForegroundBindService::class.java).create().get()
        val component = ComponentName(app, TimerForegroundBindService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
    }

    /** Delivers the service intents started since the last call, as the system would. */
    fun deliverServiceIntents() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            service.onStartCommand(intent, 0, 0)
        }
    }
}
