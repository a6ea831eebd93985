/*
 * Binds one continue-watching episode into a horizontal list item: poster, title, episode info, an
 * optional badge and watch progress. Each bind also subscribes to clicks on the whole item and
 * sends a PlayEpisodeEvent for that episode through BusManager. The subscription stays in
 * disposeBag until unbind clears it, so unbind must run before the holder is bound again.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewCwHorizontalItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.util.plusAssign

class SimpleHorizontalCWViewHolder(
    val viewBinding: ViewCwHorizontalItemBinding,
    private val glide: GlideRequests
) : BaseCWViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: Episode) {
        // Cancels any poster load from an earlier bind, so a recycled view does not show the
        // previous episode's image.
        glide.clear(viewBinding.viewImagePoster)
        // The resizer URL is built from the poster view's measured width, so the load waits until
        // layout has happened.
        viewBinding.viewImagePoster.doOnLayout {
            glide.load(value.mobileHorizontalThumbnailUrl?.createResizerUrl(viewBinding.viewImagePoster, useWidth = true, scale = 0.5))
                .applyCrop()
                .into(viewBinding.viewImagePoster)
        }
        viewBinding.viewTextEpisodeTitle.text = value.contentTitle
        if (value.videoType == "FILM") {
            // INVISIBLE rather than GONE keeps the space the info text takes in the layout.
            viewBinding.viewTextEpisodeInfo.visibility = View.INVISIBLE
        } else {
            viewBinding.viewTextEpisodeInfo.visibility = View.VISIBLE
            viewBinding.viewTextEpisodeInfo.text = value.videoTitle
        }

        value.badge?.let {
            viewBinding.tvBadgeFree.visibility = View.VISIBLE
            viewBinding.tvBadgeFree.text = it.text ?: ""
            viewBinding.tvBadgeFree.setTextColor(Color.parseColor(it.textColor))
            viewBinding.tvBadgeFree.setBackgroundColor(Color.parseColor(it.backgroundColor))
        } ?: run {
            viewBinding.tvBadgeFree.visibility = View.GONE
        }

        // Missing values fall back to 0. For example, duration 1200 and lastSec 300 fill a quarter
        // of the bar, with the secondary track drawn full.
        val duration = value.duration?.toInt() ?: 0
        val lastSec = value.lastSec?.toInt() ?: 0
        viewBinding.viewProgress.max = duration
        viewBinding.viewProgress.secondaryProgress = duration
        viewBinding.viewProgress.progress = lastSec

        // Every bind adds one more subscription, and only unbind removes it.
        disposeBag += bindSelectVideoEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(value: Episode): Observable<Event> =
        itemView.clicks()
            .map { PlayEpisodeEvent(value) }
}
