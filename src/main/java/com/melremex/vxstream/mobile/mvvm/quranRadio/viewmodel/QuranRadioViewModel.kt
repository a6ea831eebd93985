/*
 * Supplies one stream URL for a Quran radio player through a StateFlow of ScreenViewState<String>.
 * Construction calls getQuranRadio, which sets Loading and then asks the use case inside
 * viewModelScope. A Failure, or a Success with null or empty data, resolves to quranRadioUrl,
 * which is built from NetworkModule.baseUrl(). Observers read only the public flow, and any other
 * Resource variant leaves the state at Loading.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.di.module.NetworkModule
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetQuranRadioUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

class QuranRadioViewModel @Inject constructor(
    val getQuranRadioUseCase: GetQuranRadioUseCase
) : ViewModel() {

    // Fallback stream used when the radio lookup fails
    val quranRadioUrl: String = NetworkModule.baseUrl().toHttpUrl().resolve("/quran/radio/1.m3u8").toString()

    private val _playerQuranPlayerStateViewEntity: MutableStateFlow<ScreenViewState<String>> =
        MutableStateFlow(ScreenViewState.Loading)

    /**
     * Read-only view of the backing flow, so only this class can change the state.
     */
    val playerQuranPlayerStateViewEntity: StateFlow<ScreenViewState<String>> get() = _playerQuranPlayerStateViewEntity

    init {
        getQuranRadio()
    }

    /**
     * Each call launches a separate coroutine without cancelling earlier ones, so overlapping
     * calls can each emit, and the last one to finish wins.
     */
    fun getQuranRadio() {
        viewModelScope.launch {
            _playerQuranPlayerStateViewEntity.value = ScreenViewState.Loading
            val response = getQuranRadioUseCase.getQuranRadio()
            if (response is Resource.Failure) {
                // A failed lookup still reports Success with the fallback URL, so the state only
                // ever holds Loading or Success.
                _playerQuranPlayerStateViewEntity.emit(ScreenViewState.Success(quranRadioUrl))
            } else if (response is Resource.Success) {
                // A Success with null or empty data yields the fallback URL.
                _playerQuranPlayerStateViewEntity.emit(
                    ScreenViewState.Success(
                        response.data?.string()?.takeIf { it.isNotEmpty() } ?: quranRadioUrl
                    )
                )
            }
        }
    }
}
