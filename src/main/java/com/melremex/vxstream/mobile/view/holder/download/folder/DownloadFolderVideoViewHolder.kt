/*
 * Binds one downloaded episode into a list row: poster, title and watch progress are set once,
 * then the download button, description and play icon follow the episode's download state. That
 * state reaches render from two sources, a one-shot database query and a download-manager
 * listener, both registered in bind. render also rebuilds the click subscriptions, so row taps and
 * download-button taps post events to the bus that carry the most recently rendered episode. Each
 * bind must be paired with unbind, which releases both sources and both click subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.download.folder

import android.view.View
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.download.SizeConverter
import com.melremex.vxstream.mobile.common.download.SizeConverterImp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewDownloadSimpleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEntityEvent
import com.melremex.vxstream.mobile.model.event.PlayDownloadedEpisodeEvent
import com.melremex.pray.util.async
import com.melremex.pray.util.toRemainingTime
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class DownloadFolderVideoViewHolder(
        val viewBinding: ViewDownloadSimpleItemBinding,
        private val proxy: EpisodeDaoProxy,
        private val glide: GlideRequests,
        private val downloadManager: DownloadManager
) : BaseDownloadFolderViewHolder(viewBinding.root) {

    override val viewContentActionLayout: View get() = viewBinding.viewContentActionLayout

    override val viewContentOverlayLayout: View get() = viewBinding.viewContentOverlayLayout

    /**
     * Holds the query and download-manager subscriptions made in bind; unbind clears it rather
     * than disposing it, so the same bag accepts new subscriptions on the next bind.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Subscription for whole-row clicks; the next field holds the download button's. Both are
     * replaced on every bind and every render.
     */
    private var disposable: Disposable = Disposables.empty()

    private var dispose: Disposable = Disposables.empty()

    /**
     * Overwritten by bind and then by each render, so it tracks the last entity shown.
     */
    private var episode = EpisodeEntity.EMPTY

    private val sizeConverter: SizeConverter by lazy { SizeConverterImp.shared() }

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM HH:mm", Locale.getDefault())
    }

    override fun bind(data: DownloadEntity) {

        // first() throws if the download entry has no episodes.
        episode = data.episodeEntityList.first()

        episode.also { value ->

            glide.clear(viewBinding.viewImagePoster)
            glide.load(value.posterUrl)
                    .applyCrop()
                    .into(viewBinding.viewImagePoster)


            viewBinding.viewTextTitle.setText(value.title)

            setCwProgress(value)

            // Resets the button and description to the empty state before the asynchronous results
            // arrive, so a recycled row does not keep showing the previous episode's state.
            render(EpisodeEntity.EMPTY)

            // A null episodeId is queried as -1, and a failed query renders the empty entity
            // instead of propagating the error.
            disposeBag += proxy.query(value.episodeId ?: -1L).async().onErrorReturn {
                EpisodeEntity.EMPTY
            }.subscribe { render(it) }

            // On each update the list is searched by episode id; if the episode is absent, the row
            // falls back to the empty entity.
            disposeBag += downloadManager.add { items ->
                val item = items.find { it.episodeId == value.episodeId } ?: EpisodeEntity.EMPTY
                render(item)
            }

            // The old subscription is disposed before it is replaced, so a repeated bind does not
            // send duplicate events per click.
            this.disposable.dispose()
            this.disposable = bindPlayDownloadedEpisodeEvent(value).subscribe {
                BusManager.send(it)
            }

            this.dispose.dispose()
            this.dispose = bindDownloadEpisodeEntityEvent(value).subscribe {
                BusManager.send(it)
            }
        }

    }

    private fun setCwProgress(value: EpisodeEntity?) {
        // The bar is hidden only when cwPosition is exactly 0; a null entity or a null position
        // still shows it. For example, totalDuration 1200 and cwPosition 300 give max 1200,
        // secondaryProgress 1200 and progress 300.
        if (value == null || value.cwPosition == null || value.cwPosition != 0L) {
            viewBinding.viewProgress.visibility = View.VISIBLE
            // Plain let runs even on null, and the elvis then turns the value into 0.
            value?.totalDuration.let {
                viewBinding.viewProgress.max = ((it ?: 0L).toInt())
                viewBinding.viewProgress.secondaryProgress = ((it ?: 0L).toInt())
            }

            value?.cwPosition.let {
                viewBinding.viewProgress.progress = ((it ?: 0L).toInt())
            }
        }else {
            viewBinding.viewProgress.visibility = View.GONE
        }
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag reusable for the next bind.
        disposeBag.clear()
        disposable.dispose()
        dispose.dispose()
    }

    private fun bindPlayDownloadedEpisodeEvent(value: EpisodeEntity) = itemView.clicks().map { PlayDownloadedEpisodeEvent(value) }

    private fun bindDownloadEpisodeEntityEvent(value: EpisodeEntity) = viewBinding.viewButtonDownload.clicks().map { DownloadEpisodeEntityEvent(value) }

    internal fun render(entity: EpisodeEntity) {

        episode = entity

        viewBinding.viewButtonDownload.setState(entity.state)

        // Progress is shown only when some bytes have arrived and a percentage exists; dividing by
        // 100 maps 45 to 0.45.
        if ((entity.progressSize
                        ?: 0L) != 0L && entity.percantage != null) {
            viewBinding.viewButtonDownload.setProgress(entity.percantage / 100)
        } else {
            viewBinding.viewButtonDownload.setProgress(0f)
        }

        // state 2: downloading, state 3: downloaded and playable
        if (entity.state == 2) {
            viewBinding.viewTextDescription
                    .setText(("str_downloading").toLocalized())
            viewBinding.viewImagePlay.visibility = View.GONE
        } else if (entity.state == 3) {
            viewBinding.viewImagePlay.visibility = View.VISIBLE
            // totalDuration is in seconds and is converted to milliseconds for formatting; in
            // state 3, a null duration or size throws.
            viewBinding.viewTextDescription.text = "${entity.totalDuration!!.let { TimeUnit.SECONDS.toMillis(it).toRemainingTime() }} | ${entity.totalSize!!.let { sizeConverter.convert(it) }}"
        } else {
            viewBinding.viewTextDescription.text = ""
            viewBinding.viewImagePlay.visibility = View.GONE
        }

        // The click subscriptions are rebuilt so that their events carry the entity just rendered,
        // not the one captured in bind.
        if (this.disposable.isDisposed.not()) {
            this.disposable.dispose()
        }

        if (dispose.isDisposed.not()) {
            dispose.dispose()
        }

        this.disposable = bindPlayDownloadedEpisodeEvent(entity).subscribe {
            BusManager.send(it)
        }


        this.dispose = bindDownloadEpisodeEntityEvent(entity).subscribe {
            BusManager.send(it)
        }
    }
}
