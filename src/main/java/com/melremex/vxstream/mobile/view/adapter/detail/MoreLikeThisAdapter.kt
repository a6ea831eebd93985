/*
 * Shows Series recommendations as rows and reports taps to the OnClickListener supplied by the
 * caller. Each row inflates the more-like-this layout and gets a MoreLikeThisViewHolder that
 * shares one lazily built Glide request manager. Binding fills the holder and then sets the click
 * handler.
 */
package com.melremex.vxstream.mobile.view.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewMorelikethisItemBinding
import com.melremex.vxstream.mobile.view.holder.detail.BaseMoreLikeViewHolder
import com.melremex.vxstream.mobile.view.holder.detail.MoreLikeThisViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class MoreLikeThisAdapter(
    dataSet: ObservableList<Series>,
    context: Context,
    private val onClickListener: OnClickListener
) : AbstractRecyclerViewAdapter<Series, BaseMoreLikeViewHolder>(dataSet) {

    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseMoreLikeViewHolder {
        val binding = ViewMorelikethisItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MoreLikeThisViewHolder(binding, glide)
    }

    override fun onBindViewHolder(holder: BaseMoreLikeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(dataSet[position])

        // Set again on every bind, so a recycled holder replaces its old handler; the tapped item
        // is read from dataSet using the position captured at bind time.
        holder.itemView.rootView.setOnClickListener {
            onClickListener.onItemClick(dataSet[position])
        }
    }


    /**
     * Callback for a tapped row, receiving the Series that row shows.
     */
    interface OnClickListener {
        fun onItemClick(item: Series)
    }
}
