/*
 * Lists downloaded episodes in a RecyclerView that mixes three kinds of row: season headers,
 * download rows and a progress row. getItemViewType sorts each EpisodeEntity in the observable
 * list into a code, and onCreateViewHolder turns that code into the matching binding and holder.
 * Only download rows get the DAO proxy, the download manager and the shared Glide request manager;
 * header and progress holders get just their binding.
 */
package com.melremex.vxstream.mobile.view.adapter.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewDownloadSeasonTitleItemBinding
import com.melremex.vxstream.mobile.databinding.ViewDownloadSimpleItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.extensions.entity.isSeasonTitle
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.view.holder.download.BaseDownloadViewHolder
import com.melremex.vxstream.mobile.view.holder.download.DownloadProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.download.DownloadSeasonTitleViewHolder
import com.melremex.vxstream.mobile.view.holder.download.DownloadSimpleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class DownloadAdapter @Inject constructor(
    dataSet: ObservableList<EpisodeEntity>,
    context: Context,
    private val proxy: EpisodeDaoProxy,
    private val downloadManager: DownloadManager
) :
    AbstractRecyclerViewAdapter<EpisodeEntity, BaseDownloadViewHolder>(dataSet) {

    /**
     * Built from the constructor context on first use and then shared by every download holder
     * this adapter creates.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDownloadViewHolder {
        // Each branch has to match a code that getItemViewType returns; an unknown code throws
        // IllegalArgumentException and no row is built.
        return when (viewType) {
            TYPE_DOWNLOAD -> {
                val binding = ViewDownloadSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadSimpleViewHolder(binding, proxy, glide, downloadManager)
            }
            TYPE_SEASON_TITLE -> {
                val binding = ViewDownloadSeasonTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadSeasonTitleViewHolder(binding)
            }
            TYPE_PROGRESS -> {
                val binding = ViewProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadProgressViewHolder(binding)
            }
            else -> throw IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]

        // Order matters: a season title becomes a header even if it also equals EMPTY. The EMPTY
        // sentinel, compared with equals, becomes the progress row, and every other entity is a
        // download row.
        return when {
            entity.isSeasonTitle() -> TYPE_SEASON_TITLE
            entity == EpisodeEntity.EMPTY -> TYPE_PROGRESS
            else -> TYPE_DOWNLOAD
        }
    }

    /**
     * View type codes used by both getItemViewType and onCreateViewHolder; they only need to
     * differ from each other.
     */
    companion object {
        private const val TYPE_DOWNLOAD = 3
        private const val TYPE_PROGRESS = 4
        private const val TYPE_SEASON_TITLE = 7
    }
}
