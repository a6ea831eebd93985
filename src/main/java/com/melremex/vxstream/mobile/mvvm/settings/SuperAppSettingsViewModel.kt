/*
 * Holds two StateFlows for the settings screens, both starting at Loading. The selected language
 * is read once from preferences in init. The unread message count is fetched on the IO dispatcher,
 * and only when getInAppMessagesUnread is called. signOut waits for the sign-out use case's last
 * emission and then clears stored preferences.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.viewEntity.InAppMessageRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetInAppMessageUnreadUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

/**
 * Serves SuperAppSettingsFragment (unread messages badge, sign out) and GeneralSettingsFragment
 * (the selected language).
 */
class SuperAppSettingsViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val signOutUseCase: SignOutUseCase,
    private val getInAppMessageUnreadUseCase: GetInAppMessageUnreadUseCase
) : ViewModel() {

    /**
     * Success carries a nullable entity, so a successful response without data still yields
     * Success(null).
     */
    private val _unreadMessageCount =
        MutableStateFlow<ScreenViewState<InAppMessageRootViewEntity?>>(ScreenViewState.Loading)
    val unreadMessageCount: StateFlow<ScreenViewState<InAppMessageRootViewEntity?>>
        get() = _unreadMessageCount

    private val _selectedLanguageViewState =
        MutableStateFlow<ScreenViewState<LanguageViewEntity>>(ScreenViewState.Loading)
    val selectedLanguageViewState: StateFlow<ScreenViewState<LanguageViewEntity>>
        get() = _selectedLanguageViewState

    init {
        getSelectedLanguage()
    }

    fun getInAppMessagesUnread() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call resets the state to Loading first. A Resource that is neither Failure nor
            // Success leaves the state at Loading.
            _unreadMessageCount.emit(ScreenViewState.Loading)
            when (val response = getInAppMessageUnreadUseCase.getUnreadMessageCount()) {
                is Resource.Failure -> _unreadMessageCount.emit(ScreenViewState.Error(response.message, response.code))
                is Resource.Success -> _unreadMessageCount.emit(ScreenViewState.Success(response.data))
                else -> {}
            }
        }
    }

    /**
     * Suspends until the sign-out call has answered, then clears the stored login (as the Play
     * settings' SignOutIntent does); the caller then resets the locale and restarts the app.
     */
    suspend fun signOut(): Resource<Boolean>? =
        signOutUseCase.signOut().asFlow().lastOrNull().also { preferenceRepository.clearAll() }

    private fun getSelectedLanguage() {
        // This runs on viewModelScope's default main dispatcher, so the preference reads happen on
        // the main thread, unlike the IO work in getInAppMessagesUnread.
        viewModelScope.launch {
            // The stored language type is converted to a code and matched by langCode against the
            // saved language list. If that list is null or has no match, nothing is emitted and
            // the state stays Loading.
            val selectedCode = langTypeToLangCode(preferenceRepository.language)
            preferenceRepository.languageList?.find { it.langCode == selectedCode }?.let {
                _selectedLanguageViewState.emit(ScreenViewState.Success(it))
            }
        }
    }
}
