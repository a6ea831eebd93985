/*
 * Binds one dua entry. toBind fills the Arabic text, description, plain text and reference.
 * Tapping the share icon builds a plain-text ACTION_SEND intent and opens it through the system
 * chooser.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.DuaItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemDuaBinding

class DuaItemViewHolder(private val binding: ItemDuaBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun toBind(data: DuaItemViewEntity) {
        binding.tvArabicDua.text = data.arabicText
        binding.tvDescription.text = data.duaDescription
        binding.tvDuaNormal.text = data.normalText
        binding.tvDuaReference.text = data.referenceText
        binding.ivShare.setOnClickListener {

            // The four fields are joined in display order with newlines and no trailing newline,
            // using the data captured at bind time.
            val text = "${data.arabicText}\n" +
                    "${data.duaDescription}\n" +
                    "${data.normalText}\n" +
                    data.referenceText
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            // A null chooser title leaves the system default title, and the app picker is shown on
            // every share.
            val shareIntent = Intent.createChooser(sendIntent, null)
            binding.root.context.startActivity(shareIntent)
        }
    }
}
