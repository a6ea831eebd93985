/*
 * Shows trailer rows for a detail page from an ObservableList of SeriesAndEpisode entries. Every
 * row, whatever its view type, inflates the trailer item layout. Each row is then bound by
 * TrailerSimpleViewHolder, which receives the shared Glide request manager and the episode DAO
 * proxy.
 */
package com.melremex.vxstream.mobile.view.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewTrailerItemBinding
import com.melremex.vxstream.mobile.view.holder.detail.BaseEpisodeViewHolder
import com.melremex.vxstream.mobile.view.holder.detail.TrailerSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class TrailerAdapter @Inject constructor(
    private val device: Device,
    private val proxy: EpisodeDaoProxy,
    private val downloadManager: DownloadManager,
    dataSet: ObservableList<SeriesAndEpisode>,
    context: Context
) : AbstractRecyclerViewAdapter<SeriesAndEpisode, BaseEpisodeViewHolder>(dataSet) {

    /**
     * Created when the first holder is created, using the injected context, then reused by every
     * trailer holder.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    /**
     * viewType is never read, so this adapter has a single row kind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseEpisodeViewHolder {
        val binding = ViewTrailerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TrailerSimpleViewHolder(binding, glide, proxy)
    }
}
