/*
 * Binds one recitation row: the given audio string becomes the row's title, and a tap on the row
 * is reported to the shared InfoDialogAdapterListener.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.databinding.ItemAudioRecitationsBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.InfoDialogAdapterListener

class AudioRecitationViewHolder(val binding: ItemAudioRecitationsBinding,private val infoDialogAdapterListener: InfoDialogAdapterListener) :
    RecyclerView.ViewHolder(
        binding.root,
    ) {
    fun bind(audioUrl:String){
        binding.audioTitle.text = audioUrl

        // The callback takes no argument, so the listener cannot tell which row was tapped.
        itemView.setOnClickListener {
            infoDialogAdapterListener.recitationOnCLick()
        }
    }
}
