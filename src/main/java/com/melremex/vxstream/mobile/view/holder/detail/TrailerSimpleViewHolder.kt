/*
 * Fills an episode row when the given pair carries an episode. It clears any earlier Glide load on
 * the image view and loads the horizontal thumbnail resized at scale 0.5. It then sets title and
 * storyline, and subscribes row clicks so each click posts a PlayEpisodeEvent on the BusManager.
 * Subscriptions go into a lazily created CompositeDisposable that unbind clears. Without an unbind
 * between binds, each bind adds another click subscription.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.view.View
import androidx.core.view.ViewCompat
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewTrailerItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class TrailerSimpleViewHolder(val viewBinding: ViewTrailerItemBinding,
                              private val glide: GlideRequests,
                              private val proxy: EpisodeDaoProxy) : BaseEpisodeViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(seriesAndEpisode: SeriesAndEpisode) {
        // A null episode skips every step, including the Glide clear and the click subscription,
        // so the row's views keep whatever they showed before.
        seriesAndEpisode.episode?.let { episode ->
            glide.clear(viewBinding.viewImageEpisode)

            // The trailing Unit makes the lambda return Unit rather than the Glide target that
            // into returns.
            val requestImage = {
                glide.load(episode.mobileHorizontalThumbnailUrl?.createResizerUrl(viewBinding.viewImageEpisode, true,
                        scale = 0.5))
                        .applyCrop()
                        .into(viewBinding.viewImageEpisode)
                Unit
            }

            // the resizer url needs the view's measured size, so wait for layout if it hasn't happened yet
            if (ViewCompat.isLaidOut(viewBinding.viewImageEpisode) && !viewBinding.viewImageEpisode.isLayoutRequested) requestImage.invoke()
            else viewBinding.viewImageEpisode.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the request runs once per bind instead
                    // of on every later layout of the reused view.
                    viewBinding.viewImageEpisode.removeOnLayoutChangeListener(this)
                    requestImage.invoke()
                }
            })

            viewBinding.viewTextTitle.text = episode.videoTitle
            viewBinding.viewTextSubtitle.text = episode.storyline

            // Each click becomes a PlayEpisodeEvent holding this episode and is sent on the
            // BusManager. The subscription stays in disposeBag until unbind clears it.
            disposeBag += bindPlayEpisodeEvent(episode).subscribe { BusManager.send(it) }
        }
    }

    override fun unbind() {
        // clear disposes the click subscriptions but keeps the bag reusable, so the next bind can
        // add to it.
        disposeBag.clear()
    }

    private fun bindPlayEpisodeEvent(value: Episode): Observable<PlayEpisodeEvent> =
            itemView.clicks().map { PlayEpisodeEvent(value) }
}
