/*
 * Renders a mixed list of language rows and a transliteration row from one ListAdapter.
 * getItemViewType maps each section subclass to a type constant, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder unwraps the section's entity into that holder. Language
 * holders receive languageClick directly. The transliteration holder receives an
 * InfoDialogAdapterListener adapter whose only active method forwards to onNoServerClick.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.mobile.databinding.ItemLanguageBinding
import com.melremex.vxstream.mobile.databinding.ItemTransliterationBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.LanguageViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.TransliterationViewHolder

/**
 * A language list (app language, Quran translation language). Language rows report the tapped
 * language; the transliteration row's switch calls onNoServerClick.
 */
class LanguageAdapter(
    private val languageClick: (LanguageViewEntity) -> Unit,
    private val onNoServerClick: () -> Unit
) : ListAdapter<LanguageSectionViewEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * TransliterationViewHolder takes a full InfoDialogAdapterListener, so this object adapts one
     * to this screen: it ignores the entity passed to transliterationOnClick and just calls
     * onNoServerClick.
     */
    private val transliterationListener = object : InfoDialogAdapterListener {
        override fun transliterationOnClick(transliterationViewEntity: TransliterationViewEntity) {
            onNoServerClick()
        }

        // These three are left empty, so a call to any of them from the holder does nothing here.
        override fun translationOnClick(isSelected: Boolean) {}

        override fun languageOnClick(languageViewEntity: LanguageItemViewEntity) {}

        override fun recitationOnCLick() {}
    }

    /**
     * The when has no else branch, so it must cover both section subclasses; a new subclass will
     * not compile until it is mapped here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LanguageSectionViewEntity.LanguageViewSection -> TYPE_LANGUAGE
        is LanguageSectionViewEntity.TransliterationViewSection -> TYPE_TRANSLITERATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type other than TYPE_LANGUAGE falls through to the transliteration holder, so a
            // new type constant needs its own branch.
            TYPE_LANGUAGE -> LanguageViewHolder(ItemLanguageBinding.inflate(inflater, parent, false), languageClick)
            else -> TransliterationViewHolder(
                ItemTransliterationBinding.inflate(inflater, parent, false), transliterationListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder type for the same position;
        // if the two disagree, the cast throws ClassCastException.
        when (val item = getItem(position)) {
            is LanguageSectionViewEntity.LanguageViewSection ->
                (holder as LanguageViewHolder).toBind(item.languageViewEntity)
            is LanguageSectionViewEntity.TransliterationViewSection ->
                (holder as TransliterationViewHolder).toBind(item.transliterationViewEntity)
        }
    }

    companion object {
        private const val TYPE_LANGUAGE = 0
        private const val TYPE_TRANSLITERATION = 1

        private val DIFF = object : DiffUtil.ItemCallback<LanguageSectionViewEntity>() {
            // Items match only when both the subclass and the id agree, so a language row and the
            // transliteration row that share an id stay separate rows.
            override fun areItemsTheSame(oldItem: LanguageSectionViewEntity, newItem: LanguageSectionViewEntity) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: LanguageSectionViewEntity, newItem: LanguageSectionViewEntity) =
                oldItem == newItem
        }
    }
}
