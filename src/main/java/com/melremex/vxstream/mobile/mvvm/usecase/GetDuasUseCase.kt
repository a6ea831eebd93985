/*
 * Fetches the dua chapters for one category from PrayRepository and converts them into a
 * DuaChaptersViewEntity inside the Resource wrapper through mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.viewEntity.DuaChaptersViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDuasUseCase @Inject constructor(
    private val prayRepository: PrayRepository
) {
    /**
     * The categoryId goes to the repository unchanged. This use case does not check its range.
     */
    suspend fun getDuaList(categoryId: Int): Resource<DuaChaptersViewEntity> {
        return prayRepository.getDuaList(categoryId).mapToDataModel {
            it.toDuaChaptersViewEntity()
        }
    }
}
