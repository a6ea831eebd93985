/*
 * Binds one episode row in a list: it loads a half-scale thumbnail, builds the title, and shows
 * the watch progress, badge, duration and download button. The download button is drawn by render,
 * which first gets an empty entity, then the database row for the episode, then each update from
 * the download manager. Every subscription made in bind goes into one composite disposable that
 * unbind clears, so each bind must be followed by unbind before the holder is bound again. Clicks
 * on the row and on the download button become events sent on the bus.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.graphics.Color
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.melremex.vxstream.common.actionTypeHelpers.DownloadActionHelper
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewEpisodeItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEvent
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.pray.util.async
import com.melremex.pray.util.toRemainingTime
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class EpisodeSimpleViewHolder(
    val viewBinding: ViewEpisodeItemBinding,
    private val glide: GlideRequests,
    private val proxy: EpisodeDaoProxy,
    private val downloadManager: DownloadManager
) : BaseEpisodeViewHolder(viewBinding.root) {

    /**
     * Cleared in unbind rather than disposed, so the same container can take new subscriptions on
     * the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(seriesAndEpisode: SeriesAndEpisode) {
        val episode: Episode? = seriesAndEpisode.episode
        // With no episode, bind returns early and the views keep whatever the previous bind set.
        if (episode == null) return

        // Cancels any earlier image request on this recycled view, because the new load is
        // deferred until the view has a measured size, which the resizer URL needs.
        glide.clear(viewBinding.viewImageEpisode)
        viewBinding.viewImageEpisode.doOnLayout {
            glide.load(
                episode.mobileHorizontalThumbnailUrl?.createResizerUrl(
                    viewBinding.viewImageEpisode,
                    true,
                    scale = .5
                )
            )
                .applyCrop()
                .into(viewBinding.viewImageEpisode)
        }
        // A fragment shows trailer text built from videoIndex and trailerIndex, with null indexes
        // read as 0, and hides the progress bar.
        val titleText = when (episode.videoType == "FRAGMENT") {
            true -> {
                val trailerInfo =
                    viewBinding.root.context.getString(
                        R.string.str_player_trailer_info,
                        episode.videoIndex ?: 0,
                        episode.trailerIndex ?: 0
                    )
                viewBinding.viewProgress.isGone = true
                trailerInfo
            }
            else -> {
                // For example, videoIndex 3 with originalEpisodeNumber 12 gives "3" followed by a
                // space and the formatted original-episode string; a null number adds nothing.
                val str = episode.originalEpisodeNumber?.toLong()?.let { originalEpisodeNumber ->
                    " " + viewBinding.root.context.getString(R.string.str_original_episode_text, originalEpisodeNumber)
                } ?: ""
                viewBinding.viewProgress.isGone = false

                // Both values are truncated to Int. The bar's max and secondary progress are the
                // full duration, and the bar shows only when lastSec is present.
                val progressSize = (episode.duration ?: 0L).toInt()
                val progress = (episode.lastSec ?: 0L).toInt()


                viewBinding.viewProgress.max = progressSize
                viewBinding.viewProgress.secondaryProgress = progressSize
                viewBinding.viewProgress.progress = progress
                viewBinding.viewProgress.isVisible = episode.lastSec != null

                String.format(
                    "%s%s",
                    (episode.videoIndex ?: 0).toString(),
                    str
                )
            }
        }

        episode.badge?.let {
            viewBinding.tvBadgeFree.isVisible = true
            viewBinding.tvBadgeFree.text = it.text ?: ""
            viewBinding.tvBadgeFree.setTextColor(Color.parseColor(it.textColor))
            viewBinding.tvBadgeFree.setBackgroundColor(Color.parseColor(it.backgroundColor))
        } ?: run { viewBinding.tvBadgeFree.isGone = true }

        viewBinding.viewTextTitleEpisode.text = titleText
        viewBinding.viewTextStoryline.text = episode.storyline
        // The duration is multiplied by 1000 before formatting, so 90 becomes 90000.
        viewBinding.viewTextDurationEpisode.text =
            (episode.duration ?: 0L).times(1000).toRemainingTime()

        val isDownloadable = DownloadActionHelper.getDownloadButtonVisibility(episode.downloadAction)
        // Invisible rather than gone, so the button keeps its space in the layout.
        viewBinding.viewButtonDownload.isInvisible = !isDownloadable

        // Resets the button before the async sources report, so a recycled row does not show the
        // previous episode's download state.
        render(EpisodeEntity.EMPTY)
        if (isDownloadable) {
            // A missing id queries -1. Errors are mapped to the empty entity, so the button is
            // reset instead of the stream ending with an error.
            disposeBag += proxy.query(episode.id ?: -1L)
                .async()
                .onErrorReturn { EpisodeEntity.EMPTY }
                .subscribe(::render)

            // Each update from the manager is searched for the first entry whose episodeId
            // matches; when there is none, the button falls back to the empty state.
            disposeBag += downloadManager.add { data ->
                val state = data
                    .firstOrNull { it.episodeId == episode.id }
                    ?: EpisodeEntity.EMPTY

                render(state)
            }
        }

        disposeBag += episode.bindPlayEpisodeEvent().subscribe(BusManager.Companion::send)
        disposeBag += episode.bindDownloadEpisodeEvent().subscribe(BusManager.Companion::send)

    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun Episode.bindPlayEpisodeEvent(): Observable<PlayEpisodeEvent> =
        itemView.clicks().map { PlayEpisodeEvent(this) }

    private fun Episode.bindDownloadEpisodeEvent(): Observable<DownloadEpisodeEvent> =
        viewBinding.viewButtonDownload.clicks().map { DownloadEpisodeEvent(this) }

    /**
     * Progress is set only when a non-zero size and a percentage are both present, scaled from a
     * percentage to a fraction, for example 45 becomes 0.45; otherwise it is 0.
     */
    fun render(entity: EpisodeEntity) {
        viewBinding.viewButtonDownload.state = entity.state

        val downloadSize = entity.progressSize ?: 0L
        if (downloadSize != 0L && entity.percantage != null)
            viewBinding.viewButtonDownload.progress = (
                entity.percantage?.let { (it / 100) }
            )!!
        else viewBinding.viewButtonDownload.progress = 0f
    }

}
