/*
 * Loads the names data once when created and exposes it as a screen state flow, plus a second flow
 * with the index of the name whose audio is playing. onPlayerTick maps a playback position in
 * milliseconds onto that index, using each name's audioTime in seconds. It has an effect only
 * after the loaded state carries names.
 */
package com.melremex.vxstream.mobile.mvvm.names.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.EsmaulHusnaRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.ifSuccess
import com.melremex.vxstream.mobile.mvvm.usecase.GetEsmaulHusnaUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NamesViewModel @Inject constructor(
    private val esmaulHusnaUseCase: GetEsmaulHusnaUseCase
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a state before the fetch completes.
     */
    private val _esmaulHusnaScreenViewState =
        MutableStateFlow<ScreenViewState<EsmaulHusnaRootViewEntity?>>(ScreenViewState.Loading)
    val esmaulHusnaScreenViewState: StateFlow<ScreenViewState<EsmaulHusnaRootViewEntity?>> =
        _esmaulHusnaScreenViewState

    /**
     * Stays null until a tick reaches some name's start time.
     */
    private val _playingIndex = MutableStateFlow<Int?>(null)
    val playingIndex: StateFlow<Int?> = _playingIndex

    init {
        getEsmaulHusnas()
    }

    private fun getEsmaulHusnas() {
        viewModelScope.launch {
            _esmaulHusnaScreenViewState.emit(ScreenViewState.Loading)
            when (val result = esmaulHusnaUseCase.getEsmaulHusna()) {
                is Resource.Failure -> {
                    _esmaulHusnaScreenViewState.emit(
                        ScreenViewState.Error(
                            result.message,
                            result.code
                        )
                    )
                }

                is Resource.Success -> {
                    _esmaulHusnaScreenViewState.emit(ScreenViewState.Success(result.data))
                }
            }
        }
    }

    /**
     * Each tick launches its own coroutine. StateFlow skips equal values, so repeated ticks inside
     * one name do not notify collectors again.
     */
    fun onPlayerTick(tick: Int) {
        viewModelScope.launch {
            // A null anywhere along this chain skips the update and leaves playingIndex unchanged.
            esmaulHusnaScreenViewState.value.ifSuccess?.data?.apply {
                // Last name whose audio start time (seconds) has been reached by the tick (ms)
                val index = names?.reversed()?.indexOfFirst { tick >= (it.audioTime ?: 0.0) * 1000 }
                // Worked case: audioTimes [0.0, 2.5, 6.0] and tick 3000 reverse to [6.0, 2.5,
                // 0.0], and the first match is at reversed index 1, so the emitted index is 3 - 1
                // - 1 = 1. A null audioTime counts as 0. If no name has started, index is -1 and
                // nothing is emitted.
                if (index != null && index >= 0) {
                    _playingIndex.emit(
                        names?.size?.minus(1)?.minus(index)?.coerceIn(0, names?.size ?: 0)
                    )
                }
            }
        }
    }

}
