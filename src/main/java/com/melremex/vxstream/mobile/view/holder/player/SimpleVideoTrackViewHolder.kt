/*
 * Shows one video quality option in a list row that reuses the subtitle row layout, and sends taps
 * on the row to the event bus. bind sets the label and the selected flag, then adds a click
 * subscription to disposeBag. unbind clears that bag, so it must run before the holder is bound
 * again.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.VideoTrackState
import com.melremex.vxstream.mobile.model.event.SelectVideoTrackEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleVideoTrackViewHolder(
    val viewBinding: ViewSubtitleItemBinding
) : BaseVideoTrackItemViewHolder(viewBinding.root) {
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: VideoTrackState) {
        // AUTO gets a localized label. Other tracks show their name followed by "p", so a name of
        // 720 reads 720p. A null track or a null name gives an empty string.
        viewBinding.viewTextSubtitle.text =
            if (value.videoTrack == VideoTrack.AUTO) "auto_camel_case".toLocalized()
            else value.videoTrack?.name?.plus("p") ?: ""
        viewBinding.viewTextSubtitle.isSelected = false
        viewBinding.viewTextSubtitle.isSelected.also {
            // A null state shows the row as not selected.
            value.state?.let { state ->
                viewBinding.viewTextSubtitle.isSelected = state
            }
        }
        // Each click sends a SelectVideoTrackEvent that carries the whole bound state.
        disposeBag += bindSelecVideoTrackEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelecVideoTrackEvent(value: VideoTrackState): Observable<SelectVideoTrackEvent> =
        viewBinding.root.clicks().map {
            SelectVideoTrackEvent(value)
        }
}
