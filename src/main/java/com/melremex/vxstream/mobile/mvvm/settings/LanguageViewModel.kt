/*
 * Drives the language settings screen through two state flows: one holds the list of languages
 * with the current one marked, the other reports the outcome of a language change. The current
 * code is read once from preferences at construction, and the list is built from it right away. A
 * change request either saves the language locally or, when a profile is selected, sends the
 * edited profile through the language use case. On success it updates the current code and
 * rebuilds the list.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.viewEntity.LanguageSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.LanguageUseCase
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LanguageViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository, private val languageUseCase: LanguageUseCase
) : ViewModel() {

    private val _languageSectionViewState =
        MutableStateFlow<ScreenViewState<List<LanguageSectionViewEntity>>>(ScreenViewState.Loading)

    val languageSectionViewState get() = _languageSectionViewState

    private val _languageSelectionViewState =
        MutableStateFlow<ScreenViewState<Boolean>>(ScreenViewState.Loading)

    val languageSelectionViewState: StateFlow<ScreenViewState<Boolean>> get() = _languageSelectionViewState

    /**
     * Seeded once from the stored language preference; it decides which list entry is marked
     * selected and lets repeat requests for the same code return early.
     */
    private var languageCode: String = langTypeToLangCode(preferenceRepository.language)

    private val langCode get() = languageCode

    /**
     * Keeps the running update so that a second request made while it is active is dropped, not
     * queued.
     */
    private var updateJob: Job? = null

    init {
        getLanguageList()
    }

    /**
     * Each call starts its own coroutine and rebuilds the list from scratch. An entry gets
     * isSelected true only when its langCode equals the current code. A null repository list still
     * ends in Success, with an empty list.
     */
    private fun getLanguageList() {
        viewModelScope.launch {
            val list = ArrayList<LanguageSectionViewEntity>()
            list.addAll(
                preferenceRepository.languageList?.map {
                    if (it.langCode == langCode) {
                        LanguageSectionViewEntity.LanguageViewSection(
                            it.copy(isSelected = true),
                            it.id
                        )
                    } else {
                        LanguageSectionViewEntity.LanguageViewSection(
                            it.copy(isSelected = false),
                            it.id
                        )
                    }
                }?.toMutableList() ?: mutableListOf()
            )
            _languageSectionViewState.emit(ScreenViewState.Success(list))
        }
    }

    fun updateLanguage(languageViewEntity: LanguageViewEntity) {
        val langCode = languageViewEntity.langCode
        if (langCode == this.langCode) return
        if (updateJob?.isActive == true) return
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            // With no profile selected, the language is only written to preferences: there is no
            // remote call and no Loading state.
            if (preferenceRepository.selectedProfile == Profile.EMPTY) {
                preferenceRepository.language = langCodeToLangType(langCode)
                _languageSelectionViewState.emit(ScreenViewState.Success(true))
                return@launch
            }
            _languageSelectionViewState.emit(ScreenViewState.Loading)
            val selectedProfile =
                languageUseCase.editLanguage(preferenceRepository.selectedProfile!!.copy(langCode = langCode))
            when (selectedProfile) {
                is Resource.Failure -> {
                    _languageSelectionViewState.emit(
                        ScreenViewState.Error(selectedProfile.message, selectedProfile.code)
                    )
                }
                is Resource.Success -> {
                    // The current code changes only after the server accepts the edit, so a
                    // Failure leaves the old language marked and a retry is not blocked.
                    languageCode = langCode
                    // This launches a separate coroutine, so the rebuilt list may arrive after the
                    // Success(true) emitted below.
                    getLanguageList()
                    _languageSelectionViewState.emit(ScreenViewState.Success(true))
                }
            }
        }
    }
}
