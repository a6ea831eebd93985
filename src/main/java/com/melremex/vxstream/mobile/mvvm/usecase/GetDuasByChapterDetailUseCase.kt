/*
 * Fetches the duas of one chapter from PrayRepository and converts them into a
 * DuaChaptersRootViewEntity, keeping the Resource wrapper through mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.toDuasByChapterViewEntity
import com.melremex.pray.model.viewEntity.DuaChaptersRootViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject

class GetDuasByChapterDetailUseCase @Inject constructor(
    private val prayRepository: PrayRepository
) {
    /**
     * Both ids go to getDuaListByChapter unchanged. Callers that pass no duaId send null.
     */
    suspend fun getDuasByChapterDetail(
        chapterId: Int,
        duaId: Int? = null
    ): Resource<DuaChaptersRootViewEntity> {
        return prayRepository.getDuaListByChapter(chapterId, duaId).mapToDataModel {
            it.toDuasByChapterViewEntity()
        }
    }
}
