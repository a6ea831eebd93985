/*
 * Holds the state for a selection bottom sheet and fills it with either Quran-enabled languages or
 * recitations. Each of the two loaders runs in viewModelScope, builds a list of sections that
 * marks the current choice, and emits it as Success into one shared state flow. The flow starts as
 * Loading, and whichever loader finishes last sets what the sheet shows.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.viewEntity.SelectionBottomSheetSection
import com.melremex.vxstream.common.model.viewEntity.SelectionBottomSheetSection.LanguageViewSection
import com.melremex.vxstream.common.model.viewEntity.SelectionBottomSheetSection.RecitationViewSection
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetRecitationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SelectionBottomSheetViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val recitationUseCase: GetRecitationUseCase
) : ViewModel() {
    /**
     * Both getLanguageList and getRecitations write here, so a later emission replaces the earlier
     * list rather than adding to it.
     */
    private val _selectionBottomSectionViewState =
        MutableStateFlow<ScreenViewState<List<SelectionBottomSheetSection>>>(value = ScreenViewState.Loading)

    val selectionBottomSectionViewState: MutableStateFlow<ScreenViewState<List<SelectionBottomSheetSection>>>
        get() = _selectionBottomSectionViewState

    /**
     * This is read once when the view model is built, so a later change to
     * preferenceRepository.language does not affect the fallback code.
     */
    private val languageCode = langTypeToLangCode(preferenceRepository.language)

    fun getLanguageList() {
        viewModelScope.launch {
            val list = mutableListOf<SelectionBottomSheetSection>()
            // If languageList is null, quranLanguages is null, orEmpty adds nothing, and
            // Success(emptyList) is still emitted.
            val quranLanguages = preferenceRepository.languageList?.filter { it.quranEnabled }
            val langCode = getLangCode()
            list.addAll(quranLanguages?.map {
                // A language is marked selected when its langCode equals the selected Quran
                // language's code, or the app language code if none is selected; every entry that
                // shares that code gets marked.
                if (it.langCode == langCode)
                    LanguageViewSection(
                        it.copy(isSelected = true),
                        it.id
                    )
                else
                    LanguageViewSection(
                        it,
                        it.id
                    )
            }.orEmpty())

            _selectionBottomSectionViewState.emit(ScreenViewState.Success(list))
        }
    }

    // Selected Quran language, falling back to the app language
    private fun getLangCode(): String {
        return preferenceRepository.selectedQuranLanguage?.langCode ?: languageCode
    }

    fun getRecitations() {
        viewModelScope.launch {
            // Only a Success with non-null data emits; a Failure or null data leaves the current
            // state as it was, which may still be Loading.
            when (val resource = recitationUseCase.getRecitations()) {
                is Resource.Failure -> {}
                is Resource.Success -> {
                    // When no recitation id is stored, isSelected is false for every item, so
                    // nothing shows as chosen.
                    val recitationId = preferenceRepository.selectedRecitationId
                    resource.data?.map {
                        RecitationViewSection(
                            it.copy(
                                isSelected = recitationId != null && it.id == recitationId
                            ),
                            it.id
                        )
                    }?.let {
                        _selectionBottomSectionViewState.emit(
                            value = ScreenViewState.Success(data = it)
                        )
                    }
                }
            }
        }
    }
}
