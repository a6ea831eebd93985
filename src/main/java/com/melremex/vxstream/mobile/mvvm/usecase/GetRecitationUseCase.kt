/*
 * Loads the Quran recitation list from the prayer repository and converts each recitation into a
 * QuranRecitationViewEntity. Being a singleton, one instance is shared within its injection
 * component.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.viewEntity.toViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetRecitationUseCase @Inject constructor(private val prayRepository: PrayRepository) {

    suspend fun getRecitations(): Resource<List<QuranRecitationViewEntity>> =
        prayRepository.getRecitationList().mapToDataModel {
            // Items are mapped one by one, so order and count are kept, and an empty list stays
            // empty.
            it.map { it.toViewEntity() }
        }
}
