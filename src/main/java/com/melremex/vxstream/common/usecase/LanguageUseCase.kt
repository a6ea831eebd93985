/*
 * Picks the active language, makes sure LanguageHelper holds its translations, and saves a
 * profile's language change. getLanguages tries to get the remote language list first and falls
 * back to the list cached in preferences. It then resolves a language code and either loads stored
 * translations or downloads new ones through fetchTranslationData. A download is saved both in
 * memory and in persistent storage before LanguageHelper is initialized. The cached list in
 * preferences is overwritten at the end of every getLanguages call, so each call compares versions
 * against the list saved by the previous one.
 */
package com.melremex.vxstream.common.usecase

import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.toLanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.LanguageTranslationsInMemoryRepository
import com.melremex.vxstream.common.repo.LanguageTranslationsPersistRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageUseCase @Inject constructor(
    private val superAppRepository: DetailRepository,
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository,
    private val languageTranslationsInMemoryDataSource: LanguageTranslationsInMemoryRepository,
    private val languageTranslationsPersistDataSource: LanguageTranslationsPersistRepository,
    private val activeUser: Variable<User>
) {

    suspend fun getLanguages(): Resource<List<LanguageViewEntity>> {
        val languageListResult =
            superAppRepository.getLanguages().mapToDataModel { it.toLanguageViewEntity() }

        // When the remote call fails, the cached list may be null. Then no languageObj is found,
        // and only stored translations for langCode are applied.
        val languageList = when (languageListResult) {
            is Resource.Success -> languageListResult.data
            else -> preferenceRepository.languageList
        }

        // The code comes from the first of these that is set: the first profile's langCode, the
        // stored language type unless it is -1, or the device locale's language.
        var langCode =
            activeUser.value.userProfiles?.firstOrNull()?.langCode ?: preferenceRepository.language
                .takeIf { it != -1 }?.let(::langTypeToLangCode) ?: Locale.getDefault().language
        // Locale may report the legacy code "in" for Indonesian
        if (langCode == "in") langCode = "id"

        val languageObj = languageList?.find { it.langCode == langCode }

        val preferenceLanguageVersion = preferenceRepository.languageList?.find {
            it.langCode == languageObj?.langCode
        }?.version

        // With no cached entry, this takes the current list's version. The two versions are then
        // equal, so stored translations are reused if any exist.
        val preferenceActiveLanguageVersion =
            preferenceLanguageVersion ?: languageList?.find { it.langCode == langCode }?.version
        val remoteActiveLanguageVersion = languageList?.find { it.langCode == langCode }?.version
        // The trailing elvis runs when langCode is missing from the list or the list is null. If
        // the versions differ and the remote version is null, nothing is loaded.
        languageObj?.apply {
            // Stored translations are reused only when their version matches the remote one
            if (preferenceActiveLanguageVersion == remoteActiveLanguageVersion &&
                isTranslationDataAvailable(langCode)
            ) {
                localTranslateList(langCode)
            } else if (remoteActiveLanguageVersion != null) {
                fetchTranslationData(
                    translationUrl,
                    langCode,
                    remoteActiveLanguageVersion
                )
            }
        } ?: localTranslateList(langCode)

        preferenceRepository.languageList = languageList
        // The original result is returned, so a failure is reported even though the cached list
        // was used.
        return languageListResult
    }

    private fun localTranslateList(languageCode: String) {
        // Without stored translations, LanguageHelper keeps its current state.
        languageTranslationsPersistDataSource.getTranslations(languageCode)?.apply {
            LanguageHelper.initialize(this)
        }
    }

    suspend fun fetchTranslationData(
        translationUrl: String,
        languageCode: String,
        newVersion: String
    ) {
        // Any non-Success result is ignored. The previous translations and stored version stay in
        // place.
        when (val languageObject = superAppRepository.getTranslationData(translationUrl)) {
            is Resource.Success -> {
                languageObject.data?.also {
                    languageTranslationsInMemoryDataSource.saveTranslations(languageCode, it)
                }
                languageObject.data?.also { data ->
                    languageTranslationsPersistDataSource.saveTranslations(
                        languageCode,
                        newVersion,
                        data
                    )
                }

                languageObject.data?.also {
                    LanguageHelper.initialize(it)
                }
            }
            else -> {}
        }
    }

    private fun isTranslationDataAvailable(languageCode: String) =
        languageTranslationsPersistDataSource.getTranslations(languageCode)?.isNotEmpty() == true

    /**
     * blockingFirst blocks the calling thread until editProfile emits. A null profileId is sent as
     * -1.
     */
    fun editLanguage(profile: Profile): Resource<Profile> =
        authRepository.editProfile(profile.profileId ?: -1, profile)
            .blockingFirst().mapToDataModel { returned ->
                preferenceRepository.language = langCodeToLangType(returned.langCode.orEmpty())
                preferenceRepository.selectedProfile = profile
                // Only the profile with a matching profileId gets the requested langCode. The
                // others are copied unchanged.
                activeUser.value = activeUser.value.copy(
                    userProfiles = activeUser.value.userProfiles?.map { p ->
                        if (p.profileId == profile.profileId) {
                            p.copy(langCode = profile.langCode)
                        } else p
                    }
                )
                returned
            }
}
