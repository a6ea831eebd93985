/*
 * Loads the Quran juz list once, when the view model is created, and publishes it as a loading,
 * error or success screen state. On success, the data is flattened into one list in which each juz
 * header is followed by its surahs. Each surah is copied with a position type that tells the row
 * how to draw.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity
import com.melremex.pray.model.viewEntity.QuranJuzRootViewEntity
import com.melremex.pray.model.viewEntity.VerseSectionViewEntity
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.melremex.vxstream.common.model.getRecyclerViewPositionType
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetQuranJuzUseCase
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class JuzViewModel @Inject constructor(
    private val juzListUseCase: GetQuranJuzUseCase
) : ViewModel() {

    /**
     * Starts as Loading, so collectors have a state before the request completes.
     */
    val juzListScreenViewState = MutableStateFlow<ScreenViewState<List<VerseSectionViewEntity>>>(ScreenViewState.Loading)

    init {
        getJuzList()
    }

    private fun getJuzList() {
        viewModelScope.launch {
            juzListScreenViewState.emit(ScreenViewState.Loading)
            // Only Failure and Success are matched, and the failure's message and code are carried
            // into the Error state.
            when (val responseState = juzListUseCase.getQuranJuz()) {
                is Resource.Failure -> {
                    juzListScreenViewState.emit(
                        ScreenViewState.Error(
                            responseState.message,
                            responseState.code
                        )
                    )
                }
                is Resource.Success -> {
                    // A Success with null data emits nothing, so the state stays Loading.
                    responseState.data?.let {
                        juzListScreenViewState.emit(
                            ScreenViewState.Success(
                                handleSuccessResponse(it)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds a JuzHeaderContainer keyed by the juz id, then one Surah entry for each surah, keyed by
     * the surah id. A null root or null items gives an empty list.
     */
    private fun handleSuccessResponse(data: QuranJuzRootViewEntity?): List<VerseSectionViewEntity> {
        val viewEntityList = ArrayList<VerseSectionViewEntity>()
        data?.items?.forEach { juz ->
            viewEntityList.add(
                VerseSectionViewEntity.JuzHeaderContainer(
                    JuzHeaderViewEntity(
                        juz.id.toString(),
                        juz.title.toString(),
                        juz.item
                    ),
                    juz.id.toString()
                )
            )
            // The first surah of a juz with several surahs is marked MIDDLE, and a lone surah is
            // marked LAST. Every other surah takes getRecyclerViewPositionType(index, size). For
            // example, with 3 surahs, index 0 is MIDDLE, while indexes 1 and 2 come from that
            // helper.
            juz.item.forEachIndexed { index, surah ->
                if (index == 0 && juz.item.size > 1) {
                    viewEntityList.add(
                        VerseSectionViewEntity.Surah(
                            surah.copy(
                                recyclerViewPositionType = RecyclerViewPositionType.MIDDLE
                            ),
                            surah.id
                        )
                    )
                } else if (juz.item.size == 1) {
                    // This branch is reached only for a single-surah juz, because index 0 of a
                    // larger juz is handled by the branch above.
                    viewEntityList.add(
                        VerseSectionViewEntity.Surah(
                            surah.copy(recyclerViewPositionType = RecyclerViewPositionType.LAST),
                            surah.id
                        )
                    )
                } else {
                    viewEntityList.add(
                        VerseSectionViewEntity.Surah(
                            surah.copy(
                                recyclerViewPositionType =
                                getRecyclerViewPositionType(
                                    index,
                                    juz.item.size
                                )
                            ),
                            surah.id
                        )
                    )
                }
            }
        }
        return viewEntityList
    }

}
