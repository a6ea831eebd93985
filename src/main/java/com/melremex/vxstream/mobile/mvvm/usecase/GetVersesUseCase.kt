/*
 * Fetches Quran verses by juz, surah or page through PrayRepository and converts the response
 * using settings held in preferences. The response's recitation is saved as the selected one, and
 * the transliteration flag and bookmarks are read at mapping time.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.toViewEntity
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetVersesUseCase @Inject constructor(
    private val prayRepository: PrayRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * Every filter defaults to null; a null langCode is sent as an empty string.
     */
    suspend fun getVersesById(
        juzNo: Int? = null,
        suraId: Int? = null,
        pageNo: Int? = null,
        langCode: String? = null,
        recitationId: Int? = null
    ): Resource<QuranVerseListRootResource> {
        return prayRepository.getVersesById(
            juzNo = juzNo,
            suraId= suraId,
            pageNo = pageNo,
            langCode = langCode.orEmpty(),
            recitationId = recitationId,
        ).mapToDataModel {
            // Runs before conversion and overwrites the saved selection with null when the
            // response has no recitation.
            preferenceRepository.selectedRecitationId = it.recitation?.id
            it.toViewEntity(
                isEnableTransliteration = preferenceRepository.quranTransliterationEnabled,
                bookmarkIds = preferenceRepository.bookmarkedList
            )
        }
    }
}
