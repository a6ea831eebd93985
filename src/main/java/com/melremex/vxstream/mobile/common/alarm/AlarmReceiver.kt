/*
 * Turns a fired prayer alarm into a notification. onReceive first injects its dependencies, then
 * reads the before-time minutes and prayer code extras that AlarmSchedulerImp put on the intent.
 * From these it picks a localized prayer name and the reminder sound. sendNotification then builds
 * the title and text in the reminder language, ensures a channel bound to that sound exists, and
 * posts a notification that opens LandingActivity. The language, location name and sound settings
 * are read from PreferenceRepository when the alarm fires, not when it was scheduled.
 */
package com.melremex.vxstream.mobile.common.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.alarm.AlarmSchedulerImp.Companion.NOTIFICATION_BEFORE_TIME
import com.melremex.vxstream.mobile.common.alarm.AlarmSchedulerImp.Companion.NOTIFICATION_PRAY_CODE
import com.melremex.pray.util.getStringResourceInLanguage
import com.melremex.vxstream.mobile.view.LandingActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Injected context used for string, drawable and package lookups in the helper methods; inside
     * onReceive the parameter of the same name shadows it and is only used for injection.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    override fun onReceive(context: Context, intent: Intent?) {

        // Must run first: the lateinit fields are unset until injection, and reading any of them
        // earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context)

        val reminderLocation = preferenceRepository.reminderLocationName

        // -1 is the default when the extra is absent, and the code treats it, like a null intent,
        // as an in-time alarm; any other value is minutes before the prayer.
        val beforeTime = intent?.getIntExtra(NOTIFICATION_BEFORE_TIME, -1)

        val prayCode = intent?.getStringExtra(NOTIFICATION_PRAY_CODE)

        // A missing or unrecognized code gives null, which later yields an empty prayer name.
        val prayerCode =
            PrayCodeType.values().firstOrNull {
                it.code == prayCode
            }

        val prayTimeName = getPrayTimeNameWithStringResource(prayerCode)

        // Without a pray code the default sound is used; otherwise the sound configured for the reminder
        val notificationSound =
            if (prayCode != null) {
                // Before-time and in-time reminders each have their own configured sound; if any
                // step of the lookup chain is null, the bundled default sound is used.
                if (beforeTime != null && beforeTime != -1) {
                    preferenceRepository.prayReminderEntity
                        ?.reminderList
                        ?.get(prayerCode)
                        ?.beforeTimeSound
                        ?.soundPath ?: R.raw.android_notification_sound_1
                } else {
                    preferenceRepository.prayReminderEntity
                        ?.reminderList
                        ?.get(prayerCode)
                        ?.inTimeSound
                        ?.soundPath ?: R.raw.android_notification_sound_1
                }
            } else {
                R.raw.android_notification_sound_1
            }

        sendNotification(
            prayTimeName = prayTimeName,
            locationName = reminderLocation,
            beforeTime = beforeTime,
            soundPath = notificationSound
        )

    }

    /**
     * Picks the prayer's title string in the stored reminder language, so notifications follow
     * that setting rather than the current screen language; a null prayer maps to an empty string.
     */
    private fun getPrayTimeNameWithStringResource(prayCode: PrayCodeType?): String {
        val language = preferenceRepository.reminderLanguage

        return when (prayCode) {
            null -> {
                ""
            }

            PrayCodeType.FAJR -> {
                context.getStringResourceInLanguage(R.string.str_fajr_title, language)
            }

            PrayCodeType.SUNRISE -> {
                context.getStringResourceInLanguage(R.string.str_sunrise_title, language)
            }

            PrayCodeType.DHUHR -> {
                context.getStringResourceInLanguage(R.string.str_dhuhr_title, language)
            }

            PrayCodeType.ASR -> {
                context.getStringResourceInLanguage(R.string.str_asr_title, language)
            }

            PrayCodeType.MAGHRIB -> {
                context.getStringResourceInLanguage(R.string.str_maghrib_title, language)
            }

            PrayCodeType.ISHA -> {
                context.getStringResourceInLanguage(R.string.str_isha_title, language)
            }


        }
    }

    private fun sendNotification(
        prayTimeName: String,
        locationName: String?,
        beforeTime: Int?,
        soundPath: Int?
    ) {

        val language = preferenceRepository.reminderLanguage

        // For example, beforeTime 10 and name "Asr" fill the before-time template's {prayerTime}
        // and {beforeTime} placeholders with "Asr" and "10"; an in-time alarm only fills
        // {prayerTime}.
        val notificationTitle = {
            if (beforeTime != null && beforeTime != -1)
                context.getStringResourceInLanguage(R.string.str_before_time_notification_title, language)
                    .replace("{prayerTime}", prayTimeName)
                    .replace("{beforeTime}", beforeTime.toString())
            else
                context.getStringResourceInLanguage(R.string.str_in_time_notification_title, language)
                    .replace("{prayerTime}", prayTimeName)
        }.invoke()

        // A null location name replaces {location} with an empty string.
        val notificationText = context.getStringResourceInLanguage(R.string.str_notification_desc, language)
            .replace("{location}", locationName.orEmpty())

        // soundPath is a raw resource id, so the URI names the sound by its numeric id inside this
        // package.
        val soundUri = Uri.parse("android.resource://${context.packageName}/$soundPath")

        // One channel per sound, since a channel's sound cannot be changed after creation
        val notificationChannelId = "notification.channel.id$soundPath"

        val notificationChannelName = "notification.vxstream$soundPath"

        // Must run before the builder below uses the channel id; on versions without channels the
        // sound comes from setSound on the builder instead.
        createNotificationChannel(soundUri, notificationChannelId, notificationChannelName)

        // CLEAR_TOP with SINGLE_TOP reuses a LandingActivity already on top, which then gets this
        // action through onNewIntent rather than a new instance.
        val intent = Intent(context, LandingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = "melremex.vxstream.SHOW_PRAY"
        }

        // FLAG_IMMUTABLE exists only from API 23, and newer Android versions require every
        // PendingIntent to declare its mutability.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Request code 0 makes every notification share one PendingIntent, updated in place; this
        // works because the intent is the same on every alarm.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlag)

        val builder: Notification = NotificationCompat.Builder(context, notificationChannelId)
            .setContentText(notificationText)
            .setContentTitle(notificationTitle)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(getBitmapFromVectorDrawable(R.drawable.ic_notification_large))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(soundUri)
            .build()

        // A random id keeps a new notification from replacing one already shown for another
        // prayer.
        notificationManager.notify(Random.nextInt(), builder)
    }


    /**
     * Draws a drawable at its intrinsic size into a new bitmap so a vector resource can be used as
     * the large icon; the drawable must report a positive width and height, otherwise createBitmap
     * throws.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {

        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)

        drawable.draw(canvas)

        return bitmap

    }

    /**
     * Channels exist only from Android O; creating a channel whose id already exists leaves it
     * unchanged, so this can run on every alarm.
     */
    private fun createNotificationChannel(soundUri: Uri, channelId: String, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Declares the sound as a notification sonification so it plays on the notification
            // audio stream.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

            notificationChannel.setSound(soundUri, audioAttributes)

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
