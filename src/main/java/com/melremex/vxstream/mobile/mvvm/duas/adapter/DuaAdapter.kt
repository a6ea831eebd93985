/*
 * Shows a mixed list of dua sections in one RecyclerView. getItemViewType maps each subtype of the
 * sealed DuaSectionViewEntity to a view type, onCreateViewHolder builds the holder for that type,
 * and onBindViewHolder casts the holder back and passes it the inner view entity of the subtype.
 * Only the chapter holders get the click listener. ListAdapter diffs each submitted list through
 * DIFF.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.DuaSectionViewEntity
import com.melremex.vxstream.mobile.databinding.ItemChaptersOfDuaBinding
import com.melremex.vxstream.mobile.databinding.ItemDuaBinding
import com.melremex.vxstream.mobile.databinding.ItemDuaChapterTitleBinding
import com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder.ChaptersOfDuaViewHolder
import com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder.DuaChapterTitleViewHolder
import com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder.DuaItemViewHolder
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener

/**
 * A category's chapters (a tap reports the chapter id) and a chapter's title with its duas.
 */
class DuaAdapter(
    private val clickListener: DuaOnItemClickListener
) : ListAdapter<DuaSectionViewEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The when is an expression over a sealed type, so it must cover every subtype; a new subtype
     * will not compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DuaSectionViewEntity.ChaptersOfDuaSection -> TYPE_CHAPTER
        is DuaSectionViewEntity.DuaItemSection -> TYPE_DUA
        is DuaSectionViewEntity.DuaChapterTitleSection -> TYPE_CHAPTER_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_CHAPTER and TYPE_DUA becomes a chapter title holder, so a
        // new type needs its own branch before the else.
        return when (viewType) {
            TYPE_CHAPTER -> ChaptersOfDuaViewHolder(ItemChaptersOfDuaBinding.inflate(inflater, parent, false), clickListener)
            TYPE_DUA -> DuaItemViewHolder(ItemDuaBinding.inflate(inflater, parent, false))
            else -> DuaChapterTitleViewHolder(ItemDuaChapterTitleBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because RecyclerView creates each holder from getItemViewType at the
        // same position; if the two mappings disagree, the cast throws ClassCastException.
        when (val item = getItem(position)) {
            is DuaSectionViewEntity.ChaptersOfDuaSection ->
                (holder as ChaptersOfDuaViewHolder).toBind(item.chaptersOfDuaItemViewEntity)
            is DuaSectionViewEntity.DuaItemSection -> (holder as DuaItemViewHolder).toBind(item.duaItemViewEntity)
            is DuaSectionViewEntity.DuaChapterTitleSection ->
                (holder as DuaChapterTitleViewHolder).toBind(item.duaChapterTitleItemViewEntity)
        }
    }

    companion object {
        private const val TYPE_CHAPTER = 0
        private const val TYPE_DUA = 1
        private const val TYPE_CHAPTER_TITLE = 2

        private val DIFF = object : DiffUtil.ItemCallback<DuaSectionViewEntity>() {
            // Rows match only when both class and id match, so a chapter and a dua that share an
            // id are still different rows.
            override fun areItemsTheSame(oldItem: DuaSectionViewEntity, newItem: DuaSectionViewEntity) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            // Contents count as unchanged when equals of the subtype says so; the lint check on
            // that comparison is turned off.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DuaSectionViewEntity, newItem: DuaSectionViewEntity) =
                oldItem == newItem
        }
    }
}
