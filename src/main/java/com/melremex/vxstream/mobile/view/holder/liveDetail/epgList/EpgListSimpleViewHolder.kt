/*
 * Renders one programme row with its title, storyline and an HH:mm start time, and shows a replay
 * button and a click action only for playable entries. Active entries are tinted seaweed and all
 * others white. Every text, colour and listener is set again on each bind, so a recycled holder
 * does not keep the previous item's state.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail.epgList

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewEpgListItemBinding
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale

class EpgListSimpleViewHolder(
    val viewBinding: ViewEpgListItemBinding,
    private val listener: (TvChannelEpgList) -> Unit
) : BaseEpgListViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }
    private val dateFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    private val colorGreen by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.seaweed) }
    private val colorWhite by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }


    override fun bind(value: TvChannelEpgList) {
        viewBinding.tvEpgName.text = value.title
        viewBinding.tvEpgDesc.text = value.storyline
        // A null broadcastStartTime makes let return null, which clears the time text instead of
        // leaving the previous row's value.
        viewBinding.tvEpgTime.text = value.broadcastStartTime?.let { dateFormat.format(it) }
        // isPlayable is nullable, so null counts as not playable; the same test gates the click
        // listener below.
        viewBinding.imgButtonReplay.isVisible = value.isPlayable == true
        if (value.isPlayable == true) {
            itemView.setOnClickListener {
                listener.invoke(value)
            }
        } else {
            // Clearing the listener matters on recycled holders, otherwise a non-playable row
            // would still invoke the listener with an older item.
            itemView.setOnClickListener(null)
        }

        if (value.active == true) {
            viewBinding.tvEpgTime.setTextColor(colorGreen)
            viewBinding.tvEpgName.setTextColor(colorGreen)
            viewBinding.tvEpgDesc.setTextColor(colorGreen)
            viewBinding.imgButtonReplay.imageTintList = ColorStateList.valueOf(colorGreen)
        } else {
            viewBinding.tvEpgTime.setTextColor(colorWhite)
            viewBinding.tvEpgName.setTextColor(colorWhite)
            viewBinding.tvEpgDesc.setTextColor(colorWhite)
            viewBinding.imgButtonReplay.imageTintList = ColorStateList.valueOf(colorWhite)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }
}
