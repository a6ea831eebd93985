/*
 * Turns a fired prayer alarm into a high-priority notification. onReceive injects dependencies and
 * reads the before-time minutes and prayer code from the intent. It then picks the prayer's saved
 * sound from preferences and passes these to sendNotification. That method builds the localized
 * title and text, makes sure a notification channel exists for the chosen sound, and posts a
 * notification whose tap opens the configured component. The injected Context, not the onReceive
 * parameter, serves all string, drawable and package lookups.
 */
package com.melremex.pray.common.alarm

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

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.melremex.pray.R
import com.melremex.pray.common.alarm.AlarmSchedulerImp.Companion.NOTIFICATION_BEFORE_TIME
import com.melremex.pray.common.alarm.AlarmSchedulerImp.Companion.NOTIFICATION_PRAY_CODE
import com.melremex.pray.util.getStringResourceInLanguage
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.repo.PreferenceRepository

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * Injected Context used for every resource and package lookup below; the onReceive parameter
     * is only used to run injection.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Supplies the tap target component and the small and large notification icons.
     */
    @Inject
    lateinit var alarmManagerConfiguration: AlarmManagerConfiguration

    override fun onReceive(context: Context, intent: Intent?) {
        // Must run first, because every lateinit field stays unset until injection and reading one
        // earlier throws.
        AndroidInjection.inject(this, context)
        val reminderLookupType = preferenceRepository.reminderLocationName
        // -1 marks an in-time alarm, whether the extra is missing or the intent is null. Any other
        // value is the number of minutes before the prayer, and this choice picks both the sound
        // below and the title in sendNotification.
        val beforeTime = intent?.getIntExtra(NOTIFICATION_BEFORE_TIME, -1)
        val prayCode = intent?.getStringExtra(NOTIFICATION_PRAY_CODE)
        // An unknown or missing code leaves prayCodeType null, which yields an empty prayer name.
        val prayCodeType = PrayCodeType.values().firstOrNull { it.code == prayCode }
        val prayTimeName = getPrayTimeNameWithStringResource(prayCodeType)
        // A missing pray code, or a code with no saved reminder, falls back to the default
        // notification sound.
        val soundPath = if (prayCode != null) {
            val reminderList =
                preferenceRepository.prayReminderEntity?.reminderList
            // Reminders are keyed by prayer type, so a null type finds no reminder and falls to
            // the default sound.
            val prayReminder = reminderList?.get(prayCodeType)
            if (beforeTime != null && beforeTime != -1) {
                prayReminder?.beforeTimeSound?.soundPath ?: R.raw.android_notification_sound_1
            } else {
                prayReminder?.inTimeSound?.soundPath ?: R.raw.android_notification_sound_1
            }
        } else {
            R.raw.android_notification_sound_1
        }
        sendNotification(prayTimeName, reminderLookupType, beforeTime, soundPath)
    }

    /**
     * Uses the reminder language saved in preferences rather than the device locale.
     */
    private fun getPrayTimeNameWithStringResource(prayCode: PrayCodeType?): String {
        val language = preferenceRepository.reminderLanguage
        return when (prayCode) {
            PrayCodeType.FAJR -> context.getStringResourceInLanguage(
                R.string.str_fajr_title,
                language
            )

            PrayCodeType.SUNRISE -> context.getStringResourceInLanguage(
                R.string.str_sunrise_title,
                language
            )

            PrayCodeType.DHUHR -> context.getStringResourceInLanguage(
                R.string.str_dhuhr_title,
                language
            )

            PrayCodeType.ASR -> context.getStringResourceInLanguage(
                R.string.str_asr_title,
                language
            )

            PrayCodeType.MAGHRIB -> context.getStringResourceInLanguage(
                R.string.str_maghrib_title,
                language
            )

            PrayCodeType.ISHA -> context.getStringResourceInLanguage(
                R.string.str_isha_title,
                language
            )

            // With a null type, the {prayerTime} placeholder in the title is replaced with
            // nothing.
            null -> ""
        }
    }

    private fun sendNotification(
        prayTimeName: String,
        locationName: String?,
        beforeTime: Int?,
        rawSoundId: Int?
    ) {
        val language = preferenceRepository.reminderLanguage
        // Example: the name Fajr with beforeTime 15 fills {prayerTime} and {beforeTime} in the
        // before-time template. An in-time alarm only fills {prayerTime}.
        val title =
            if (beforeTime != null && beforeTime != -1) {
                context.getStringResourceInLanguage(R.string.str_before_time_notification_title, language)
                    .replace("{prayerTime}", prayTimeName)
                    .replace("{beforeTime}", beforeTime.toString())
            } else {
                context.getStringResourceInLanguage(R.string.str_in_time_notification_title, language)
                    .replace("{prayerTime}", prayTimeName)
            }
        val desc = context.getStringResourceInLanguage(R.string.str_notification_desc, language)
            .replace("{location}", locationName.orEmpty())
        // Builds an android.resource URI that points at the raw sound by its numeric resource id.
        val notificationSound: Uri =
            Uri.parse("android.resource://" + context.packageName + "/" + rawSoundId)
        // A channel's sound is fixed once the channel exists, so each sound id gets its own
        // channel. Creating an existing id again keeps the sound it was first given.
        val notificationChannelId = "notification.channel.id".plus(rawSoundId)
        val notificationChannelName = "notification.vxstream".plus(rawSoundId)
        createNotificationChannel(
            soundUri = notificationSound,
            channelId = notificationChannelId,
            channelName = notificationChannelName
        )
        val resultIntent = Intent().setComponent(alarmManagerConfiguration.component)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        resultIntent.action =
            "melremex.vxstream.SHOW_PRAY"
        // Request code 0 makes every notification share one PendingIntent. FLAG_UPDATE_CURRENT
        // refreshes it each time, and FLAG_IMMUTABLE stops other apps from filling in its intent.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The channel id must match the channel created above. Where channels are used, the
        // channel's sound wins over the builder's setSound.
        val notification = NotificationCompat.Builder(context, notificationChannelId)
            .setContentText(desc)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(alarmManagerConfiguration.smallIcon)
            .setLargeIcon(getBitmapFromVectorDrawable(alarmManagerConfiguration.largeIcon))
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setSound(notificationSound)
            .build()
        // A random id keeps each notification separate instead of replacing an earlier one.
        notificationManager.notify(Random.nextInt(), notification)
    }

    /**
     * Draws the drawable onto a bitmap at its intrinsic size so it can serve as the large icon.
     * Returns null when the resource cannot be loaded, so no large icon is shown.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds must cover the canvas, or the drawable has no area to draw into.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun createNotificationChannel(
        soundUri: Uri,
        channelId: String,
        channelName: String
    ) {
        // Sonification content with notification usage tells the system to play the channel sound
        // as a notification sound.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            importance
        )
        notificationChannel.setSound(soundUri, audioAttributes)

        notificationManager.createNotificationChannel(notificationChannel)
    }
}
