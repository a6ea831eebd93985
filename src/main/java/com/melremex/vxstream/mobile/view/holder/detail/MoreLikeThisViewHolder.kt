/*
 * Shows a series poster in a list row. bind loads the series' vertical thumbnail through Glide
 * into the poster view, using a resized URL built from that view at scale 0.7. unbind clears the
 * subscriptions the holder has collected.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.view.View
import androidx.core.view.ViewCompat
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewMorelikethisItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class MoreLikeThisViewHolder constructor(val viewBinding: ViewMorelikethisItemBinding,
                                         private val glide: GlideRequests) : BaseMoreLikeViewHolder(viewBinding.root) {

    /**
     * This is created on first access and reused across binds. clear in unbind drops its
     * subscriptions but leaves the container usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Series) {
        // The request is wrapped in a lambda so it can run either right away or later from the
        // layout listener below. A null thumbnail URL is handed to load as null.
        val requestImage = {
            glide.load(value.mobileVerticalThumbnailUrl?.createResizerUrl(viewBinding.viewImagePoster, true,
                    scale = 0.7))
                    .applyCrop()
                    .into(viewBinding.viewImagePoster)
        }

        // the resizer url needs the view's measured size, so wait for layout if it hasn't happened yet
        if (ViewCompat.isLaidOut(viewBinding.viewImagePoster) && !viewBinding.viewImagePoster.isLayoutRequested) requestImage.invoke()
        else viewBinding.viewImagePoster.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself before loading. This makes it one-shot, so later
                // layout passes of the recycled view don't repeat the request.
                viewBinding.viewImagePoster.removeOnLayoutChangeListener(this)
                requestImage.invoke()
            }
        })
    }

    override fun unbind() {
        // This uses clear rather than dispose, so the lazily created bag can take subscriptions
        // again after the holder is rebound.
        disposeBag.clear()
    }

    private fun bindPlayEpisodeEvent(value: Episode): Observable<PlayEpisodeEvent> =
            itemView.clicks().map { PlayEpisodeEvent(value) }
}
