/*
 * Drives both the verse reader and the juz list from one RecyclerView.Adapter backed by an
 * AsyncListDiffer. submitList hands the diff to the differ, and getItemCount, getItemViewType and
 * onBindViewHolder all read its currentList. isHeader exposes the header check to
 * StickyHeaderItemDecoration, which also creates and binds VerseHeaderViewHolder through this
 * adapter. Surah and juz header rows turn taps into onItemClick calls, while verse rows receive
 * the optional play, share and bookmark callbacks.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.pray.model.viewEntity.VerseSectionViewEntity
import com.melremex.vxstream.mobile.databinding.ItemJuzHeaderContainerBinding
import com.melremex.vxstream.mobile.databinding.ItemSurahBinding
import com.melremex.vxstream.mobile.databinding.ItemVerseBinding
import com.melremex.vxstream.mobile.databinding.ItemVerseHeaderBinding
import com.melremex.vxstream.mobile.databinding.SwipeInformationItemLayoutBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.JuzHeaderContainerViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.SurahViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.SwipeLayoutInformationViewHolder
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.VerseItemViewHolder

/**
 * Verses (with a surah header per surah when reading a juz, and the swipe hint at the end) and
 * the juz list (juz headers with their surahs). onItemClick gets the juz number and the surah id.
 */
class VerseAdapter(
    private val onItemClick: (Int?, Int?) -> Unit,
    private val playClickListener: ((Int) -> Unit)? = null,
    private val shareClickListener: ((String) -> Unit)? = null,
    private val bookmarkClickListener: ((VerseItemViewEntity) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is public so callers can read currentList. That list changes only once a submitted diff
     * has been applied, so it may still hold the old list right after submitList.
     */
    val recyclerListDiffer = AsyncListDiffer(this, DIFF)

    fun submitList(list: List<VerseSectionViewEntity>) {
        recyclerListDiffer.submitList(list)
    }

    /**
     * getOrNull makes an out-of-range index or NO_POSITION (-1) return false instead of throwing,
     * which the decoration's contact check depends on.
     */
    fun isHeader(position: Int): Boolean =
        recyclerListDiffer.currentList.getOrNull(position) is VerseSectionViewEntity.VerseHeader

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    /**
     * Maps each of the five subclasses to a public type constant; the decoration uses
     * TYPE_VERSE_HEADER to create its own header holder.
     */
    override fun getItemViewType(position: Int): Int = when (recyclerListDiffer.currentList[position]) {
        is VerseSectionViewEntity.VerseHeader -> TYPE_VERSE_HEADER
        is VerseSectionViewEntity.VerseItem -> TYPE_VERSE
        is VerseSectionViewEntity.Surah -> TYPE_SURAH
        is VerseSectionViewEntity.JuzHeaderContainer -> TYPE_JUZ_HEADER
        is VerseSectionViewEntity.SwipeLayoutInformation -> TYPE_SWIPE_INFORMATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_VERSE_HEADER -> VerseHeaderViewHolder(ItemVerseHeaderBinding.inflate(inflater, parent, false))
            TYPE_VERSE -> VerseItemViewHolder(
                ItemVerseBinding.inflate(inflater, parent, false),
                playClickListener,
                shareClickListener,
                bookmarkClickListener
            )
            // A tapped surah reports its juzId and its id parsed as an Int, so id "18" becomes 18
            // and a non-numeric id becomes null.
            TYPE_SURAH -> SurahViewHolder(ItemSurahBinding.inflate(inflater, parent, false)) {
                onItemClick(it.juzId, it.id.toIntOrNull())
            }
            // Juz header rows receive onItemClick unchanged, so JuzHeaderContainerViewHolder
            // decides which values it passes.
            TYPE_JUZ_HEADER -> JuzHeaderContainerViewHolder(
                ItemJuzHeaderContainerBinding.inflate(inflater, parent, false), onItemClick
            )
            else -> SwipeLayoutInformationViewHolder(SwipeInformationItemLayoutBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for this position's type. The
     * swipe hint row binds with no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = recyclerListDiffer.currentList[position]) {
            is VerseSectionViewEntity.VerseHeader -> (holder as VerseHeaderViewHolder).toBind(item)
            is VerseSectionViewEntity.VerseItem -> (holder as VerseItemViewHolder).toBind(item.verseItemViewEntity)
            is VerseSectionViewEntity.Surah -> (holder as SurahViewHolder).toBind(item.surahItem)
            is VerseSectionViewEntity.JuzHeaderContainer ->
                (holder as JuzHeaderContainerViewHolder).toBind(item.juzHeaderViewEntity)
            is VerseSectionViewEntity.SwipeLayoutInformation -> (holder as SwipeLayoutInformationViewHolder).toBind()
        }
    }

    /**
     * A surah's title row inside a juz; StickyHeaderItemDecoration keeps the current one on top.
     */
    class VerseHeaderViewHolder(val binding: ItemVerseHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the title is set; the decoration rebinds this same holder for whichever header is
         * pinned.
         */
        fun toBind(item: VerseSectionViewEntity.VerseHeader) {
            binding.tvTitle.text = item.verseHeaderViewEntity.title
        }
    }

    companion object {
        /**
         * These values must stay distinct, because onCreateViewHolder branches on them and sends
         * any unmatched type to the swipe hint holder.
         */
        const val TYPE_VERSE_HEADER = 0
        const val TYPE_VERSE = 1
        const val TYPE_SURAH = 2
        const val TYPE_JUZ_HEADER = 3
        const val TYPE_SWIPE_INFORMATION = 4

        private val DIFF = object : DiffUtil.ItemCallback<VerseSectionViewEntity>() {
            // Identity needs both the subclass and the id, so a verse and a header with equal ids
            // are different rows.
            override fun areItemsTheSame(oldItem: VerseSectionViewEntity, newItem: VerseSectionViewEntity) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: VerseSectionViewEntity, newItem: VerseSectionViewEntity) =
                oldItem == newItem
        }
    }
}
