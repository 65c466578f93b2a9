/*
 * Shows each incoming push message as a notification that opens MainActivity, and stores refreshed
 * push tokens in Firestore. onMessageReceived reads title, message and type from the data payload.
 * It makes sure the channel exists on Android O and later, then posts the notification under a
 * random id. onNewToken writes the token only when a mobile number is saved.
 */
package com.ss.baseApp.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.apptech.family.locator.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ss.baseApp.BaseApplication
import com.ss.baseApp.ui.activities.MainActivity
import java.util.Random

class MessagingService : FirebaseMessagingService() {
    private val channelId = "message_notification"

    companion object {
        private const val TAG = "MessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"]
        val text = remoteMessage.data["message"]

        val type = remoteMessage.data["type"]

        val resultIntent = Intent(this, MainActivity::class.java)
        // MainActivity receives type under main_key_extra; it is null when the payload has no
        // type.
        resultIntent.putExtra("main_key_extra", type)

        val mBuilder = NotificationCompat.Builder(this, channelId)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on. There, the builder's channelId must match this
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(
                channelId,
                "New notification",
                importance
            )
            mChannel.description = "Device to devie notification"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


        // With FLAG_ONE_SHOT, tapping the notification can launch the activity only once. The type
        // gives the request code, so a message of another type keeps its own extra.
        val resultPendingIntent =
            PendingIntent.getActivity(this, type.hashCode(), resultIntent, PendingIntent.FLAG_ONE_SHOT)

        // nextInt(8999) gives 0..8998, and adding 1000 gives ids 1000..9998, so a new message
        // usually adds a notification rather than replacing the last one.
        val mNotificationId = Random().nextInt(9999 - 1000) + 1000

        mBuilder.setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(resultPendingIntent)

        notificationManager.notify(mNotificationId, mBuilder.build())
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")


        val mobileNumber: String = BaseApplication.instance.settingsStore.currentUserMobileNumber
        // An empty number means none is saved, so nothing is written. Firestore's update fails if
        // the document does not exist.
        if (mobileNumber.isNotEmpty()) {
            FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document(mobileNumber)
                .update("token", token)
        }
    }
}
