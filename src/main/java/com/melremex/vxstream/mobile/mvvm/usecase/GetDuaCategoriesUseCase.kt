/*
 * Fetches the dua categories from PrayRepository and converts the result into a
 * DuasCategoryRootViewEntity, keeping it inside the Resource wrapper through mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.toViewEntity
import com.melremex.pray.model.viewEntity.DuasCategoryRootViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject

class GetDuaCategoriesUseCase @Inject constructor(
    val prayRepository: PrayRepository
) {
    suspend fun getDuaCategories(): Resource<DuasCategoryRootViewEntity> {
        return prayRepository.getDuaCategories().mapToDataModel {
            // The imported toViewEntity extension is resolved by the type of the repository item.
            it.toViewEntity()
        }
    }
}
