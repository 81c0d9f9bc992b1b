package com.tallaza.timer1

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.tallaza.timer1.database.TimerDatabase
import com.tallaza.timer1.repository.TimerRepository
import com.tallaza.timer1.service.TimerForegroundBindService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part that a phone does and Robolectric leaves to the caller: a fresh process, a
 * default notification sound, the Bluetooth LE feature, and the timer service, created once,
 * bound as on a phone, and handed the intents that the app starts it with.
 */
object Host {
    private val app get() = RuntimeEnvironment.getApplication()
    lateinit var service: TimerForegroundBindService

    fun prepare() {
        // A phone runs one application per process: singletons that captured an earlier test's
        // application (and its database) are cleared, as at a fresh start.
        for ((owner, field) in listOf(
            ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
            TimerRepository::class.java to "instance",
            TimerDatabase::class.java to "INSTANCE"
        )) owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        RingtoneManager.setActualDefaultRingtoneUri(
            app, RingtoneManager.TYPE_NOTIFICATION, Uri.parse("content://media/internal/audio/media/1")
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        service = Robolectric.buildService(TimerForegroundBindService::class.java).create().get()
        val component = ComponentName(app, TimerForegroundBindService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
        // A phone calls onServiceConnected once for a connection already connected; Robolectric calls it
        // on every bind. Called at once, it lands before a clock screen opened again observes, which then
        // gets the service once, as on a phone.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
    }

    /** Runs the main looper until [done] holds, while Room works on its own threads (5 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    /** Delivers the service intents started since the last call, as the system would. */
    fun deliverServiceIntents() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            service.onStartCommand(intent, 0, 0)
        }
    }
}
