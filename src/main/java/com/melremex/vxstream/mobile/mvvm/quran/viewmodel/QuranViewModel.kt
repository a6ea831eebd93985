/*
 * Holds state shared between the Quran player and its page screens. Clicks and release requests go
 * out as SharedFlows with no replay, and player progress is kept in a StateFlow. Scroll requests
 * are sent as timestamps, and page-view signals go through a Channel. Plain fields keep the
 * current playable, the top visible verse and an in-memory map of playables keyed by surah id.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.QuranPlayerClickedVerseViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.QuranPlayerStateViewEntity
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class QuranViewModel @Inject constructor() : ViewModel() {
    /**
     * With no replay, a click emitted while nothing collects is lost.
     */
    private val _quranPlayerClickedVerseViewEntity = MutableSharedFlow<QuranPlayerClickedVerseViewEntity>()
    val quranPlayerClickedVerseViewEntity: SharedFlow<QuranPlayerClickedVerseViewEntity> get() = _quranPlayerClickedVerseViewEntity

    /**
     * Starts idle, with no url and zero position and duration, until the first valid progress
     * update.
     */
    private val _playerQuranPlayerStateViewEntity = MutableStateFlow(QuranPlayerStateViewEntity(isPlaying = false, currentPlayUrl = null, currentPosition = 0, duration = 0))
    val playerQuranPlayerStateViewEntity: StateFlow<QuranPlayerStateViewEntity> get() = _playerQuranPlayerStateViewEntity

    var playable : QuranVerseListRootResource? = null

    private var topVerseItem : VerseItemViewEntity? = null

    private val playableMap : MutableMap<Int, QuranVerseListRootResource> = mutableMapOf()

    /**
     * Long.MIN_VALUE is the starting value, before any scroll request has been made.
     */
    private val _scrollToPlayingItemViewState = MutableStateFlow<Long>(Long.MIN_VALUE)
    val scrollToPlayingItemViewState: MutableStateFlow<Long> get() = _scrollToPlayingItemViewState


    /**
     * A Channel built with no arguments is a rendezvous channel. A send suspends until a receiver
     * takes the value, and each value reaches only one receiver.
     */
    private val _pageViewEnabled = Channel<Boolean>()
    val pageViewEnabled: Channel<Boolean> get() = _pageViewEnabled

    private val _releasePlayer = MutableSharedFlow<Boolean>()
    val releasePlayer: SharedFlow<Boolean> get() = _releasePlayer

    fun playClicked(playingItem: QuranVerseListRootResource?, seekTo : Double?) {
        viewModelScope.launch {
            // The playable is replaced even by null, but a null item emits no click event.
            playable = playingItem

            playable?.let {
                val params = QuranPlayerClickedVerseViewEntity(
                    playable?.headerInfo?.pageTitle,
                    playable?.audioUrl,
                    seekTo
                )
                _quranPlayerClickedVerseViewEntity.emit(params)
            }
        }
    }

    fun releasePlayer() {
        viewModelScope.launch {
            _releasePlayer.emit(true)
        }
    }

    fun updateQuranPlayerState(currentPlayingUrl : String?, currentPosition: Long, duration: Long, isPlaying : Boolean) {
        viewModelScope.launch {
            // Updates with a zero or negative position or duration are dropped, so the state keeps
            // the last valid progress. For example, a report of position 0 at the start of
            // playback is ignored.
            if(currentPosition > 0 && duration > 0)
                _playerQuranPlayerStateViewEntity.emit(QuranPlayerStateViewEntity(isPlaying, currentPlayingUrl, currentPosition, duration))
        }
    }

    fun addPlayableToHashMap(surahId : Int, playable : QuranVerseListRootResource) {
        // A second playable stored for the same surah id replaces the first.
        playableMap[surahId] = playable
    }

    fun getPlayUrlFromHashMap(surahId : Int) : QuranVerseListRootResource? {
        return playableMap[surahId]
    }

    fun scrollToPlayingItem() {
        viewModelScope.launch {
            // A StateFlow skips values equal to its current one. Emitting the current time makes
            // each request a new value, so repeated taps still trigger a scroll.
            _scrollToPlayingItemViewState.emit(System.currentTimeMillis())
        }
    }

    fun setTopItemSelection(topItem : VerseItemViewEntity?) {
        topVerseItem = topItem
    }

    fun getTopSelection() : VerseItemViewEntity? {
        return topVerseItem
    }

    fun quranPageView() {
        viewModelScope.launch {
            _pageViewEnabled.send(true)
        }
    }
}
