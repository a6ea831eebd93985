/*
 * Binds one channel to a player list row. It shows the title, loads the logo through Glide scaled
 * to fit with rounded corners, and turns clicks on the row into a SelectChannelEvent posted on
 * BusManager. Each bind adds a click subscription to disposeBag, and only unbind clears it. So
 * unbind has to run before the holder is bound again, or one click would send one event per
 * earlier bind.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewChannelPlayerItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectChannelEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePlayerChannelViewHolder(val viewBinding: ViewChannelPlayerItemBinding) : BasePlayerChannelItemViewHolder(viewBinding.root) {

    //================================================================================
    // Variables
    //================================================================================

    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Requests are tied to the root view's context and are created on first use.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(itemView.rootView.context) }

    //================================================================================
    // Implement
    //================================================================================

    override fun bind(value: ChannelEntity) {
        viewBinding.tvChannelName.text = value.title

        // Clearing the previous request first stops a recycled row from showing, or later
        // receiving, the logo of the channel it held before.
        glide.clear(viewBinding.imvChannel)

        // Resizing runs only when a logo URL exists. Otherwise the load below is issued with null.
        val imageLogoUrl = value.imgLogoUrl?.createResizerUrl(viewBinding.imvChannel, useWidth = true, scale = .8)
        // A 30 dp radius is converted to pixels, so a density of 2.0 gives 60 px. CenterInside
        // runs first, so the corners round the fitted image.
        glide.load(imageLogoUrl)
            .transform(CenterInside(), RoundedCorners((30 * viewBinding.imvChannel.context.resources.displayMetrics.density).toInt()))
            .into(viewBinding.imvChannel)

        disposeBag.plusAssign(bindSelectChannelEvent(value).subscribe {
            BusManager.send(it)
        })
    }

    override fun unbind() {
        // clear() disposes the subscriptions but leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    //================================================================================
    // Methods
    //================================================================================

    private fun bindSelectChannelEvent(value: ChannelEntity): Observable<SelectChannelEvent> {
        // Every click emits an event carrying the entity captured at bind time.
        return viewBinding.root.clicks().map { SelectChannelEvent(value) }
    }
}
