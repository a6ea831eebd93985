/*
 * Binds an Episode to a horizontal poster row. It loads the thumbnail through Glide from a resized
 * URL, fills the title and info text, shows an optional coloured badge, and turns clicks on the
 * item into PlayEpisodeEvent messages sent on BusManager. The resize URL depends on the poster
 * view's measured size, so the load runs at once if layout is done and otherwise waits for the
 * first layout pass. Click subscriptions go into a lazily created CompositeDisposable that unbind
 * clears, so each bind is expected to be paired with an unbind.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewPosterHorizontalItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class HorizontalPosterViewHolder(
    val viewBinding: ViewPosterHorizontalItemBinding,
    private val glide: GlideRequests
) : BasePosterViewHolder(viewBinding.root) {

    /**
     * Created on first use; clear() disposes the current subscriptions but keeps the container
     * usable for the next bind, unlike dispose().
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Episode) {

        // Cancels any load still aimed at this view from an earlier episode, so a recycled holder
        // does not briefly show the old poster while the new load waits for layout.
        glide.clear(viewBinding.viewImagePoster)

        // the resizer needs the poster's measured size, so wait for layout if it hasn't happened yet
        if (ViewCompat.isLaidOut(viewBinding.viewImagePoster) && !viewBinding.viewImagePoster.isLayoutRequested) {
            // If the episode has no horizontal thumbnail URL, imageUrl stays null and is passed to
            // load as it is.
            val imageUrl = value.mobileHorizontalThumbnailUrl?.createResizerUrl(
                view = viewBinding.viewImagePoster,
                useWidth = true,
                scale = 0.5
            )

            glide
                .load(imageUrl)
                .applyCrop()
                .into(viewBinding.viewImagePoster)


        } else {
            viewBinding.viewImagePoster.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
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
                    // Removes itself on the first callback so the image loads once per bind;
                    // without this, every later layout change would start the request again.
                    view.removeOnLayoutChangeListener(this)

                    val imageUrl = value.mobileHorizontalThumbnailUrl?.createResizerUrl(
                        view = viewBinding.viewImagePoster,
                        useWidth = true,
                        scale = 0.5
                    )

                    glide
                        .load(imageUrl)
                        .applyCrop()
                        .into(viewBinding.viewImagePoster)
                }
            })
        }

        viewBinding.viewTextEpisodeTitle.text = value.contentTitle
        viewBinding.viewTextEpisodeInfo.text = value.videoTitle

        // Badge colours come from the episode as strings parsed by Color.parseColor; the text
        // falls back to empty when the badge has none.
        if (value.badge != null) {
            viewBinding.tvBadgeFree.visibility = View.VISIBLE
            viewBinding.tvBadgeFree.text = value.badge?.text ?: ""
            viewBinding.tvBadgeFree.setTextColor(
                Color.parseColor(value.badge?.textColor)
            )
            viewBinding.tvBadgeFree.setBackgroundColor(
                Color.parseColor(value.badge?.backgroundColor)
            )
        } else {
            // GONE rather than INVISIBLE, so a recycled row without a badge gives up the badge's
            // space.
            viewBinding.tvBadgeFree.visibility = View.GONE
        }

        // Every click is mapped to an event and forwarded to the bus until unbind clears the
        // subscription.
        disposeBag += bindPlayEpisodeEvent(value)
            .subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // Stops a recycled holder from sending play events for the episode it showed before.
        disposeBag.clear()
    }

    private fun bindPlayEpisodeEvent(value: Episode): Observable<PlayEpisodeEvent> {
        // The event carries the episode captured at bind time, not whatever the holder shows
        // later.
        return itemView.clicks()
            .map { PlayEpisodeEvent(value) }
    }
}
