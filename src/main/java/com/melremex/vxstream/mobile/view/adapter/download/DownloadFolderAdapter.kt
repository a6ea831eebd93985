/*
 * Lists downloaded items in a RecyclerView, where each DownloadEntity becomes either a single film
 * row or a series row. getItemViewType picks the kind from the entity's videoType, and
 * onCreateViewHolder builds the matching holder. Both kinds of holder get the DAO proxy, the
 * download manager and one lazily created Glide request manager.
 */
package com.melremex.vxstream.mobile.view.adapter.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewDownloadFolderSeriesItemBinding
import com.melremex.vxstream.mobile.databinding.ViewDownloadSimpleItemBinding
import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.view.holder.download.folder.BaseDownloadFolderViewHolder
import com.melremex.vxstream.mobile.view.holder.download.folder.DownloadFolderSeriesViewHolder
import com.melremex.vxstream.mobile.view.holder.download.folder.DownloadFolderVideoViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class DownloadFolderAdapter @Inject constructor(
    dataSet: ObservableList<DownloadEntity>,
    context: Context,
    private val proxy: EpisodeDaoProxy,
    private val downloadManager: DownloadManager,
) :
    AbstractRecyclerViewAdapter<DownloadEntity, BaseDownloadFolderViewHolder>(dataSet) {

    /**
     * Created from the constructor context when the first holder is built, then reused by every
     * later holder.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun getItemViewType(position: Int): Int {
        val curEntity = dataSet[position]

        // Only an exact, case-sensitive "FILM" gives a film row; any other value, such as "film"
        // or "SERIES", is shown as a series row.
        return if (curEntity.videoType == "FILM") {
            TYPE_MOVIE_DOWNLOAD
        }else{
            TYPE_SERIES_FOLDER_DOWNLOAD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDownloadFolderViewHolder {
        return when (viewType) {
            // Film rows reuse the simple download item layout but bind it through
            // DownloadFolderVideoViewHolder.
            TYPE_MOVIE_DOWNLOAD -> {
                val binding = ViewDownloadSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadFolderVideoViewHolder(binding, proxy, glide, downloadManager)
            }
            TYPE_SERIES_FOLDER_DOWNLOAD -> {
                val binding = ViewDownloadFolderSeriesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DownloadFolderSeriesViewHolder(binding, proxy, glide, downloadManager)
            }
            else -> throw IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }

    /**
     * View type codes that onCreateViewHolder compares against, so they have to stay distinct.
     */
    companion object {
        val TYPE_MOVIE_DOWNLOAD = 1
        val TYPE_SERIES_FOLDER_DOWNLOAD = 2
    }
}
