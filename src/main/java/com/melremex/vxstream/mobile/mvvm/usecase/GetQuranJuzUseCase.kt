/*
 * Loads the Quran juz list from the prayer repository and converts the response into one
 * QuranJuzRootViewEntity, which the caller receives inside a Resource.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.toViewEntity
import com.melremex.pray.model.viewEntity.QuranJuzRootViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject

class GetQuranJuzUseCase @Inject constructor(val prayRepository: PrayRepository) {
    suspend fun getQuranJuz(): Resource<QuranJuzRootViewEntity> {
        return prayRepository.getJuzList().mapToDataModel {
            // The entire juz list becomes a single root entity rather than one entity per juz.
            it.toViewEntity()
        }
    }
}
