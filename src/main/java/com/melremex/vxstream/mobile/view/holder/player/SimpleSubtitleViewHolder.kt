/*
 * Shows one subtitle option in a list row and sends taps on the row to the event bus. bind sets
 * the label and the selected flag, then adds a click subscription to disposeBag. unbind clears
 * that bag, and it must run before the holder is bound again, or each click sends one event for
 * every earlier bind.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import com.melremex.vxstream.mobile.model.event.SelectSubtitleEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleSubtitleViewHolder(
    val viewBinding: ViewSubtitleItemBinding
) : BaseSubtitleItemViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: SubtitleTrackState) {
        // The OFF track gets a localized label. Other tracks show their name, and a null subtitle
        // leaves the text null.
        viewBinding.viewTextSubtitle.text = if (value.subtitle == SubtitleTrack.OFF) {
            "str_off".toLocalized()
        } else value.subtitle?.name
        // Reset first so that a reused row does not keep an earlier selection.
        viewBinding.viewTextSubtitle.isSelected = false
        viewBinding.viewTextSubtitle.isSelected.also {
            // A null state shows the row as not selected.
            value.state?.let { state ->
                viewBinding.viewTextSubtitle.isSelected = state
            }
        }

        disposeBag += bindSelectSubtitleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectSubtitleEvent(value: SubtitleTrackState): Observable<SelectSubtitleEvent> =
        viewBinding.root.clicks().map {
            SelectSubtitleEvent(value)
        }

}
