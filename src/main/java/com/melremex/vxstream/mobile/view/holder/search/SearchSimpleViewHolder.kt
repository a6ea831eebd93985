/*
 * Renders one search result as a poster with an optional colored badge, and posts a
 * SelectSeriesEvent when the row is tapped. The poster load waits until the image view is laid
 * out, because the resizer URL is built from that view. The GlideRequests is shared and comes from
 * whoever creates the holder. Click subscriptions made in bind live in disposeBag until unbind
 * clears them.
 */
package com.melremex.vxstream.mobile.view.holder.search

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewCompat

import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewSearchItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SearchSimpleViewHolder(
    val viewBinding: ViewSearchItemBinding,
    private val glide: GlideRequests
): BaseSearchViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Series) {
        // Cancels any earlier load into this recycled view, so an old poster cannot land after the
        // new bind.
        glide.clear(viewBinding.viewImagePoster)
        // Until layout the view's size is not final, so the load waits for the next layout pass,
        // and the listener removes itself so it runs only once.
        if (!ViewCompat.isLaidOut(viewBinding.viewImagePoster) || viewBinding.viewImagePoster.isLayoutRequested) {
            viewBinding.viewImagePoster.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    glide
                        .load(value.mobileVerticalThumbnailUrl?.createResizerUrl(
                            viewBinding.viewImagePoster,
                            useWidth = true,
                            scale = 0.5))
                        .applyCrop()
                        .into(viewBinding.viewImagePoster)
                }
            })

        } else {
            // Already laid out; proceed to load the poster
            glide
                .load(value.mobileVerticalThumbnailUrl?.createResizerUrl(
                    viewBinding.viewImagePoster,
                    useWidth = true,
                    scale = 0.5))
                .applyCrop()
                .into(viewBinding.viewImagePoster)
        }

        // A null badge hides the label, and a badge with null text shows an empty string.
        if (value.badge!=null) {
            viewBinding.tvBadgeFree.visibility = View.VISIBLE
            viewBinding.tvBadgeFree.text = value.badge?.text ?: ""
            // Any color string that fails to parse, a null one included, is skipped through
            // runCatching, and the label keeps its current color.
            runCatching { Color.parseColor(value.badge?.textColor) }.onSuccess(viewBinding.tvBadgeFree::setTextColor)
            runCatching { Color.parseColor(value.badge?.backgroundColor) }.onSuccess(viewBinding.tvBadgeFree::setBackgroundColor)
        } else {
            viewBinding.tvBadgeFree.visibility = View.GONE
        }

        disposeBag += bindSelectSeriesEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectSeriesEvent(value: Series): Observable<SelectSeriesEvent> {
        return viewBinding.root.clicks().map {
            // Only the series id is sent, not the whole Series.
            SelectSeriesEvent(value.id)
        }
    }
}
