/*
 * Fetches the family share list from SuperAppAuthRepository and passes a lambda to mapToDataModel
 * that turns the payload into a FamilyShareRootViewEntity through toViewEntity.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.toViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilyShareRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository

import javax.inject.Inject

class GetFamilyShareListUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository
) {

    /**
     * A suspend function, so it must be called from a coroutine, and it returns the mapped
     * Resource directly.
     */
    suspend fun getFamilyShare(): Resource<FamilyShareRootViewEntity> {
        return superAppAuthRepository.getFamilyShareList().mapToDataModel { it.toViewEntity() }
    }

}
