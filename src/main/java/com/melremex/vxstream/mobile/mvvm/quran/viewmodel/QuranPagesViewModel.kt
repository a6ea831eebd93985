/*
 * Loads one page of verses through the use case and publishes the outcome as a screen state flow
 * that starts in Loading. Each call to getVerses first resets the state to Loading. It then awaits
 * the use case inside the view model's scope. A Failure becomes Error with its message and code,
 * and a Success carrying data becomes Success.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetVersesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class QuranPagesViewModel @Inject constructor (private val getVersesUseCase: GetVersesUseCase,
                                               private val preferenceRepository: PreferenceRepository) : ViewModel() {
    private val _verseListScreenViewState = MutableStateFlow<ScreenViewState<QuranVerseListRootResource>>(
        ScreenViewState.Loading
    )
    val verseListScreenViewState: StateFlow<ScreenViewState<QuranVerseListRootResource>> get() = _verseListScreenViewState

    /**
     * The default recitation id is read from preferences at every call. A stored Int.MIN_VALUE
     * means no recitation is chosen, so it is passed on as null.
     */
    fun getVerses(pageNo: Int, recitationId: Int? = preferenceRepository.selectedRecitationId.takeIf { it!= Int.MIN_VALUE }) {
        viewModelScope.launch {
            _verseListScreenViewState.emit(ScreenViewState.Loading)
            when (val response = getVersesUseCase.getVersesById(
                pageNo = pageNo,
                recitationId = recitationId
            )) {
                is Resource.Failure -> {
                    _verseListScreenViewState.emit(ScreenViewState.Error(response.message, response.code))
                }

                is Resource.Success -> {
                    // A Success with null data emits nothing, so the screen stays in the Loading
                    // state set above.
                    response.data?.let {
                        _verseListScreenViewState.emit(ScreenViewState.Success(it))
                    }
                }

                else -> {}
            }
        }
    }
}
