/*
 * Shows one episode row in the downloads list, with its poster, title, watch progress, download
 * button and status text. bind fills the static parts, then resets the row by rendering an empty
 * entity, and keeps it current from two sources: a database query for the episode and a
 * download-queue listener. Both sources call render. render redraws the button and text, and
 * re-subscribes the row and button clicks so that the events sent to BusManager carry the latest
 * entity. unbind drops every subscription bind and render made.
 */
package com.melremex.vxstream.mobile.view.holder.download

import android.view.View
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.download.SizeConverter
import com.melremex.vxstream.mobile.common.download.SizeConverterImp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewDownloadSimpleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEntityEvent
import com.melremex.vxstream.mobile.model.event.PlayDownloadedEpisodeEvent
import com.melremex.pray.util.async
import com.melremex.pray.util.toRemainingTime
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class DownloadSimpleViewHolder(val viewBinding: ViewDownloadSimpleItemBinding,
                               private val proxy: EpisodeDaoProxy,
                               private val glide: GlideRequests, private val downloadManager: DownloadManager) :
        BaseDownloadViewHolder(viewBinding.root) {

    /**
     * Holds the database and queue subscriptions for the current binding; clear() in unbind
     * empties it but lets it be reused on the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * Click subscription for the whole row, replaced on every render; starting as an empty
     * disposable lets unbind run before any bind.
     */
    private var disposable: Disposable = Disposables.empty()
    /**
     * Click subscription for the download button, swapped in step with disposable.
     */
    private var dispose: Disposable = Disposables.empty()
    private val sizeConverter: SizeConverter by lazy { SizeConverterImp.shared() }
    private val dateFormat by lazy { SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()) }
    private var episode: EpisodeEntity = EpisodeEntity.EMPTY

    override val viewContentActionLayout: View? get() {
        return viewBinding.viewContentActionLayout
    }

    override val viewContentOverlayLayout: View? get() {
        return viewBinding.viewContentOverlayLayout
    }

    override fun bind(value: EpisodeEntity) {
        episode = value
        glide.clear(viewBinding.viewImagePoster)
        glide.load(value.posterUrl)
                .applyCrop()
                .into(viewBinding.viewImagePoster)
        viewBinding.viewTextTitle.text = viewBinding.root.context
                .getString(R.string.str_episode, value.videoIndex)
        this.setCwProgress(value)
        // Clears state left on a recycled row before the asynchronous sources answer.
        render(EpisodeEntity.EMPTY)
        // A missing episodeId queries -1, and any query error renders an empty entity instead of
        // failing the stream.
        disposeBag += proxy.query(value.episodeId ?: -1).async()
                .onErrorReturn { EpisodeEntity.EMPTY }
                .subscribe(::render)

        // On each queue change, the entry with this episodeId is rendered; if the queue does not
        // hold it, the empty entity is rendered.
        disposeBag += downloadManager.add { queue ->
            val entity = queue.find {
                it.episodeId == value.episodeId
            } ?: EpisodeEntity.EMPTY
            this.render(entity)
        }

        disposable = bindPlayDownloadedEpisodeEvent(value)
                .subscribe(BusManager.Companion::send)

        dispose = bindDownloadEpisodeEntityEvent(value)
                .subscribe(BusManager.Companion::send)
    }

    /**
     * A cwPosition of exactly 0 hides the bar. A null value shows it at 0 of 0. For cwPosition 300
     * and totalDuration 1200, max is 1200, progress is 300 and the secondary bar is full.
     */
    private fun setCwProgress(value: EpisodeEntity?) {
        if (value?.cwPosition == 0L) {
            viewBinding.viewProgress.visibility = View.GONE
            return
        }
        viewBinding.viewProgress.visibility = View.VISIBLE
        val progress = value?.cwPosition?.toInt() ?: 0
        val max = value?.totalDuration?.toInt() ?: 0

        viewBinding.viewProgress.max = max
        viewBinding.viewProgress.secondaryProgress = max
        viewBinding.viewProgress.progress = progress
    }

    /**
     * Must run before the holder is bound again; otherwise old subscriptions would keep rendering
     * into this row.
     */
    override fun unbind() {
        disposeBag.clear()
        disposable.dispose()
        dispose.dispose()
    }

    private fun bindPlayDownloadedEpisodeEvent(value: EpisodeEntity): Observable<PlayDownloadedEpisodeEvent> {
        return itemView.clicks().map { PlayDownloadedEpisodeEvent(value) }
    }

    private fun bindDownloadEpisodeEntityEvent(value: EpisodeEntity): Observable<DownloadEpisodeEntityEvent> {
        return viewBinding.viewButtonDownload.clicks().map { DownloadEpisodeEntityEvent(value) }
    }

    /**
     * Called from bind and from both subscriptions, so the last emission decides what is shown.
     */
    fun render(entity: EpisodeEntity) {
        episode = entity
        viewBinding.viewButtonDownload.setState(entity.state)
        // Progress shows only when some bytes are recorded and a percentage exists. A percentage
        // of 45 becomes 0.45.
        if ((entity.progressSize ?: 0L) != 0L && entity.percantage != null) {
            viewBinding.viewButtonDownload.setProgress(entity.percantage / 100)
        } else {
            viewBinding.viewButtonDownload.setProgress(0f)
        }
        // state 2: downloading, state 3: downloaded
        if (entity.state == 2) {
            viewBinding.viewTextDescription.text = "str_downloading".toLocalized()
            viewBinding.viewImagePlay.visibility = View.GONE
        } else if (entity.state == 3) {
            viewBinding.viewImagePlay.visibility = View.VISIBLE
            // totalDuration is in seconds, so it is turned into milliseconds before formatting and
            // then joined with the converted size.
            viewBinding.viewTextDescription.text = "${
                TimeUnit.SECONDS.toMillis(entity.totalDuration).toRemainingTime()
            } | " + sizeConverter.convert(entity.totalSize)
        } else {
            viewBinding.viewTextDescription.text = ""
            viewBinding.viewImagePlay.visibility = View.GONE
        }
        // The old click subscriptions are dropped first so that each click sends only one event,
        // holding the newest entity.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        if (!dispose.isDisposed) {
            dispose.dispose()
        }
        disposable = bindPlayDownloadedEpisodeEvent(entity)
                .subscribe(BusManager.Companion::send)

        dispose = bindDownloadEpisodeEntityEvent(entity)
                .subscribe(BusManager.Companion::send)
    }
}
