/*
 * Fetches the duas of one chapter, optionally narrowed to a single dua, and flattens them into a
 * list of display sections. getDuasByChapterDetail calls the use case on the IO dispatcher and
 * publishes either an Error or a Success holding that list through one StateFlow. The list starts
 * with a chapter title section, followed by one section per dua in the order the use case returns
 * them.
 */
package com.melremex.vxstream.mobile.mvvm.duas.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.DuaChapterTitleItemViewEntity
import com.melremex.pray.model.viewEntity.DuaChaptersRootViewEntity
import com.melremex.pray.model.viewEntity.DuaItemViewEntity
import com.melremex.pray.model.viewEntity.DuaSectionViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetDuasByChapterDetailUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DuasByChapterViewModel @Inject constructor(
    private val getDuasByChapterDetailUseCase: GetDuasByChapterDetailUseCase
) : ViewModel() {

    /**
     * Holds Loading only at start, because a new request does not go back to Loading. The earlier
     * result stays visible until the new one is emitted.
     */
    private val _duasByChapterScreenViewState =
        MutableStateFlow<ScreenViewState<List<DuaSectionViewEntity>>>(ScreenViewState.Loading)
    val duasByChapterScreenViewState: StateFlow<ScreenViewState<List<DuaSectionViewEntity>>>
        get() = _duasByChapterScreenViewState


    /**
     * duaId is passed on as duaId; null by default.
     */
    fun getDuasByChapterDetail(chapterId: Int, duaId: Int? = null) {
        // The use-case call runs off the main thread. MutableStateFlow can be emitted to from this
        // coroutine, and collectors receive the value on their own dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val nsboDuasByCategoryResource =
                getDuasByChapterDetailUseCase.getDuasByChapterDetail(
                    chapterId = chapterId,
                    duaId = duaId
                )
            when (nsboDuasByCategoryResource) {
                is Resource.Failure -> _duasByChapterScreenViewState.emit(
                    ScreenViewState.Error(
                        nsboDuasByCategoryResource.message,
                        nsboDuasByCategoryResource.code
                    )
                )

                is Resource.Success -> {
                    _duasByChapterScreenViewState.emit(
                        ScreenViewState.Success(
                            handleSuccessResponse(nsboDuasByCategoryResource.data)
                        )
                    )
                }
            }
        }
    }

    private fun handleSuccessResponse(data: DuaChaptersRootViewEntity?): List<DuaSectionViewEntity> {
        val duaList = mutableListOf<DuaSectionViewEntity>()
        // The title section is added even when data or chapters is null. In that case the item id
        // falls back to "" while the index, title and section id become the text "null" through
        // toString.
        duaList.add(
            DuaSectionViewEntity.DuaChapterTitleSection(
                DuaChapterTitleItemViewEntity(
                    id = data?.chapters?.id ?: "",
                    index = data?.chapters?.index.toString(),
                    title = data?.chapters?.title.toString()
                ),
                id = data?.chapters?.id.toString()
            )
        )
        // A null or empty duas list leaves only the title section, so a Success always holds at
        // least one entry. Two duas give three entries. Each dua's fields are copied one to one
        // into its item.
        data?.duas?.forEach {
            duaList.add(
                DuaSectionViewEntity.DuaItemSection(
                    DuaItemViewEntity(
                        id = it.id,
                        arabicText = it.arabicText,
                        normalText = it.normalText,
                        referenceText = it.referenceText,
                        duaDescription = it.duaDescription
                    ),
                    id = it.id
                )
            )
        }
        return duaList
    }

}
