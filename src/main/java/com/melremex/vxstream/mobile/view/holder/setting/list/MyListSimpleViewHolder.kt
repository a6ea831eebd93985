/*
 * Poster row for a Series in a list: it loads a resized thumbnail, shows an optional badge, and
 * sends a SelectSeriesEvent with the series id on the bus when the row is clicked. bind sets up
 * the image, the badge and the click subscription. unbind clears the subscriptions held in the
 * lazily created bag.
 */
package com.melremex.vxstream.mobile.view.holder.setting.list

import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewMyListItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectSeriesEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class MyListSimpleViewHolder(
    val viewBinding: ViewMyListItemBinding,
    private val glide: GlideRequests
) : BaseMyListViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun bind(value: Series) {
        // Clearing first stops an earlier series' load from landing in a recycled poster view
        // before the new layout callback runs.
        glide.clear(viewBinding.viewImagePoster)

        // The resizer URL needs the poster's measured size, so wait for layout.
        viewBinding.viewImagePoster.doOnLayout { view ->

            glide.load(value.mobileVerticalThumbnailUrl?.createResizerUrl(view, true, scale = 0.8))
                    .applyCrop()
                    .into(viewBinding.viewImagePoster)
        }

        // Both branches set visibility, because a recycled holder may still show the badge from an
        // earlier series.
        if (value.badge != null) {
            viewBinding.tvBadgeFree.setVisibility(View.VISIBLE)

            viewBinding.tvBadgeFree.text = value.badge?.text ?: ""
            // A missing or malformed colour string leaves that colour as it is.
            runCatching { Color.parseColor(value.badge?.textColor) }.onSuccess(viewBinding.tvBadgeFree::setTextColor)
            runCatching { Color.parseColor(value.badge?.backgroundColor) }.onSuccess(viewBinding.tvBadgeFree::setBackgroundColor)
        } else {
            viewBinding.tvBadgeFree.setVisibility(View.GONE)
        }

        disposeBag += bindSelectEpisodeEvent(value).subscribe { event ->

            BusManager.send(event)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Captures this bind's series, so the event id matches the row's current data.
     */
    private fun bindSelectEpisodeEvent(value: Series): Observable<SelectSeriesEvent> {
        return viewBinding.root.clicks()
                .map { SelectSeriesEvent(value.id) }
    }
}
