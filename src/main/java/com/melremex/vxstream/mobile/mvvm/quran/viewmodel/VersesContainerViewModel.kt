/*
 * Holds the state behind a Quran verses screen: surah and juz lists fetched through use cases, a
 * language picker list, and an info popup with transliteration, translation and audio recitation
 * rows. StateFlows hold list states as Loading, Success or Error, while SharedFlows push one-off
 * changes (language code, transliteration and translation toggles, recitation) to whoever is
 * collecting. Init builds the popup and the language picker from PreferenceRepository. Each update
 * method reads the current Success list, replaces one entry, writes the preference, emits the
 * event, then emits the new list. The updates rely on fixed positions: transliteration sits at
 * index 0 of both lists, and translation at index 1 of the popup list.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.common.model.viewEntity.TransitionSectionEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.getIfSuccess
import com.melremex.vxstream.mobile.mvvm.usecase.GetQuranJuzUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetSurahListUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VersesContainerViewModel @Inject constructor(
    private val surahListUseCase: GetSurahListUseCase,
    private val juzListUseCase: GetQuranJuzUseCase,
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {

    /**
     * Read once at construction, so a later change to preferenceRepository.language is not seen
     * here; it only serves as the fallback in getLangCode.
     */
    private val languageCode: String = langTypeToLangCode(preferenceRepository.language)

    /**
     * Every list state starts as Loading and stays there until a coroutine emits Success or Error.
     */
    private val _surahListScreenViewState =
        MutableStateFlow<ScreenViewState<List<SurahListViewEntity>>>(ScreenViewState.Loading)
    val surahListScreenViewState: StateFlow<ScreenViewState<List<SurahListViewEntity>>> =
        _surahListScreenViewState

    private val _juzListScreenViewState =
        MutableStateFlow<ScreenViewState<List<JuzHeaderViewEntity>>>(ScreenViewState.Loading)
    val juzListScreenViewState = _juzListScreenViewState

    private val _languageSectionViewState =
        MutableStateFlow<ScreenViewState<List<LanguageSectionViewEntity>>>(ScreenViewState.Loading)
    val languageSectionViewState = _languageSectionViewState

    private val _infoPopupViewState =
        MutableStateFlow<ScreenViewState<List<TransitionSectionEntity>>>(ScreenViewState.Loading)
    val infoPopupViewState = _infoPopupViewState

    private val _selectedLanguageViewState =
        MutableStateFlow<ScreenViewState<LanguageViewEntity>>(ScreenViewState.Loading)
    val selectedLanguageViewState = _selectedLanguageViewState

    /**
     * A SharedFlow with no replay and no buffer: values emitted while nobody is collecting are
     * dropped, and a late subscriber does not get the last value.
     */
    private val _languageCodeSharedFlow = MutableSharedFlow<String?>()
    val languageCodeSharedFlow = _languageCodeSharedFlow

    private val _transliterationEnabled = MutableSharedFlow<Boolean>()
    val transliterationEnabled = _transliterationEnabled

    private val _translationEnabled = MutableSharedFlow<Boolean>()
    val translationEnabled = _translationEnabled

    private val _recitationChanged = MutableSharedFlow<QuranRecitationViewEntity>()
    val recitationChanged = _recitationChanged

    /**
     * Both builders launch their own coroutines, so the popup and language states turn Success
     * without any call from the screen.
     */
    init {
        getInfoPopup()
        getLanguageListTransliteration()
    }

    /**
     * Builds three rows with fixed ids 11, 22 and 33. The translation row shows the English name
     * of the language whose langCode matches getLangCode(), or an empty string if the list is null
     * or has no match.
     */
    private fun getInfoPopup() {
        viewModelScope.launch {
            val moderatedLangCode = getLangCode()
            val languageList = preferenceRepository.languageList
            val languageItem = languageList?.find { it.langCode == moderatedLangCode }

            val langSectionList = mutableListOf<TransitionSectionEntity>()
            langSectionList.add(
                TransitionSectionEntity.TransliterationViewSection(
                    TransliterationViewEntity(
                        id = 11,
                        textResource = "pray_quran_transliteration".toLocalized(),
                        isSelected = preferenceRepository.quranTransliterationEnabled
                    ),
                    id = 11
                )
            )

            // This row must stay at index 1, because updateTranslationInfo and updateLanguage
            // overwrite that index directly.
            langSectionList.add(
                TransitionSectionEntity.LanguageSection(
                    LanguageItemViewEntity(
                        id = 22,
                        languageTextResource = "pray_quran_translation".toLocalized(),
                        languageText = languageItem?.englishName.orEmpty(),
                        isSelected = preferenceRepository.quranTranslationEnabled
                    ),
                    id = 22
                )
            )

            langSectionList.add(
                TransitionSectionEntity.AudioRecitationsSection(
                    "pray_quran_audio_recitations".toLocalized(),
                    id = 33
                )
            )

            _infoPopupViewState.emit(
                ScreenViewState.Success(
                    langSectionList
                )
            )
        }
    }


    /**
     * Emits Loading first, so calling this again shows loading before the new result arrives. On
     * Success with null data nothing more is emitted and the state stays Loading.
     */
    fun getSurahList() {
        viewModelScope.launch {
            // emitting loading state by default
            _surahListScreenViewState.emit(ScreenViewState.Loading)

            when (val response = surahListUseCase.getSurahList()) {
                is Resource.Failure -> {
                    _surahListScreenViewState.emit(ScreenViewState.Error(response.message, response.code))
                }
                is Resource.Success -> {
                    response.data?.let {
                        _surahListScreenViewState.emit(ScreenViewState.Success(it))
                    }
                }
            }
        }
    }

    fun getJuzList() {
        viewModelScope.launch {
            // emitting loading state by default
            _juzListScreenViewState.emit(ScreenViewState.Loading)
            // Same flow as getSurahList, except only the items of the response are published.
            when (val response = juzListUseCase.getQuranJuz()) {
                is Resource.Failure -> {
                    _juzListScreenViewState.emit(ScreenViewState.Error(response.message, response.code))
                }
                is Resource.Success -> {
                    response.data?.let {
                        _juzListScreenViewState.emit(ScreenViewState.Success(it.items))

                    }
                }
            }
        }
    }

    /**
     * Produces the language picker: a transliteration row first, then one row per language with
     * quranEnabled set.
     */
    private fun getLanguageListTransliteration() {
        viewModelScope.launch {
            val langSectionList = mutableListOf<LanguageSectionViewEntity>()
            val languageList = preferenceRepository.languageList
            val quranLanguageList = languageList?.filter { it.quranEnabled }

            // Index 0 is assumed by updateTransliteration, which replaces this slot without
            // checking its type.
            langSectionList.add(
                LanguageSectionViewEntity.TransliterationViewSection(
                    TransliterationViewEntity(
                        id = 11,
                        textResource = "pray_quran_transliteration".toLocalized(),
                        isSelected = preferenceRepository.quranTransliterationEnabled
                    ),
                    id = 11
                )
            )
            // For example, with no saved Quran language and a UI language mapping to code X, the
            // entry with langCode X is copied with isSelected = true. The other entries keep
            // whatever isSelected they already carry.
            val moderatedLangCode = getLangCode()
            val languageItems = quranLanguageList?.map {
                if (it.langCode == moderatedLangCode) {
                    LanguageSectionViewEntity.LanguageViewSection(
                        languageViewEntity = it.copy(isSelected = true),
                        id = it.id
                    )
                } else {
                    LanguageSectionViewEntity.LanguageViewSection(languageViewEntity = it, id = it.id)
                }
            }
            // When languageList is null, only the transliteration row is published.
            languageItems?.let { languageList ->
                langSectionList.addAll(languageList)
            }
            _languageSectionViewState.emit(
                ScreenViewState.Success(
                    langSectionList
                )
            )
        }
    }


    /**
     * A saved Quran language wins; otherwise the UI language code captured at construction is
     * used.
     */
    fun getLangCode(): String {
        return preferenceRepository.selectedQuranLanguage?.langCode ?: languageCode
    }

    fun updateLanguageList(languageEntity: LanguageViewEntity) {
        viewModelScope.launch {
            val updatedLanguageEntity = languageEntity.copy(isSelected = true)
            // Does nothing unless the picker state is Success with non-null data.
            val copyOfLanguageList = (_languageSectionViewState.value.getIfSuccess() ?: return@launch).data ?: return@launch
            // First index whose section id equals the chosen language's id, or -1 if there is
            // none. With -1 every language row ends up deselected, but the preference below is
            // still saved.
            val targetItem = copyOfLanguageList.indexOfFirst { it.id == languageEntity.id }
            // Marks only the target row as selected and clears isSelected on every other language
            // row; the transliteration row is passed through untouched.
            val updatedLanguageSectionList = copyOfLanguageList.mapIndexed { index, languageSectionItem ->
                if (languageSectionItem is LanguageSectionViewEntity.LanguageViewSection) {
                    if (index == targetItem) {
                        LanguageSectionViewEntity.LanguageViewSection(languageViewEntity = updatedLanguageEntity, id = updatedLanguageEntity.id)
                    } else {
                        LanguageSectionViewEntity.LanguageViewSection(
                            languageViewEntity = languageSectionItem.languageViewEntity.copy(isSelected = false),
                            id = languageSectionItem.id
                        )
                    }
                } else {
                    languageSectionItem
                }
            }
            // The preference is written before the code is emitted, so a collector that then calls
            // getLangCode() already gets the new language.
            preferenceRepository.selectedQuranLanguage = updatedLanguageEntity
            _languageCodeSharedFlow.emit(languageEntity.langCode)
            _languageSectionViewState.emit(ScreenViewState.Success(updatedLanguageSectionList))
        }
    }

    fun updateTransliteration(transliterationViewEntity: TransliterationViewEntity) {
        viewModelScope.launch {
            // The argument carries the row's current state, and everything here uses its negation.
            // For example, isSelected = true makes the row, the preference and the event all
            // false.
            val transliterationEntityCloned = transliterationViewEntity.copy(isSelected = transliterationViewEntity.isSelected.not())
            val copyOfLanguageSectionList = (_languageSectionViewState.value.getIfSuccess() ?: return@launch).data ?: return@launch
            val updatedLanguageSectionList = copyOfLanguageSectionList.toMutableList().apply {
                // Overwrites index 0 whatever it holds, relying on the order set up in
                // getLanguageListTransliteration.
                this[0] = LanguageSectionViewEntity.TransliterationViewSection(
                    transliterationViewEntity = transliterationEntityCloned,
                    id = transliterationEntityCloned.id
                )
            }
            preferenceRepository.quranTransliterationEnabled = transliterationViewEntity.isSelected.not()
            _transliterationEnabled.emit(transliterationViewEntity.isSelected.not())
            _languageSectionViewState.emit(ScreenViewState.Success(updatedLanguageSectionList))
        }
    }
    /**
     * Same toggle as updateTransliteration, but applied to the popup list. Both write the same
     * preference, yet neither refreshes the other list.
     */
    fun updateTransliterationInfo(transliterationViewEntity: TransliterationViewEntity) {
        viewModelScope.launch {
            val transliterationEntityCloned = transliterationViewEntity.copy(isSelected = transliterationViewEntity.isSelected.not())
            val copyOfLanguageSectionList = (_infoPopupViewState.value.getIfSuccess() ?: return@launch).data ?: return@launch
            val updatedInfoPopupSectionList = copyOfLanguageSectionList.toMutableList().apply {
                this[0] = TransitionSectionEntity.TransliterationViewSection(
                    transliterationViewEntity = transliterationEntityCloned,
                    id = transliterationEntityCloned.id
                )
            }
            preferenceRepository.quranTransliterationEnabled = transliterationViewEntity.isSelected.not()
            _transliterationEnabled.emit(transliterationViewEntity.isSelected.not())
            _infoPopupViewState.emit(ScreenViewState.Success(updatedInfoPopupSectionList))
        }
    }

    /**
     * isSelected is the state before the tap; the preference, the event and the rebuilt row all
     * store !isSelected.
     */
    fun updateTranslationInfo(isSelected: Boolean) {
        viewModelScope.launch {
            val copyOfInfoPopupSectionList = (_infoPopupViewState.value.getIfSuccess() ?: return@launch).data ?: return@launch
            val moderatedLangCode = getLangCode()
            val languageList = preferenceRepository.languageList
            // The language name is looked up again, so the row reflects the currently saved Quran
            // language.
            val languageItem = languageList?.find { it.langCode == moderatedLangCode }

            val updatedInfoPopupSectionList = copyOfInfoPopupSectionList.toMutableList().apply {
                this[1] = TransitionSectionEntity.LanguageSection(
                    LanguageItemViewEntity(
                        id = 22,
                        languageTextResource = "pray_quran_translation".toLocalized(),
                        languageText = languageItem?.englishName.orEmpty(),
                        isSelected = !isSelected
                    ),
                    id = 22
                )
            }
            preferenceRepository.quranTranslationEnabled = isSelected.not()
            _translationEnabled.emit(isSelected.not())
            _infoPopupViewState.emit(ScreenViewState.Success(updatedInfoPopupSectionList))
        }
    }

    /**
     * Saves the language and emits its code before checking the popup state, so those two steps
     * happen even while the popup is not yet Success.
     */
    fun updateLanguage(languageEntity: LanguageViewEntity) {
        viewModelScope.launch {
            val updatedLanguageEntity = languageEntity.copy(isSelected = true)
            preferenceRepository.selectedQuranLanguage = updatedLanguageEntity
            _languageCodeSharedFlow.emit(languageEntity.langCode)
            val copyOfLanguageList = (_infoPopupViewState.value.getIfSuccess() ?: return@launch).data ?: return@launch
            // Only the translation row's text changes, and its enabled flag is reread from
            // preferences; the language picker list is not updated here.
            val updatedInfoPopupSectionList = copyOfLanguageList.toMutableList().apply {
                this[1] = TransitionSectionEntity.LanguageSection(
                    LanguageItemViewEntity(
                        id = 22,
                        languageTextResource = "pray_quran_translation".toLocalized(),
                        languageText = updatedLanguageEntity.englishName ?: "",
                        isSelected = preferenceRepository.quranTranslationEnabled
                    ),
                    id = 22
                )
            }
            _infoPopupViewState.emit(ScreenViewState.Success(updatedInfoPopupSectionList))
        }
    }
    /**
     * Only forwards the choice to collectors; nothing is stored in preferences.
     */
    fun updateRecitation(quranRecitationViewEntity: QuranRecitationViewEntity) {
        viewModelScope.launch {
            _recitationChanged.emit(quranRecitationViewEntity)
        }
    }
}
