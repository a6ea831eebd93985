/*
 * Validates a family-share token through the auth repository and turns the returned payload into a
 * view entity for the caller.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.viewEntity.FamilyShareValidateViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository

import javax.inject.Inject

class ValidateFamilyShareTokenUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository
) {
    /**
     * mapToDataModel applies toViewEntity to the wrapped data, and that helper decides what
     * happens to error or empty resources.
     */
    suspend fun validateFamilyShareToken(token: String): Resource<FamilyShareValidateViewEntity> =
        superAppAuthRepository.validateFamilyShareToken(token).mapToDataModel { it.toViewEntity() }
}
