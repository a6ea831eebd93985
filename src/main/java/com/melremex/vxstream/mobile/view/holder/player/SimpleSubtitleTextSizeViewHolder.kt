/*
 * Shows one subtitle text-size option. The label is localized from the size type, the row is
 * highlighted from the state flag, and clicks are posted as SelectSubtitleTextSizeEvent on
 * BusManager. The click subscription made in bind lives in disposeBag until unbind clears it, so
 * unbind must precede rebinding to avoid duplicate events.
 */
package com.melremex.vxstream.mobile.view.holder.player

import com.melremex.vxplayer.model.SubtitleTextSizeType
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import com.melremex.vxstream.mobile.model.event.SelectSubtitleTextSizeEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleSubtitleTextSizeViewHolder(val viewBinding: ViewSubtitleItemBinding) :
    BaseSubtitleTextSizeItemViewHolder(viewBinding.root) {

    //================================================================================
    // Variables
    //================================================================================

    private val disposeBag by lazy { CompositeDisposable() }

    //================================================================================
    // Implement
    //================================================================================

    override fun bind(value: SubtitleTextSizeState) {

        // A missing subtitle or type yields an empty label. Because this when is used as an
        // expression, it must cover every enum value.
        viewBinding.viewTextSubtitle.text = when (value.subtitle?.type) {
            SubtitleTextSizeType.LARGE -> "subtitle_size_large".toLocalized()
            SubtitleTextSizeType.MEDIUM -> "subtitle_size_medium".toLocalized()
            SubtitleTextSizeType.SMALL -> "subtitle_size_small".toLocalized()
            null -> ""
        }

        // Resetting first keeps a recycled row from carrying the previous option's highlight.
        viewBinding.viewTextSubtitle.isSelected = false
        // A null state shows the row as not selected.
        value.state?.let {
            viewBinding.viewTextSubtitle.isSelected = it
        }

        disposeBag.plusAssign(bindSelectSubtitleTextSizeEvent(value).subscribe {
            BusManager.send(it)
        })
    }

    override fun unbind() {
        // Dropping the old subscription stops this view from sending events for the option it
        // showed before.
        disposeBag.clear()
    }

    //================================================================================
    // Methods
    //================================================================================

    private fun bindSelectSubtitleTextSizeEvent(value: SubtitleTextSizeState): Observable<SelectSubtitleTextSizeEvent> {
        // The event carries the whole state as bound, including its selection flag at that moment.
        return viewBinding.root.clicks().map { SelectSubtitleTextSizeEvent(value) }
    }
}
