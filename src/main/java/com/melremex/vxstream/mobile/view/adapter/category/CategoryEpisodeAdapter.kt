/*
 * Renders a mixed list of ViewAllItemViewEntity values as series rows, episode rows, advertisement
 * rows or a progress row. getItemViewType maps each item to one of four private type codes, and
 * onCreateViewHolder turns that code into the matching layout and holder. The series and episode
 * holders share a single Glide request manager, created on first use from the injected Context.
 * The EMPTY entity stands for the progress row.
 */
package com.melremex.vxstream.mobile.view.adapter.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewAllEpisodeItemBinding
import com.melremex.vxstream.mobile.databinding.ViewCategoryEpisodeSimpleAdItemBinding
import com.melremex.vxstream.mobile.databinding.ViewCategoryEpisodeSimpleItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.category.BaseCategoryEpisodeViewHolder
import com.melremex.vxstream.mobile.view.holder.category.ProgressCategoryEpisodeViewHolder
import com.melremex.vxstream.mobile.view.holder.category.SimpleCategoryAdvertisementViewHolder
import com.melremex.vxstream.mobile.view.holder.category.SimpleCategoryEpisodeViewHolder
import com.melremex.vxstream.mobile.view.holder.category.SimpleCategorySeriesViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class CategoryEpisodeAdapter @Inject constructor(
    dataSet: ObservableList<ViewAllItemViewEntity>,
    context: Context
) : AbstractRecyclerViewAdapter<ViewAllItemViewEntity, BaseCategoryEpisodeViewHolder>(dataSet) {

    /**
     * The request manager is lazy, so it is created only when the first series or episode holder
     * is built. All such holders then share this one instance, whose request lifecycle follows the
     * given Context.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }
    /**
     * The type codes must stay distinct, since both getItemViewType and onCreateViewHolder match
     * on them. Any other value reaching onCreateViewHolder throws.
     */
    private val TYPE_SERIES = 1
    private val TYPE_EPISODE = 2
    private val TYPE_PROGRES = 3
    private val TYPE_ADVERTISEMENT = 4

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        // Order matters here. EMPTY is checked first by equality, then ads are checked before the
        // plain series check, so a series flagged as an ad gets the ad layout. For example, a
        // non-null series with isAd true gives 4, and a non-null series with isAd false gives 1. A
        // null series with episode isAd true gives 4, and a null series with an episode that is
        // null or not an ad gives 2.
        return when {
            item == ViewAllItemViewEntity.EMPTY -> TYPE_PROGRES
            // The ?. chain compared with == true makes a null series count as not an ad, so the
            // check falls through instead of throwing.
            item.series?.isAd == true -> TYPE_ADVERTISEMENT
            item.episode?.isAd == true -> TYPE_ADVERTISEMENT
            item.series != null -> TYPE_SERIES
            else -> TYPE_EPISODE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryEpisodeViewHolder {
        return when (viewType) {
            TYPE_SERIES -> {
                val binding = ViewCategoryEpisodeSimpleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // Series and episode holders receive the shared Glide instance, while ad and
                // progress holders are built from their binding alone.
                SimpleCategorySeriesViewHolder(binding, glide)
            }
            TYPE_EPISODE -> {
                val binding = ViewAllEpisodeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SimpleCategoryEpisodeViewHolder(binding, glide)
            }

            TYPE_ADVERTISEMENT -> {
                val binding = ViewCategoryEpisodeSimpleAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SimpleCategoryAdvertisementViewHolder(binding)
            }

            TYPE_PROGRES -> {
                val binding = ViewProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ProgressCategoryEpisodeViewHolder(binding)
            }
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
    }
}
