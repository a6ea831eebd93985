/*
 * Loads the full hadith list and publishes it as screen state, starting at Loading before any
 * call. getHadits sets Loading, awaits the use case inside viewModelScope, and maps Failure to
 * Error with message and code, or Success to Success with its data.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.HadithRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetHadithsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HadithViewModel @Inject constructor(
    val getHadithsUseCase: GetHadithsUseCase,
) :
    ViewModel() {

    private val _haditsScreenViewState =
        MutableStateFlow<ScreenViewState<HadithRootViewEntity>>(ScreenViewState.Loading)
    val haditsScreenViewState: StateFlow<ScreenViewState<HadithRootViewEntity>>
        get() = _haditsScreenViewState

    fun getHadits() {
        viewModelScope.launch {
            // Emitting Loading on every call lets a retry after an Error show progress again.
            _haditsScreenViewState.emit(ScreenViewState.Loading)
            val haditsResource = getHadithsUseCase.getHadits()
            if (haditsResource is Resource.Failure) {
                _haditsScreenViewState.emit(ScreenViewState.Error(haditsResource.message, haditsResource.code))
            }else if (haditsResource is Resource.Success) {
                _haditsScreenViewState.emit(ScreenViewState.Success(haditsResource.data!!))
            }

        }
    }
}
