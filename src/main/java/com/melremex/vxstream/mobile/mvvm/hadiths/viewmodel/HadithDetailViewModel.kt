/*
 * Loads the detail for one hadith by id and publishes it as screen state. getHaditsDetail launches
 * a coroutine in viewModelScope, sets the state to Loading, awaits the use case, then turns a
 * Failure into Error with its message and code, and a Success into Success with its data. A result
 * that is neither Failure nor Success leaves the state at Loading.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.HadithDetailRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetHadithsDetailUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HadithDetailViewModel @Inject constructor(
    val getHadithsDetailUseCase: GetHadithsDetailUseCase,
) :
    ViewModel() {

    private val _haditsDetailScreenViewState =
        MutableStateFlow<ScreenViewState<HadithDetailRootViewEntity>>(ScreenViewState.Loading)
    /**
     * Read-only view for observers; StateFlow keeps only the latest state and replays it to new
     * collectors.
     */
    val haditsDetailScreenViewState: StateFlow<ScreenViewState<HadithDetailRootViewEntity>>
        get() = _haditsDetailScreenViewState

    fun getHaditsDetail(id: Int) {
        viewModelScope.launch {
            // Resetting to Loading first means a repeat call, such as for a new id, hides the
            // previous Success or Error while the request runs.
            _haditsDetailScreenViewState.emit(ScreenViewState.Loading)
            val haditsResource = getHadithsDetailUseCase.getHadithsDetail(id)
            if (haditsResource is Resource.Failure) {
                _haditsDetailScreenViewState.emit(
                    ScreenViewState.Error(
                        haditsResource.message,
                        haditsResource.code
                    )
                )
            } else if (haditsResource is Resource.Success) {
                _haditsDetailScreenViewState.emit(
                    ScreenViewState.Success(haditsResource.data!!)
                )
            }

        }
    }

}
