/*
 * Loads the verses of a surah or a juz through GetVersesUseCase, flattens them into rows, and
 * publishes the rows as a screen state that starts as Loading. Later calls rewrite the current
 * Success list: they toggle transliteration or translation visibility, or mark which verse is
 * playing from the player state. The loaded resource is kept so the player can fetch it, and its
 * audio URL is compared with the player's URL before any row is highlighted. The visibility and
 * highlight updates do nothing until getVerses has emitted a Success.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.viewEntity.VerseHeaderViewEntity
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.pray.model.viewEntity.VerseSectionViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.ifSuccess
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.QuranPlayerStateViewEntity
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType
import com.melremex.vxstream.mobile.mvvm.usecase.BookmarkVersesUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetVersesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VersesViewModel @Inject constructor(
    private val versesUseCase: GetVersesUseCase,
    private val bookmarkVersesUseCase: BookmarkVersesUseCase,
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {
    /**
     * Holds the last response that getVerses loaded with data. It stays null until then, and
     * changePlayingItem compares its audioUrl with the player's URL.
     */
    private var playableObject: QuranVerseListRootResource? =null
    private val _verseListScreenViewState =
        MutableStateFlow<ScreenViewState<List<VerseSectionViewEntity>>>(ScreenViewState.Loading)
    val verseListScreenViewState: StateFlow<ScreenViewState<List<VerseSectionViewEntity>>>
        get() = _verseListScreenViewState

    /**
     * Set after each successful load to the transliteration of the first returned item. It is null
     * before the first load.
     */
    private val _headerInfoScreenViewState:MutableStateFlow<String?> =
        MutableStateFlow(null)

    /**
     * Reads the current bookmark state from the use case and flips it. When adding, item.id is
     * parsed with toInt, which throws NumberFormatException if the id is not numeric.
     */
    fun toggleBookmark(item:VerseItemViewEntity){
            if (bookmarkVersesUseCase.isBookmarked(item))
            {
                bookmarkVersesUseCase.unBookmarkVerse(item)
            }
            else{
                bookmarkVersesUseCase.bookmarkVerse(BookmarkedItem(
                    parentSurahName = item.parentTranslitarationSurah,
                    suraId = item.suraId,
                    verseId = item.id.toInt(),
                    verseNo = item.verseNo
                ))
            }
    }

    /**
     * id is a surah id or a juz number, depending on openingType. The default recitationId is read
     * from preferences at call time, and Int.MIN_VALUE there is passed on as null.
     */
    fun getVerses(
        id: Int,
        openingType: VersesContainerOpeningType,
        surahId: Int,
        langCode: String? = null,
        recitationId: Int? = preferenceRepository.selectedRecitationId.takeIf { it != Int.MIN_VALUE },
    ) {
        viewModelScope.launch {
            // Loading is emitted first, so observers drop the previous list while the new request
            // runs.
            _verseListScreenViewState.emit(ScreenViewState.Loading)
            val handledResponse = when (openingType) {
                VersesContainerOpeningType.SURAH -> versesUseCase.getVersesById(
                    suraId = id,
                    langCode = langCode,
                    recitationId = recitationId
                )

                VersesContainerOpeningType.JUZ -> versesUseCase.getVersesById(
                    juzNo = id,
                    langCode = langCode,
                    recitationId = recitationId
                )
            }

            // A failure becomes an Error state carrying its message and code, and no rows are
            // built.
            if (handledResponse is Resource.Failure) {
                _verseListScreenViewState.emit(
                    ScreenViewState.Error(
                        handledResponse.message,
                        handledResponse.code
                    )
                )
                return@launch
            }
            // Any other Resource variant, or a Success without data, leaves the state at Loading.
            if (handledResponse !is Resource.Success) return@launch
            val response = handledResponse.data ?: return@launch
            playableObject=response
            _verseListScreenViewState.emit(
                ScreenViewState.Success(
                    handleSuccess(response, surahId, openingType)
                )
            )
            // first() throws NoSuchElementException when items is an empty, non-null list.
            _headerInfoScreenViewState.emit(response.items?.first()?.transliteration)
        }
    }

    /**
     * Each verse row is copied with the new transliteration flag, and header rows pass through
     * unchanged. Nothing is emitted while the state is not a Success.
     */
    fun updateTransliteration(transliterationEnabled: Boolean) {
        viewModelScope.launch {
            _verseListScreenViewState.value.ifSuccess?.data?.map {
                if (it is VerseSectionViewEntity.VerseItem) {
                    it.copy(
                        verseItemViewEntity = it.verseItemViewEntity.copy(
                            transliterationVisibility = transliterationEnabled
                        )
                    )
                } else {
                    it
                }
            }?.let {
                _verseListScreenViewState.emit(ScreenViewState.Success(it))
            }
        }
    }

    /**
     * This works like updateTransliteration but sets translationVisibility on verse rows only.
     */
    fun updateTranslation(translationEnabled: Boolean) {
        viewModelScope.launch {
            _verseListScreenViewState.value.ifSuccess?.data?.map {
                if (it is VerseSectionViewEntity.VerseItem) {
                    it.copy(
                        verseItemViewEntity = it.verseItemViewEntity.copy(
                            translationVisibility = translationEnabled
                        )
                    )
                } else {
                    it
                }
            }?.let {
                _verseListScreenViewState.emit(ScreenViewState.Success(it))
            }
        }
    }

    /**
     * For a JUZ, each returned item adds a header row before its verses. For a SURAH, only verse
     * rows are added. A juz with two items of 3 and 4 verses yields 9 rows, while a surah of 7
     * verses yields 7 rows.
     */
    private fun handleSuccess(
        response: QuranVerseListRootResource,
        surahId: Int,
        openingType: VersesContainerOpeningType,
    ): List<VerseSectionViewEntity> {
        val list = mutableListOf<VerseSectionViewEntity>().apply {
            response.items.forEachIndexed { index, item ->
                if (openingType == VersesContainerOpeningType.JUZ) {
                    add(
                        VerseSectionViewEntity.VerseHeader(
                            verseHeaderViewEntity = VerseHeaderViewEntity(
                                id = item.id.toString(),
                                title = item.transliteration
                            ), id = item.id.toString()
                        )
                    )
                }
                item.verses.forEach { verse ->
                    add(VerseSectionViewEntity.VerseItem(verse, verse.id))
                }
            }
        }
        return list
    }

    /**
     * Returns null until getVerses has loaded data.
     */
    fun getPlayable() = playableObject

    /**
     * Returns the audioTime of the verse row whose id matches verseId. It returns null when the
     * state is not a Success, when no row matches, or when that row has no audioTime.
     */
    fun getVersePlayerSeekPosition(verseId: Int): Double? =
       when(val value = verseListScreenViewState.value){
            is ScreenViewState.Error -> null
            is ScreenViewState.Loading -> null
            is ScreenViewState.Success -> value.data.firstOrNull{
                // Verse item rows are matched by their string id. Header rows are skipped.
                it is VerseSectionViewEntity.VerseItem && it.id == verseId.toString()
            }.let { it as? VerseSectionViewEntity.VerseItem }?.verseItemViewEntity?.audioTime
        }

    /**
     * Recomputes which verse is selected from the player position and leaves the state unchanged
     * unless it is a Success.
     */
    fun changePlayingItem(quranPlayerState: QuranPlayerStateViewEntity){
            when(val value = verseListScreenViewState.value){
                is ScreenViewState.Error -> {}
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success ->{
                    val playingVerseId =value.data.toMutableList()
                    // Walk from the end so the last verse whose start time was reached is marked as playing
                    playingVerseId.reverse()
                    // Once a row is selected, every earlier row is deselected, so at most one row
                    // is marked.
                    var done:Boolean=false
                    playingVerseId.map {
                        if(it is VerseSectionViewEntity.VerseItem){
                            // Verses with start times 0, 5.2 and 9.8 and a position of 7000 are
                            // checked in reverse. 9800 is above 7000 and is skipped, 5200 is
                            // reached and selected, and 0 is then deselected. A missing audioTime
                            // counts as 0. If the URLs differ, every row is deselected.
                            it.copy(
                                verseItemViewEntity = it.verseItemViewEntity.copy(
                                    isSlected = if(
                                        playableObject?.audioUrl == quranPlayerState.currentPlayUrl &&
                                        !done &&
                                        quranPlayerState.currentPosition >= (
                                                (it.verseItemViewEntity.audioTime ?: 0.0) * 1000
                                                )
                                    ) {done=true
                                        true}
                                    else false
                                )
                            )
                        }
                        else{
                            it
                        }
                    }.toMutableList().apply {
                      // Restores the original row order before the list is emitted.
                      reverse()
                    }.let {
                        // The list is built from the state at call time, and only the emission
                        // runs in viewModelScope.
                        viewModelScope.launch {
                            _verseListScreenViewState.emit(ScreenViewState.Success(it))
                        }
                    }
                }
            }
    }
}
