/*
 * Feeds ViewPager2 one VersesFragment for each entry of the juz list or the surah list, as
 * openingType selects; a null list yields zero pages. Each page gets its entry's id. In surah
 * mode, the page's surahId also comes from that id when it parses as a number.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesFragment

/**
 * One page of verses per surah, or per juz, in the order of the list given. The requested verse
 * goes only to the page of the surah it was asked for.
 */
class VerseViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val surahList: List<SurahListViewEntity>?,
    private val juzList: List<JuzHeaderViewEntity>?,
    private val openingType: VersesContainerOpeningType,
    private val surahId: Int,
    private val verseNo: Int?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = when (openingType) {
        // Only the list matching openingType is read, so the other one may be null.
        VersesContainerOpeningType.JUZ -> juzList?.size ?: 0
        VersesContainerOpeningType.SURAH -> surahList?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment = when (openingType) {
        // Every juz page gets the same surahId and verseNo, passed through unchanged.
        VersesContainerOpeningType.JUZ -> VersesFragment.newInstance(
            id = juzList?.get(position)?.id.orEmpty(),
            surahId = surahId,
            verseNo = verseNo,
            openingType = openingType
        )
        VersesContainerOpeningType.SURAH -> {
            val id = surahList?.get(position)?.id.orEmpty()
            // A page whose id is not numeric falls back to the constructor's surahId. verseNo is
            // kept only where the page id equals surahId as text: with surahId 2, the page with id
            // "2" gets verseNo and every other page gets null.
            VersesFragment.newInstance(
                id = id,
                surahId = id.toIntOrNull() ?: surahId,
                verseNo = verseNo.takeIf { id == surahId.toString() },
                openingType = openingType
            )
        }
    }
}
