/*
 * Builds three kinds of rows from one list of TransitionSectionEntity: transliteration, audio
 * recitation and language type. getItemViewType chooses the type per position, and
 * onCreateViewHolder creates the matching holder with the shared InfoDialogAdapterListener.
 * onBindViewHolder passes each section's inner entity to that holder, and row clicks go from the
 * holders straight to the listener.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.TransitionSectionEntity
import com.melremex.vxstream.mobile.databinding.ItemAudioRecitationsBinding
import com.melremex.vxstream.mobile.databinding.ItemLanguageTypeBinding
import com.melremex.vxstream.mobile.databinding.ItemTransliterationBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.AudioRecitationViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.LanguageTypeViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.TransliterationViewHolder

/**
 * The rows of the Quran info popup and of the pray settings' translations list.
 */
class TranslationsAdapter(
    private val listener: InfoDialogAdapterListener
) : ListAdapter<TransitionSectionEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The when has no else branch, so a new section subclass will not compile until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TransitionSectionEntity.TransliterationViewSection -> TYPE_TRANSLITERATION
        is TransitionSectionEntity.AudioRecitationsSection -> TYPE_RECITATION
        is TransitionSectionEntity.LanguageSection -> TYPE_LANGUAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_LANGUAGE is reached through else, so any unrecognised type also builds a
        // LanguageTypeViewHolder.
        return when (viewType) {
            TYPE_TRANSLITERATION -> TransliterationViewHolder(
                ItemTransliterationBinding.inflate(inflater, parent, false), listener
            )
            TYPE_RECITATION -> AudioRecitationViewHolder(
                ItemAudioRecitationsBinding.inflate(inflater, parent, false), listener
            )
            else -> LanguageTypeViewHolder(
                ItemLanguageTypeBinding.inflate(inflater, parent, false), listener
            )
        }
    }

    /**
     * The casts assume each holder was created for this position's view type. The recitation and
     * language holders are bound through bind rather than toBind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TransitionSectionEntity.TransliterationViewSection ->
                (holder as TransliterationViewHolder).toBind(item.transliterationViewEntity)
            is TransitionSectionEntity.AudioRecitationsSection ->
                (holder as AudioRecitationViewHolder).bind(item.audioTextResource)
            is TransitionSectionEntity.LanguageSection ->
                (holder as LanguageTypeViewHolder).bind(item.languageItemViewEntity)
        }
    }

    companion object {
        private const val TYPE_TRANSLITERATION = 0
        private const val TYPE_RECITATION = 1
        private const val TYPE_LANGUAGE = 2

        private val DIFF = object : DiffUtil.ItemCallback<TransitionSectionEntity>() {
            // Matching by both subclass and id keeps a recitation row and a language row with the
            // same id from being treated as one item.
            override fun areItemsTheSame(oldItem: TransitionSectionEntity, newItem: TransitionSectionEntity) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            // Lint flags equals on the sealed base type because it cannot see the subclasses'
            // equals. A row is rebound whenever this returns false.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: TransitionSectionEntity, newItem: TransitionSectionEntity) =
                oldItem == newItem
        }
    }
}
