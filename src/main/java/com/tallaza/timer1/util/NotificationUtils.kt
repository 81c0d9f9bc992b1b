package com.tallaza.timer1.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.tallaza.timer1.MainActivity
import com.tallaza.timer1.R
import com.tallaza.timer1.receiver.PlayPauseReceiver
import com.tallaza.timer1.receiver.StopReceiver

/**
 * Both broadcast PendingIntents share this request code. They stay distinct because their intents
 * target different receivers.
 */
private const val REQUEST_CODE = 0
private const val FLAGS = 0

/**
 * Build and show a notification using the given parameters.
 */
fun NotificationManager.sendNotification(messageBody: String, title: String, isRunning: Boolean, applicationContext: Context): Notification {

    // Intent to open MainActivity
    val intent = Intent(applicationContext, MainActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP bring an existing instance of the activity to the front
    // instead of creating a new one on top of it.

    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext, 1,
        intent, PendingIntent.FLAG_CANCEL_CURRENT)

    // Intent to perform Stop Action
    val stopAction = PendingIntent.getBroadcast(
        applicationContext,
        REQUEST_CODE,
        Intent(applicationContext, StopReceiver::class.java),
        FLAGS)

    // Intent to broadcast a Play/Pause Action
    val playPauseIntent = Intent(applicationContext, PlayPauseReceiver::class.java)
    // The button offers the opposite of the current state, and the extra tells PlayPauseReceiver
    // which state it was shown in.
    val playPause = if (isRunning) {
        playPauseIntent.putExtra("isRunning", true)
        Pair(android.R.drawable.ic_media_pause, "Pause")
    }
    else {
        playPauseIntent.putExtra("isRunning", false)
        Pair(android.R.drawable.ic_media_play, "Play")
    }
    // FLAG_UPDATE_CURRENT replaces the extra on an existing matching PendingIntent. Without it the
    // first isRunning value would stick, because matching ignores extras.
    val playPauseAction = PendingIntent.getBroadcast(
        applicationContext,
        REQUEST_CODE,
        playPauseIntent,
        PendingIntent.FLAG_UPDATE_CURRENT)

    // Build the notification
    val builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.timer_notification_channel_id))

        .setSmallIcon(R.drawable.ic_timer_24dp)
        .setContentTitle(title)
        .setContentText(messageBody)
        .setContentIntent(contentPendingIntent)
        .setAutoCancel(true)
        .setOnlyAlertOnce(true)  // It will rise once when created and then won't rise again when notification will be updated! (it will still be updated)
        .setCategory(Notification.CATEGORY_SERVICE)
        .setOngoing(true)
        .addAction(
            playPause.first,
            playPause.second,
            playPauseAction)

        .addAction(
            R.drawable.ic_stop,
            applicationContext.getString(R.string.stop),
            stopAction)

        .setPriority(NotificationCompat.PRIORITY_LOW)  // Low priority notifications pop to notification area immediately but without sound
        // or if on the Shade menu or notification panel the user expands them a bit, else a in the status-bar a little icon with the app logo
        // notifies that there is a new notification, so it is cleaner for the user.

    val notification = builder.build()
    // The fixed id 1 makes each call replace the previous notification instead of adding another.
    notify(1, notification)
    return notification
}

/**
 * Cancels all notifications
 */
fun NotificationManager.cancelNotifications() {
    // Removes every notification this app has posted, not only id 1.
    cancelAll()
}
