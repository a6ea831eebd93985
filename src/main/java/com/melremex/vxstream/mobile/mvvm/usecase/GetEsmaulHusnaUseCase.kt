/*
 * Loads the Esmaul Husna list from PrayRepository and converts it into an
 * EsmaulHusnaRootViewEntity, keeping the Resource wrapper through mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.toViewEntity
import com.melremex.pray.model.viewEntity.EsmaulHusnaRootViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject

class GetEsmaulHusnaUseCase @Inject constructor(
    val prayRepository: PrayRepository
) {
    suspend fun getEsmaulHusna(): Resource<EsmaulHusnaRootViewEntity> {
        return prayRepository.getEsmaulHusnas().mapToDataModel {
            // This toViewEntity has the same name as the one used for dua categories. Kotlin picks
            // the overload from the type of the repository item.
            it.toViewEntity()
        }
    }
}
