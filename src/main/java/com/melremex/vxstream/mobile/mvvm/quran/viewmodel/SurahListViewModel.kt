/*
 * Loads the surah list once when the view model is created and publishes it as a screen state flow
 * that moves from Loading to Success or Error, based on the use case's Resource result.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetSurahListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SurahListViewModel @Inject constructor(
    private val surahListUseCase: GetSurahListUseCase
) : ViewModel() {

    /**
     * Starts at Loading, so a collector sees the loading state before the fetch completes.
     */
    private val _surahListScreenViewState =
        MutableStateFlow<ScreenViewState<List<SurahListViewEntity>>>(ScreenViewState.Loading)
    val surahListScreenViewState: StateFlow<ScreenViewState<List<SurahListViewEntity>>>
        get() = _surahListScreenViewState


    /**
     * The fetch runs once per instance; nothing here triggers it again.
     */
    init {
        getSurahList()
    }


    private fun getSurahList() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            _surahListScreenViewState.emit(ScreenViewState.Loading)
            val surahList = surahListUseCase.getSurahList()
            // Any other Resource case falls to else, leaving the Loading state in place.
            when (surahList) {
                is Resource.Failure -> {
                    _surahListScreenViewState.emit(
                        ScreenViewState.Error(
                            message = surahList.message,
                            code = surahList.code
                        )
                    )
                }

                is Resource.Success -> {
                    // A successful result without data leaves the current state unchanged
                    surahList.data?.let {
                        _surahListScreenViewState.emit(ScreenViewState.Success(it))

                    }

                }

                else -> Unit
            }
        }
    }
}
