/*
 * Loads the dua chapters of one category on request and exposes them as screen state for a list
 * screen. getChapterList runs the use case on the IO dispatcher. It maps a failure to an Error
 * state and a success to a list of chapter sections, then publishes the page title through a
 * second flow. Callers only collect the two read-only flows.
 */
package com.melremex.vxstream.mobile.mvvm.duas.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.ChaptersOfDuaItemViewEntity
import com.melremex.pray.model.viewEntity.DuaChaptersViewEntity
import com.melremex.pray.model.viewEntity.DuaSectionViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetDuasUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChaptersOfDuasViewModel @Inject constructor(
    private val getDuasUseCase: GetDuasUseCase
) : ViewModel() {

    /**
     * Starts as Loading, and later calls never reset it to Loading, so a repeated request keeps
     * showing the previous list or error until the new result is emitted.
     */
    private val _duaChaptersScreenViewState =
        MutableStateFlow<ScreenViewState<List<DuaSectionViewEntity>>>(ScreenViewState.Loading)
    val duaChaptersScreenViewState: StateFlow<ScreenViewState<List<DuaSectionViewEntity>>>
        get() = _duaChaptersScreenViewState

    private val _headerInfoScreenViewState =
        MutableStateFlow<String?>(null)
    val headerInfoScreenViewState: StateFlow<String?>
        get() = _headerInfoScreenViewState

    fun getChapterList(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val duaResource = getDuasUseCase.getDuaList(categoryId = categoryId)
            when (duaResource) {
                is Resource.Failure -> _duaChaptersScreenViewState.emit(
                    ScreenViewState.Error(
                        duaResource.message,
                        duaResource.code
                    )
                )

                is Resource.Success -> {
                    _duaChaptersScreenViewState.emit(ScreenViewState.Success(hunldeSuccessResponse(duaResource.data)))
                    // Emitted after the list, so a collector may briefly see the new list with the
                    // old title. Null data or a missing header yields null.
                    _headerInfoScreenViewState.emit(duaResource.data?.headerInfo?.pageTitle)
                }
            }
        }
    }

    private fun hunldeSuccessResponse(
        data: DuaChaptersViewEntity?
    ): List<DuaSectionViewEntity> {
        val duaList = mutableListOf<DuaSectionViewEntity>()
        // Null data or null chapters give an empty list. Each chapter keeps its id both on the
        // section and as text in the item. For example, index 3 and id 12 become item index "3"
        // and id "12" with section id 12. A null title becomes the text "null" through toString.
        data?.chapters?.forEach { duaChaptersItemEntity ->
            duaList.add(
                DuaSectionViewEntity.ChaptersOfDuaSection(
                    chaptersOfDuaItemViewEntity = ChaptersOfDuaItemViewEntity(
                        index = duaChaptersItemEntity.index.toString(),
                        title = duaChaptersItemEntity.title.toString(),
                        id = duaChaptersItemEntity.id.toString()
                    ),
                    id = duaChaptersItemEntity.id
                )
            )
        }
        return duaList
    }
}
