/*
 * Extensions used across the mobile module. Thin forwarders turn the pray module's receiver
 * extensions into plain functions, and helpers start activities, show a snackbar or the keyboard.
 * Mappers convert between Episode, its stored EpisodeEntity row and setting-screen arguments. The
 * episode mappers work as a pair: toEpisodeEntity stores nullable fields with defaults and
 * fromEpisodeEntity reads them back, so nulls return as 0, 0.0 or false.
 */
package com.melremex.vxstream.mobile.util

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.showError
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.common.R as CommonR
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.core.AbstractFragment

/**
 * The navigation and message helpers shared with the pray module live in
 * com.melremex.pray.util; this file holds only what that file has no copy of.
 */

fun recyclerDivider(drawable: Drawable, viewRecycler: RecyclerView, orientation: Int = DividerItemDecoration.VERTICAL) =
    drawable.recyclerDivider(viewRecycler, orientation)

/**
 * Plain-function form of the pray module's Activity extension. It only moves the receiver into an
 * argument.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> resolveActivity(activity: AbstractActivity<T, VM, VB>, componentName: Class<*>, bundle: Bundle? = null) =
    activity.resolveActivity(componentName, bundle)

/**
 * Fragment overload, chosen by the argument's type.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> resolveActivity(fragment: AbstractFragment<T, VM, VB>, componentName: Class<*>, bundle: Bundle? = null) =
    fragment.resolveActivity(componentName, bundle)

/**
 * Forwards to the pray module's clear-all-tasks launcher with the activity as receiver.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> resolveActivityClearAllTasks(activity: AbstractActivity<T, VM, VB>, componentName: Class<*>, bundle: Bundle? = null) =
    activity.resolveActivityClearAllTasks(componentName, bundle)

/**
 * Two overloads route an error to the pray module's showError, for an activity or for a fragment.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> showError(activity: AbstractActivity<T, VM, VB>, error: Throwable) =
    activity.showError(error)

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> showError(fragment: AbstractFragment<T, VM, VB>, error: Throwable) =
    fragment.showError(error)

/**
 * Starts componentName as the root of a new task. Pending download notifications are cancelled
 * and the download manager is torn down first, since the app starts over from that screen.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivityNewTask(
    componentName: Class<*>,
    bundle: Bundle? = null,
    notificationManager: NotificationManager? = null,
    downloadManager: DownloadManager? = null
) {
    // Both cleanups are optional. With null managers nothing is cancelled or cleared, and only the
    // activity starts.
    notificationManager?.cancelAll()
    downloadManager?.clear()
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    // CLEAR_TASK has effect only together with NEW_TASK, added on the next line, so both flags
    // must stay.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Shows an InfoSnackbar with a title, a message and two button texts, and passes the Int the bar
 * reports to callback. The bar stays until dismissed unless both button texts are empty, in which
 * case it uses LENGTH_SHORT. The default texts are localized on each call.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.showInfo(title: CharSequence, message: CharSequence, callback: ((Int) -> Unit)? = null,
    pTitleRes: String = "ok".toLocalized(),
    nTitleRes: String = "general_cancel".toLocalized(),
    isNoChoose: Boolean = false,
    shouldCancelable: Boolean = false
) {
    // Throws while the fragment has no view, like showError.
    val view = this.view ?: throw IllegalArgumentException("view is gone")
    InfoSnackbar.make(view, pTitleRes, nTitleRes, isNoChoose)
        .setTitle(title)
        .setMessage(message)
        .setDuration(if (pTitleRes.isNotEmpty() || nTitleRes.isNotEmpty()) BaseTransientBottomBar.LENGTH_INDEFINITE else BaseTransientBottomBar.LENGTH_SHORT)
        .setCallback {
            callback?.invoke(it)
        }
        // A cancelable bar is also dismissed by a tap outside its buttons, without a callback.
        .apply { if (shouldCancelable) this.view.setOnClickListener { dismiss() } }
        .show()
}

/**
 * Counterpart of hideSoftInput; with requestFocus the view takes the focus first.
 */
fun View.showSoftInput(requestFocus: Boolean) {
    // With requestFocus false the keyboard is requested for this view as it is, without moving
    // focus to it.
    if (requestFocus) requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The stored download as an Episode that plays offline from its local path, else from its download URL, which the
 * player finds in the offline manager's downloads.
 */
fun EpisodeEntity.fromEpisodeEntity(): Episode = Episode(
    id = episodeId,
    seriesId = seriesId,
    videoType = videoType,
    title = title,
    contentTitle = contentTitle,
    videoTitle = videoTitle,
    code = code,
    contentCode = contentCode,
    videoIndex = videoIndex,
    seasonIndex = seasonIndex,
    storyline = videoStoryline,
    mobileHorizontalThumbnailUrl = posterUrl,
    videoUrl = path ?: downloadUrl,
    downloadUrl = downloadUrl,
    duration = totalDuration,
    lastSec = cwPosition,
    isOffline = true,
    contentStoryLine = contentStoryline,
    contentHorizontalPoster = contentPosterUrl,
    onScreenLogoEnabled = onScreenLogoEnabled == 1,
    onScreenLogoPositionX = onScreenLogoPositionX,
    onScreenLogoPositionY = onScreenLogoPositionY,
    onScreenLogoWidth = onScreenLogoWidth,
    onScreenLogoHeight = onScreenLogoHeight
)

/**
 * Needed because this function and the extension above both compile to a static
 * fromEpisodeEntity(EpisodeEntity) in the same file class, which would clash.
 */
@JvmName("episodeFromEpisodeEntity")
fun fromEpisodeEntity(entity: EpisodeEntity): Episode = entity.fromEpisodeEntity()

/**
 * A new download row for this episode, stored where the storage preference points.
 */
fun Episode.toEpisodeEntity(preferenceRepository: PreferenceRepository): EpisodeEntity = EpisodeEntity().also {
    it.episodeId = id
    it.seriesId = seriesId
    it.videoType = videoType
    it.title = title
    it.contentTitle = contentTitle
    it.videoTitle = videoTitle
    it.code = code
    it.contentCode = contentCode
    // A null index is stored as 0, so after a round trip through fromEpisodeEntity a missing index
    // reads back as 0.
    it.videoIndex = videoIndex ?: 0
    it.seasonIndex = seasonIndex ?: 0
    it.videoStoryline = storyline
    it.posterUrl = mobileHorizontalThumbnailUrl
    // path is not set here, so the row keeps whatever EpisodeEntity() starts with.
    it.downloadUrl = downloadUrl
    it.totalDuration = duration
    it.cwPosition = lastSec
    it.contentStoryline = contentStoryLine
    it.contentPosterUrl = contentHorizontalPoster
    // Stored as an Int flag: only true becomes 1, while false and null both become 0.
    // fromEpisodeEntity maps back with == 1.
    it.onScreenLogoEnabled = if (onScreenLogoEnabled == true) 1 else 0
    it.onScreenLogoPositionX = onScreenLogoPositionX ?: 0.0
    it.onScreenLogoPositionY = onScreenLogoPositionY ?: 0.0
    it.onScreenLogoWidth = onScreenLogoWidth ?: 0
    it.onScreenLogoHeight = onScreenLogoHeight ?: 0
    // Creation time of the row, in epoch milliseconds.
    it.timestamp = System.currentTimeMillis()
    // userId and storage are read from the preferences at call time, and the row keeps those
    // values.
    it.userId = preferenceRepository.userId
    it.storage = preferenceRepository.storage
}

/**
 * The arguments of AppSettingPickActivity for this setting row: the pick type (1 storage, 2 video
 * quality, 3 language, 4 auto play, -1 any other row), the row title and the titles of its choices.
 */
fun AppSetting.toBundle(): Bundle {
    // The pick type and the choice list depend on the row's title resource. For example, the
    // video-quality title gives type 2 with two choices, normal then higher. A null title matches
    // no branch and yields -1 with no choices.
    val (type, items) = when (title) {
        R.string.str_app_setting_storage_title -> 1 to listOf(
            R.string.str_app_setting_storage_sub_title_internal,
            R.string.str_app_setting_storage_sub_title_external
        )
        R.string.str_app_setting_video_quality_title -> 2 to listOf(
            R.string.str_app_setting_video_quality_sub_title_normal,
            R.string.str_app_setting_video_quality_sub_title_higher
        )
        // The choices are passed in this order, so the picker's positions follow it.
        R.string.str_app_setting_language_title -> 3 to listOf(
            CommonR.string.str_app_setting_language_sub_title_english,
            CommonR.string.str_app_setting_language_sub_title_arabic,
            CommonR.string.str_app_setting_language_sub_title_french,
            CommonR.string.str_app_setting_language_sub_title_spanish,
            CommonR.string.str_app_setting_language_sub_title_urdu,
            CommonR.string.str_app_setting_language_sub_title_farsi,
            CommonR.string.str_app_setting_language_sub_title_bengali,
            CommonR.string.str_app_setting_language_sub_title_hindi,
            CommonR.string.str_app_setting_language_sub_title_malay,
            CommonR.string.str_app_setting_language_sub_title_indonesian
        )
        // Auto play has a type but no choices, and the empty list is still put into the bundle.
        CommonR.string.str_auto_play_settings_title -> 4 to emptyList()
        else -> -1 to emptyList()
    }
    // A null title is stored as 0.
    return Bundle().apply {
        putInt("bundle.args.type", type)
        putInt("bundle.args.title", title ?: 0)
        // Copied into an ArrayList because putIntegerArrayList takes an ArrayList of Int.
        putIntegerArrayList("bundle.args.items", ArrayList(items))
    }
}
