/*
 * Binds a series to a vertical poster card. It loads a half-scale resized thumbnail through Glide
 * after the image view is laid out, shows or hides a badge, and turns item clicks into
 * SelectSeriesEvent posts on the bus. Click subscriptions go into a CompositeDisposable that bind
 * fills and unbind empties. If unbind is skipped before a rebind, one click would post one event
 * for each earlier bind.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.extensions.getContentType
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewPosterVerticalItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.util.plusAssign

class VerticalPosterViewHolder(
    val viewBinding: ViewPosterVerticalItemBinding,
    private val glide: GlideRequests
) : BasePosterSeriesViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Series) {
        // Clearing first cancels any pending load from the previous series, so a late result
        // cannot land in the reused view.
        glide.clear(viewBinding.viewImagePoster)
        // doOnLayout runs the load only once the view has been measured, so createResizerUrl
        // receives a view with a size; a null thumbnail URL is passed to load as null.
        viewBinding.viewImagePoster.doOnLayout {
            glide
                .load(
                    value.mobileVerticalThumbnailUrl?.createResizerUrl(
                        viewBinding.viewImagePoster,
                        true,
                        scale = 0.5,
                    )
                )
                .applyCrop()
                .into(viewBinding.viewImagePoster)
        }

        // Visibility is set in both branches because holders are reused. A missing or malformed
        // color string leaves that color as it is.
        value.badge?.let { badge ->
            viewBinding.tvBadgeFree.visibility = View.VISIBLE
            viewBinding.tvBadgeFree.text = badge.text ?: ""
            runCatching { Color.parseColor(badge.textColor) }.onSuccess(viewBinding.tvBadgeFree::setTextColor)
            runCatching { Color.parseColor(badge.backgroundColor) }.onSuccess(viewBinding.tvBadgeFree::setBackgroundColor)
        } ?: run {
            viewBinding.tvBadgeFree.visibility = View.GONE
        }

        disposeBag += bindSelectVideoEvent(value).subscribe {
            BusManager.send(it)
        }
    }

    override fun unbind() {
        // clear disposes the click subscriptions but keeps the bag usable for the next bind,
        // unlike dispose.
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(value: Series): Observable<Event> {
        return itemView.clicks().map {
            SelectSeriesEvent(
                seriesId = value.id,
                carouselActionType = value.getContentType()
            )
        }
    }

}
