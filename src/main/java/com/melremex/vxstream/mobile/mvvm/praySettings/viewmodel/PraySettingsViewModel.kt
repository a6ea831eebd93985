/*
 * Backs the prayer Quran settings screen with three screen states and one event stream. The info
 * popup shows a transliteration toggle, a translation toggle with the chosen language's English
 * name, and an audio recitations row. The language list holds the Quran-enabled languages with one
 * marked as selected. Each state starts as Loading and is replaced by a whole new Success list.
 * Toggles and language picks write to PreferenceRepository first, and the rows are then rebuilt
 * from it. updateLanguageList changes nothing until getLanguageListTransliteration has emitted a
 * list.
 */
package com.melremex.vxstream.mobile.mvvm.praySettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.SelectionBottomSheetSection
import com.melremex.vxstream.common.model.viewEntity.TransitionSectionEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.ifSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PraySettingsViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {
    private val _infoPopupViewState: MutableStateFlow<ScreenViewState<List<TransitionSectionEntity>>> =
        MutableStateFlow(ScreenViewState.Loading)
    private val _languageSectionViewState: MutableStateFlow<ScreenViewState<List<LanguageSectionViewEntity>>> =
        MutableStateFlow(ScreenViewState.Loading)
    /**
     * Built with no replay and no buffer, so a code emitted while nothing collects is dropped.
     * With collectors present, emit suspends until they take the value.
     */
    private val _languageCodeSharedFlow: MutableSharedFlow<String> = MutableSharedFlow()

    private val _selectionBottomSectionViewState: MutableStateFlow<ScreenViewState<List<SelectionBottomSheetSection>>> =
        MutableStateFlow(ScreenViewState.Loading)

    val infoPopupViewState get() = _infoPopupViewState
    val languageSectionViewState get() = _languageSectionViewState
    val selectionBottomSectionViewState get() = _selectionBottomSectionViewState
    val languageCodeSharedFlow get() = _languageCodeSharedFlow


   /**
    * Read once at construction, so a later change to preferenceRepository.language does not change
    * this fallback code.
    */
   private val languageCode = langTypeToLangCode(preferenceRepository.language)

    /**
     * Starts the popup load at once, so the popup state leaves Loading without any call from the
     * screen.
     */
    init {
        getInfoPopup()
    }

    private fun getInfoPopup() {
        viewModelScope.launch {
                val langCode = getLangCode()
                val languages = preferenceRepository.languageList
                // If languageList is null or has no entry with this code, the translation row
                // shows an empty language name.
                val selectedLanguages = languages?.firstOrNull {
                    it.langCode == langCode
                }

                // Each row gets a fixed id, used both inside its entity and as its section id.
                val list = arrayListOf<TransitionSectionEntity>()
                list.add(
                    TransitionSectionEntity.TransliterationViewSection(
                        TransliterationViewEntity(
                            id = 11,
                            textResource = "pray_quran_transliteration".toLocalized(),
                            isSelected = preferenceRepository.quranTransliterationEnabled
                        ),
                        11
                    )
                )
                list.add(
                    TransitionSectionEntity.LanguageSection(
                        LanguageItemViewEntity(
                            id = 22,
                            languageTextResource = "pray_quran_translation".toLocalized(),
                            languageText = selectedLanguages?.englishName.orEmpty(),
                            isSelected = preferenceRepository.quranTranslationEnabled
                        ),
                        22
                    )
                )
                list.add(
                    TransitionSectionEntity.AudioRecitationsSection(
                        "pray_quran_audio_recitations".toLocalized(),
                        33
                    )
                )
                // Every call starts a new coroutine and replaces the whole popup list.
                _infoPopupViewState.emit(ScreenViewState.Success(list))
        }
    }

    /**
     * isSelected is the state before the tap. Its inverse is stored, and the rows are built again
     * from the stored values.
     */
    fun updateTranslationInfo(isSelected: Boolean) {
        preferenceRepository.quranTranslationEnabled = isSelected.not()
        getInfoPopup()
    }

    /**
     * Works like updateTranslationInfo but reads the old state from the entity. An entity with
     * isSelected true stores false, and the rebuilt transliteration row then shows as unselected.
     */
    fun updateTransliterationInfo(transliterationViewEntity: TransliterationViewEntity) {
        preferenceRepository.quranTransliterationEnabled = transliterationViewEntity.isSelected.not()
        getInfoPopup()
    }

    /**
     * The stored Quran language wins. When none is stored, the code derived from the app language
     * at construction is used.
     */
    fun getLangCode() : String {
       return preferenceRepository.selectedQuranLanguage?.langCode ?: languageCode
    }

    fun updateLanguageList(languageEntity: LanguageViewEntity){
        viewModelScope.launch {
            val item = languageEntity.copy(isSelected = true)
            // If ifSuccess gives null or the data is null, the coroutine returns without storing
            // or emitting anything.
            val languageSectionViewState = _languageSectionViewState.value.ifSuccess ?: return@launch
            val list = languageSectionViewState.data ?: return@launch
            // Gives -1 when the id is missing. For example, with row ids 5 and 7 and a pick of id
            // 9, no index matches and both rows are cleared, yet the pick is still stored and its
            // code emitted.
            val selectedIndex = list.indexOfFirst {
                it.id == languageEntity.id
            }
            // Mark only the chosen language as selected, clear the flag on all others
            val updatedLanguageViewEntity = list.mapIndexed { index, sectionEntity ->
                if (sectionEntity is LanguageSectionViewEntity.LanguageViewSection){
                    // Matching is by index, so with duplicate ids only the first matching row is
                    // selected and the rest are cleared.
                    if (index == selectedIndex) {
                        LanguageSectionViewEntity.LanguageViewSection(
                            item,
                            item.id
                        )
                    } else {
                        LanguageSectionViewEntity.LanguageViewSection(
                            sectionEntity.languageViewEntity.copy(isSelected = false),
                            sectionEntity.id)
                    }
                } else {
                    // Rows that are not language rows pass through unchanged.
                    sectionEntity
                }
            }
            // The preference is saved before either emission. The list update waits until the
            // language code emission returns.
            preferenceRepository.selectedQuranLanguage = item
            _languageCodeSharedFlow.emit(languageEntity.langCode)
            _languageSectionViewState.emit(
                ScreenViewState.Success(
                    updatedLanguageViewEntity
                )
            )
        }
    }

    fun getLanguageListTransliteration() {
        viewModelScope.launch {
            val listResultEntityList = arrayListOf<LanguageSectionViewEntity>()
            // A null languageList gives an empty Success list rather than leaving the state at
            // Loading.
            val quranLanguages = preferenceRepository.languageList
                ?.filter {it.quranEnabled }
            val langCode =  getLangCode()
            listResultEntityList.addAll( quranLanguages
                ?.map { languageViewEntity ->
                    if (languageViewEntity.langCode == langCode) {
                        LanguageSectionViewEntity.LanguageViewSection(languageViewEntity.copy(isSelected = true), id = languageViewEntity.id)
                    } else {
                        LanguageSectionViewEntity.LanguageViewSection(languageViewEntity, id = languageViewEntity.id)
                    }
                } ?: listOf())

            _languageSectionViewState.emit(ScreenViewState.Success(listResultEntityList))
        }
    }
}
