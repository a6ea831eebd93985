/*
 * Turns incoming Firebase push messages that carry a notification payload into system
 * notifications. Tapping one opens the dashboard activity with the message's "url" data value.
 * onCreate injects dependencies first, onMessageReceived keeps only messages with a notification
 * part, and sendNotification builds the tap intent. When the message names an image,
 * sendNotification waits for Glide to load it before showNotif posts. showNotif always calls
 * createChanel before notify, so the channel whose id is the package name exists before posting.
 */
package com.melremex.vxstream.mobile.common.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.model.entity.DeepLink
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.download.api32CheckForPEhdingIntentImmutable
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.util.DynamicLinksManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dynamicLinksManager: DynamicLinksManager

    @Inject
    lateinit var deepLinkHandle: Variable<DeepLink>


    /**
     * Read once on first use; it is both the channel id created in createChanel and the channel id
     * given to the builder, so the two always match.
     */
    private val appPackageName by lazy {
        context.packageName
    }

    /**
     * Injection runs first because appPackageName and createChanel read the lateinit context,
     * which throws UninitializedPropertyAccessException if it is read before it is set.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages have no notification part and are dropped here; their data map is
        // used only as extras for a notification.
        val data = remoteMessage.notification
        if (data != null) {
            val extraData = remoteMessage.data
            sendNotification(data, extraData)
        }
    }

    private fun sendNotification(
        notif: RemoteMessage.Notification,
        data: Map<String, String>
    ) {

        val intent = Intent(this, SuperAppDashboardActivity::class.java)

        // Together with NEW_TASK, CLEAR_TASK clears any existing task the dashboard would join, so
        // the dashboard opens as the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val bundle = Bundle()
        // When "url" is absent, null is stored as the extra, and null.hashCode() gives request
        // code 0, so every message without a url shares one pending intent.
        bundle.putString("url", data["url"])
        intent.putExtras(bundle)

        // The request code follows the target: Android hands back an earlier pending intent
        // (with its extras) for the same code, so each target needs its own.
        val pendingIntent = PendingIntent.getActivity(
            this,
            data["url"].hashCode(),
            intent,
            PendingIntent.FLAG_ONE_SHOT.api32CheckForPEhdingIntentImmutable()
        )

        // With an image URL, the notification is posted later from Glide's callback; without one,
        // it is posted at once. If the load fails, the notification is still posted, only without
        // a picture.
        if (notif.imageUrl != null) {
            GlideApp
                .with(this)
                .asBitmap()
                .load(notif.imageUrl)
                .into(object : CustomTarget<Bitmap>() {


                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        showNotif(notif, pendingIntent, resource)

                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showNotif(notif, pendingIntent)
                    }
                })
        } else {
            showNotif(notif, pendingIntent)
        }

    }

    /**
     * resource defaults to null, so the text-only and picture paths share one builder. Auto-cancel
     * removes the notification once it is tapped.
     */
    private fun showNotif(notif: RemoteMessage.Notification, pendingIntent: PendingIntent, resource: Bitmap? = null) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, appPackageName)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notif.title)
            .setContentText(notif.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        if (resource != null){
            notificationBuilder.setLargeIcon(resource)

            // The bitmap serves as both the collapsed large icon and the expanded big picture.
            // Clearing bigLargeIcon hides the large icon while expanded, so the image is not shown
            // twice.
            val bigPicture = NotificationCompat.BigPictureStyle(notificationBuilder)
            bigPicture.bigPicture(resource)
            bigPicture.bigLargeIcon(null as Bitmap?)

            notificationBuilder.setStyle(bigPicture)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChanel()
        // Every post uses the fixed id 0, so each new push replaces the one still shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }


    /**
     * Registering a channel id that already exists creates no second channel. After the first
     * creation, the system keeps the existing channel's importance and other behaviour, so later
     * calls do not reset it.
     */
    private fun createChanel() {
        val notificationChannel = NotificationChannel(
            appPackageName,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )

        notificationChannel.setShowBadge(false)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onNewToken(token: String) {
    }

}
