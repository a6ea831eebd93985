/*
 * Binds one episode from a category list into a recycled row, filling the poster, titles, optional
 * badge and a watch-progress bar, and turns row clicks into play events sent on the bus. bind
 * fills the row and adds a click subscription to the disposable bag, which unbind clears. If bind
 * runs twice with no unbind between, both subscriptions stay live and each click sends two events.
 */
package com.melremex.vxstream.mobile.view.holder.category

import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewAllEpisodeItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.util.plusAssign

class SimpleCategoryEpisodeViewHolder(
  val viewBinding: ViewAllEpisodeItemBinding,
  private val glide: GlideRequests
) : BaseCategoryEpisodeViewHolder(viewBinding.root) {

  private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

  override fun bind(data: ViewAllItemViewEntity) {
    // A missing episode falls back to Episode.EMPTY, so every view below is still set and keeps no
    // values from the row's last item.
    val episode = data.episode ?: Episode.EMPTY

    // Clearing first cancels any load left from the view's previous item. The new load waits for
    // layout so the resize URL is built from the poster's measured size.
    glide.clear(viewBinding.viewImagePoster)
    viewBinding.viewImagePoster.doOnLayout {
      glide.load(
        episode.mobileHorizontalThumbnailUrl?.let {
          it.createResizerUrl(
            viewBinding.viewImagePoster,
            true,
            false,
            0.5
          )
        }
      )
        .applyCrop()
        .into(viewBinding.viewImagePoster)
    }
    viewBinding.viewTextEpisodeTitle.text = episode.contentTitle

    // Films hide the info line with INVISIBLE, which keeps its space in the layout.
    if (episode.videoType == "FILM") {
      viewBinding.viewTextEpisodeInfo.visibility = View.INVISIBLE
    } else {
      viewBinding.viewTextEpisodeInfo.visibility = View.VISIBLE
      viewBinding.viewTextEpisodeInfo.text = episode.videoTitle
    }

    episode.badge?.let {
      viewBinding.tvBadgeFree.visibility = View.VISIBLE
      viewBinding.tvBadgeFree.text = it.text ?: ""
      viewBinding.tvBadgeFree.setTextColor(Color.parseColor(it.textColor))
      viewBinding.tvBadgeFree.setBackgroundColor(Color.parseColor(it.backgroundColor))
    } ?: run {
      viewBinding.tvBadgeFree.visibility = View.GONE
    }

    // Null values count as zero. With duration 1200 and lastSec 300, the bar is a quarter full
    // over a fully filled secondary track.
    val duration = (episode.duration ?: 0L).toInt()
    val lastSec = (episode.lastSec ?: 0L).toInt()

    viewBinding.viewProgress.max = duration
    viewBinding.viewProgress.secondaryProgress = duration
    viewBinding.viewProgress.progress = lastSec

    disposeBag += bindSelectVideoEvent(episode)
      .subscribe {
        BusManager.send(it)
      }
  }

  override fun unbind() {
    disposeBag.clear()
  }

  private fun bindSelectVideoEvent(value: Episode): Observable<Event> =
    itemView.clicks()
      .map {
        PlayEpisodeEvent(value)
      }

}
