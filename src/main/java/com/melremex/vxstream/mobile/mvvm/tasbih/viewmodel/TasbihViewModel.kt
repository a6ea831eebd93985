/*
 * Keeps a persisted list of dhikr entries and exposes it to the UI as a state flow. Every method
 * rewrites the whole list in the preference repository, then publishes what the repository returns
 * as a Success state. A separate in-memory selected entry is matched to list items by id, and the
 * count-saving calls change only that item. Selection, counting, adding, editing and deleting all
 * go through the same read-modify-write of the stored list, so the stored list is the single
 * source of what is shown.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.fs.architecture.mvi.util.isNullOrEmpty

class TasbihViewModel @Inject constructor(private val preferenceRepository: PreferenceRepository) :
    ViewModel() {

    /**
     * Starts as Loading, but init replaces it with Success before the constructor returns, so a
     * collector that subscribes later sees the list state first.
     */
    private val _dhikrListScreenViewState =
        MutableStateFlow<ScreenViewState<List<DhikrViewEntity>?>>(ScreenViewState.Loading)
    val dhikrListScreenViewState: StateFlow<ScreenViewState<List<DhikrViewEntity>?>> get() = _dhikrListScreenViewState


    /**
     * Default list of eight entries written to storage on first use. Each entry has ids "1" to
     * "8", a null second text field and counts of zero.
     */
    private val dhikrListMock: List<DhikrViewEntity> = listOf(
        DhikrViewEntity(
            "1",
            "\u0644\u0627\u064e \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f",
            null,
            "La Ilaha Illa Allah",
            0,
            0
        ),
        DhikrViewEntity(
            "2",
            "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u0650",
            null,
            "Subhan Allah",
            0,
            0
        ),
        DhikrViewEntity(
            "3",
            "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650\u064f",
            null,
            "Alhamdulillah",
            0,
            0
        ),
        DhikrViewEntity(
            "4",
            "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u064f",
            null,
            "Allahu Akbar",
            0,
            0
        ),
        DhikrViewEntity(
            "5",
            "\u0644\u064e\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0670\u0647\u0650\u0650",
            null,
            "La hawla wa la quwwata illa Billah",
            0,
            0
        ),
        DhikrViewEntity(
            "6",
            "\u0644\u064e\u0622 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0622 \u0623\u064e\u0646\u0652\u062a\u064e \u0633\u064f\u0628\u06e1\u062d\u0670\u0646\u064e\u0643\u064e \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0643\u064f\u0646\u0652\u062a\u064f \u0645\u0650\u0646\u064e \u0627\u0644\u0638\u0651\u0670\u0644\u0650\u0645\u0650\u064a\u0652\u0646\u064e",
            null,
            "L\u0101 il\u0101ha ill\u0101 Anta sub\u1e25\u0101naka inn\u012b kuntu mina-\u1e93-\u1e93\u0101lim\u012bn",
            0,
            0
        ),
        DhikrViewEntity(
            "7",
            "\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f \u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649\u0670 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c",
            null,
            "L\u0101 il\u0101ha ill\u0101-All\u0101h, wa\u1e25dah\u016b l\u0101 shar\u012bka lah, lahu-l-mulk, wa lahu-l-\u1e25amd, wa Huwa \u02bfal\u0101 kulli shay\u2019in Qad\u012br",
            0,
            0
        ),
        DhikrViewEntity(
            "8",
            "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0647\u0650 \u060c \u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0647\u0650 \u0648\u064e\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u060c \u0648\u064e\u0627\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f.",
            null,
            "Sub\u1e25\u0101na-ll\u0101h. wal-l\u1e25amdu li-ll\u0101h, wa l\u0101 il\u0101ha illa-ll\u0101hu wa-ll\u0101hu akbar",
            0,
            0
        )
    )

    /**
     * Copy of the chosen entry, matched to list items by id. Every method that changes that entry
     * also updates this copy, so getSelectedDhikr reflects the latest counts and text.
     */
    private var selectedDhikr: DhikrViewEntity? = null

    /**
     * Runs once per ViewModel instance, so the stored list is seeded or read before any public
     * method is called.
     */
    init {
        getDhikrList()
    }

    private fun getDhikrList() {
        // A null or empty stored list is seeded with the defaults, and no selection is restored in
        // that case. Otherwise, the first stored entry flagged isSelected becomes the selection.
        if (preferenceRepository.dhikrList.isNullOrEmpty()) {
            preferenceRepository.dhikrList = dhikrListMock
        } else {
            selectedDhikr = preferenceRepository.dhikrList?.find { it.isSelected }
        }

        _dhikrListScreenViewState.value =
            ScreenViewState.Success(preferenceRepository.dhikrList)
    }

    /**
     * Passing null always clears the selection. If nothing is selected, both ids are null and
     * compare equal; otherwise null differs from the current id.
     */
    fun setSelectedDhikr(dhikrViewEntity: DhikrViewEntity?) {
        // Selecting the already selected dhikr clears the selection; the selected one is moved to the top
        selectedDhikr = if (dhikrViewEntity?.id == selectedDhikr?.id) null else dhikrViewEntity
        // Every item's flag is reset, so at most one ids-matching entry stays selected. The sort
        // is stable, so others keep their order. For example, selecting C in [A, B, C] gives [C,
        // A, B], and selecting C again leaves [C, A, B] with no flag set.
        val dhikrList = preferenceRepository.dhikrList?.map { currentModel ->
            currentModel.copy(isSelected = currentModel.id == selectedDhikr?.id)
        }?.sortedByDescending { it.isSelected }
        // If the stored list is null, null is written back and a Success holding null is emitted.
        preferenceRepository.dhikrList = dhikrList
        _dhikrListScreenViewState.value =
            ScreenViewState.Success(preferenceRepository.dhikrList)
    }

    fun getSelectedDhikr(): DhikrViewEntity? {
        return selectedDhikr
    }

    fun savedLoopCountIfSelectedDhikr(loopCount: Int) {
        // Runs on the main thread and does nothing while no dhikr is selected.
        viewModelScope.launch {
            // The selection is checked when the coroutine runs, not when the method is called, so
            // a deselect queued earlier on the main thread wins.
            if (selectedDhikr != null) {
                val dhikrList = preferenceRepository.dhikrList?.map { currentModel ->
                    if (currentModel.id == selectedDhikr?.id) {
                        // The updated copy replaces selectedDhikr, keeping the in-memory selection
                        // in step with the stored count. Count and flags stay unchanged.
                        currentModel.copy(loopCount = loopCount).also { selectedDhikr = it }
                    } else {
                        currentModel
                    }
                }
                preferenceRepository.dhikrList = dhikrList
                // emit on a MutableStateFlow does not suspend; it just sets the value, like the
                // direct assignments elsewhere.
                _dhikrListScreenViewState.emit(ScreenViewState.Success(preferenceRepository.dhikrList))
            }
        }
    }

    /**
     * Same flow as the loop-count save, but only the count field of the selected entry changes and
     * loopCount is kept.
     */
    fun savedCountIfSelectedDhikr(countTasbih: Int) {
        viewModelScope.launch {
            if (selectedDhikr != null) {
                val dhikrList = preferenceRepository.dhikrList?.map { currentModel ->
                    if (currentModel.id == selectedDhikr?.id) {
                        currentModel.copy(count = countTasbih).also { selectedDhikr = it }
                    } else {
                        currentModel
                    }
                }
                preferenceRepository.dhikrList = dhikrList
                _dhikrListScreenViewState.emit(ScreenViewState.Success(preferenceRepository.dhikrList))
            }
        }
    }

    fun addedDhikr(newTitle: String, newArabicText: String, newEnglishText: String) {
        // A random UUID keeps new ids distinct from the numeric ids of the defaults. Note the
        // mapping: the title goes to text, the Arabic text to originalText and the English text to
        // meaningText.
        val dhikrViewEntity: DhikrViewEntity = DhikrViewEntity(
            id = UUID.randomUUID().toString(),
            text = newTitle,
            originalText = newArabicText,
            meaningText = newEnglishText,
            count = 0,
            loopCount = 0
        )
        // A null stored list starts a new list, so the result then holds just the new entry.
        val dhikrList = preferenceRepository.dhikrList?.toMutableList() ?: mutableListOf()
        // Inserting at index 0 puts the new entry above any selected entry, which is then no
        // longer first.
        dhikrList.add(0, dhikrViewEntity)
        preferenceRepository.dhikrList = dhikrList
        _dhikrListScreenViewState.value =
            ScreenViewState.Success(preferenceRepository.dhikrList)
    }

    /**
     * Only the three text fields change; counts and the selection flag are kept. An id with no
     * match still rewrites and re-emits the unchanged list.
     */
    fun updateDhikrDetails(
        dhikrViewEntity: DhikrViewEntity,
        text: String,
        originalText: String,
        meaningText: String
    ) {
        val dhikrList = preferenceRepository.dhikrList?.map { currentModel ->
            if (currentModel.id == dhikrViewEntity.id) {
                currentModel.copy(
                    text = text,
                    originalText = originalText,
                    meaningText = meaningText
                ).also { if (it.id == selectedDhikr?.id) selectedDhikr = it }
            } else {
                currentModel
            }
        }
        preferenceRepository.dhikrList = dhikrList?.toMutableList()
        _dhikrListScreenViewState.value =
            ScreenViewState.Success(preferenceRepository.dhikrList)
    }

    fun deleteDhikr(dhikrViewEntity: DhikrViewEntity) {
        // The selection is cleared first, so later count saves find no selection and do nothing.
        if (selectedDhikr?.id == dhikrViewEntity.id) selectedDhikr = null
        // Every entry with a matching id is removed, not just the first one.
        val dhikrList = preferenceRepository.dhikrList?.filterNot { currentModel ->
            currentModel.id == dhikrViewEntity.id
        }
        preferenceRepository.dhikrList = dhikrList?.toMutableList()
        _dhikrListScreenViewState.value =
            ScreenViewState.Success(preferenceRepository.dhikrList)
    }
}
