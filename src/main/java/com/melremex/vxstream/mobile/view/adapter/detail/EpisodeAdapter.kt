/*
 * Lists the episodes of a detail page from an ObservableList of SeriesAndEpisode entries.
 * getItemViewType sorts each entry into a numbered type, and onCreateViewHolder turns that number
 * into a holder: either an episode row that also receives the episode DAO proxy and the download
 * manager, or a progress row for the EMPTY entry. Glide is created lazily and shared by all
 * episode holders.
 */
package com.melremex.vxstream.mobile.view.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewEpisodeItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.detail.BaseEpisodeViewHolder
import com.melremex.vxstream.mobile.view.holder.detail.EpisodeProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.detail.EpisodeSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class EpisodeAdapter @Inject constructor(
    private val proxy: EpisodeDaoProxy,
    private val downloadManager: DownloadManager,
    dataSet: ObservableList<SeriesAndEpisode>,
    context: Context
) : AbstractRecyclerViewAdapter<SeriesAndEpisode, BaseEpisodeViewHolder>(dataSet) {

    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseEpisodeViewHolder {
        // Only types 3 and 4 yield a holder; any other value, including 1 and 2, throws
        // IllegalArgumentException.
        return when (viewType) {
            3 -> {
                val binding = ViewEpisodeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EpisodeSimpleViewHolder(binding, glide, proxy, downloadManager)
            }
            4 -> {
                val binding = ViewProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EpisodeProgressViewHolder(binding)
            }
            else -> throw IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val episode = dataSet[position]
        // The first non-null field decides, so an entry with both series and episode set is type
        // 1. An entry that reaches the EMPTY check has all three fields null; if it equals
        // SeriesAndEpisode.EMPTY it becomes type 4, the progress row, and otherwise the base class
        // picks the type.
        return when {
            episode.series != null -> 1
            episode.season != null -> 2
            episode.episode != null -> 3
            episode == SeriesAndEpisode.EMPTY -> 4
            else -> super.getItemViewType(position)
        }
    }
}
