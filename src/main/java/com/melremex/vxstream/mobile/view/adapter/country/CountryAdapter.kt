/*
 * Shows a list of Country rows in a RecyclerView, backed by an ObservableList injected per
 * fragment. Each row inflates the country item layout and is bound through
 * SimpleCountryViewHolder, which receives one shared Glide request manager. Every change
 * notification from the list becomes a full refresh.
 */
package com.melremex.vxstream.mobile.view.adapter.country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewCountryItemBinding
import com.melremex.vxstream.mobile.view.holder.country.BaseCountryViewHolder
import com.melremex.vxstream.mobile.view.holder.country.SimpleCountryViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class CountryAdapter @Inject constructor(
    context: Context,
    dataSet: ObservableList<Country>
) : AbstractRecyclerViewAdapter<Country, BaseCountryViewHolder>(dataSet) {

    /**
     * Built on first use, so the context is only read when the first holder is created; every
     * holder after that shares this one instance.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    /**
     * Index and size are ignored: any change, insert or removal redraws the whole list rather than
     * only the affected range.
     */
    override fun notifyItemsChanged(index: Int, size: Int) = notifyDataSetChanged()

    override fun notifyItemsInserted(index: Int, size: Int) = notifyDataSetChanged()

    override fun notifyItemsRemoved(index: Int, size: Int) = notifyDataSetChanged()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCountryViewHolder {
        val binding = ViewCountryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimpleCountryViewHolder(binding, glide)
    }
}
