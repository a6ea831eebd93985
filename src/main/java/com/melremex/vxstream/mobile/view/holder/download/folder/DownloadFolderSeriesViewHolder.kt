/*
 * Shows a downloaded series as a folder row. The poster and title come from the folder's first
 * episode, and the description gives the episode count plus either a downloading note or the
 * summed size. Two sources feed render: a database query for the series, and download-manager
 * updates filtered to its seriesId. A click on the row sends a DownloadedSeriesDetailEvent on the
 * bus, and unbind releases the subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.download.folder

import android.view.View

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.download.SizeConverter
import com.melremex.vxstream.mobile.common.download.SizeConverterImp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewDownloadFolderSeriesItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.model.entity.hasDownloadingVideo
import com.melremex.vxstream.mobile.model.event.DownloadedSeriesDetailEvent
import com.melremex.pray.util.async

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.text.SimpleDateFormat
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class DownloadFolderSeriesViewHolder(
    val viewBinding: ViewDownloadFolderSeriesItemBinding,
    private val proxy: EpisodeDaoProxy,
    private val glide: GlideRequests,
    private val downloadManager: DownloadManager
) : BaseDownloadFolderViewHolder(viewBinding.root) {

    /**
     * Holds the query and download-manager subscriptions for one binding. Unbind clears the bag
     * rather than disposing it, so the same bag can accept new subscriptions on the next bind.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }
    private var disposable: Disposable = Disposables.empty()
    private var dispose: Disposable = Disposables.empty()
    private val sizeConverter: SizeConverter by lazy { SizeConverterImp.shared() }
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()) }
    private var episodeList: EpisodeEntity = EpisodeEntity.EMPTY

    override val viewContentActionLayout: View? get() {
        return viewBinding.viewContentActionLayout
    }

    override val viewContentOverlayLayout: View? get() {
        return viewBinding.viewContentOverlayLayout
    }

    override fun bind(data: DownloadEntity) {
        // The folder must carry at least one episode, because first() throws on an empty list.
        val value = data.episodeEntityList.first()
        glide.clear(viewBinding.viewImagePoster)
        glide.load(value.contentPosterUrl).applyCrop().into(viewBinding.viewImagePoster)
        viewBinding.viewTextTitle.setText(value.title)

        // Resets the description to a zero count before the async results arrive, so a recycled
        // row does not show the previous series.
        render(emptyList())

        // A null seriesId is queried as -1, and a failed query renders as an empty list.
        disposeBag += proxy.querySeries(value.seriesId ?: -1L)
                .async()
                .onErrorReturn { emptyList() }
                .subscribe(::render)

        // re-render with the downloads that belong to this series
        disposeBag += downloadManager.add { items ->
            val list = items.filterTo(arrayListOf()) { entity ->
                entity.seriesId == value.seriesId
            }
            render(list)
        }

        disposable = bindNavigateDownloadedSeriesDetailEvent(value)
                .subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        disposeBag.clear()
        disposable.dispose()
    }

    private fun bindNavigateDownloadedSeriesDetailEvent(value: EpisodeEntity): Observable<DownloadedSeriesDetailEvent> {
        return itemView.clicks().map { DownloadedSeriesDetailEvent(value.seriesId!!) }
    }

    private fun render(entity: List<EpisodeEntity>) {
        viewBinding.viewTextDescription.text = when {
            // Any episode still downloading replaces the size with a downloading note. Otherwise
            // missing sizes count as 0, so sizes of 100, null and 200 sum to 300 for the
            // converter.
            entity.hasDownloadingVideo() -> {
                "str_count_episodes".toLocalizedFormatted(entity.size) + " | " +
                        "str_downloading".toLocalized()
            }
            else -> {
                "str_count_episodes".toLocalizedFormatted(entity.size) + " | " +
                        sizeConverter.convert(entity.sumOf { value -> value.totalSize ?: 0L })
            }
        }

        // The click subscription is replaced on every render, so navigation follows the first
        // episode of the latest list. An empty list leaves the row without one.
        disposable.dispose()
        dispose.dispose()

        if (entity.isNotNullOrEmpty()) {
            disposable = bindNavigateDownloadedSeriesDetailEvent(entity.first())
                    .subscribe { BusManager.send(it) }
        }
    }

}
