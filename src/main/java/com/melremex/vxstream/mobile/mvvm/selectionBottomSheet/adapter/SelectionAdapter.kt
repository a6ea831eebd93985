/*
 * Feeds the selection bottom sheet from one ListAdapter of SelectionBottomSheetSection.
 * getItemViewType picks the type from each section's subclass. onCreateViewHolder builds a
 * RecitationViewHolder or a LanguageSelectionViewHolder, each given the shared
 * SelectionAdapterClickListener, and onBindViewHolder passes the section's inner entity to it.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.SelectionBottomSheetSection
import com.melremex.vxstream.mobile.databinding.ItemLanguageBinding
import com.melremex.vxstream.mobile.databinding.ItemRecitationBinding
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.viewholder.LanguageSelectionViewHolder
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.viewholder.RecitationViewHolder

/**
 * The selection sheet's rows: reciters or translation languages.
 */
class SelectionAdapter(
    private val clickListener: SelectionAdapterClickListener
) : ListAdapter<SelectionBottomSheetSection, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The when has no else branch, so a new section subclass will not compile until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SelectionBottomSheetSection.RecitationViewSection -> TYPE_RECITATION
        is SelectionBottomSheetSection.LanguageViewSection -> TYPE_LANGUAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_LANGUAGE is the else branch, so any unrecognised type also gets a language holder,
        // built on the ItemLanguageBinding layout.
        return when (viewType) {
            TYPE_RECITATION -> RecitationViewHolder(ItemRecitationBinding.inflate(inflater, parent, false), clickListener)
            else -> LanguageSelectionViewHolder(ItemLanguageBinding.inflate(inflater, parent, false), clickListener)
        }
    }

    /**
     * The casts hold only while onCreateViewHolder and getItemViewType agree on the type for each
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SelectionBottomSheetSection.RecitationViewSection ->
                (holder as RecitationViewHolder).toBind(item.quranRecitationViewEntity)
            is SelectionBottomSheetSection.LanguageViewSection ->
                (holder as LanguageSelectionViewHolder).toBind(item.languageViewEntity)
        }
    }

    companion object {
        private const val TYPE_RECITATION = 0
        private const val TYPE_LANGUAGE = 1

        private val DIFF = object : DiffUtil.ItemCallback<SelectionBottomSheetSection>() {
            // Subclass plus id identify a row, so a reciter and a language with the same id are
            // never diffed as one item.
            override fun areItemsTheSame(oldItem: SelectionBottomSheetSection, newItem: SelectionBottomSheetSection) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: SelectionBottomSheetSection, newItem: SelectionBottomSheetSection) =
                oldItem == newItem
        }
    }
}
