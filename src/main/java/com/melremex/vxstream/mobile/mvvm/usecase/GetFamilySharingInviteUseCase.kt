/*
 * Fetches the family sharing invite from SuperAppAuthRepository and maps its payload to a
 * FamilyShareInviteViewEntity with toViewEntity inside mapToDataModel, keeping the Resource type.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.toViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilyShareInviteViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository

import javax.inject.Inject

class GetFamilySharingInviteUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository
) {

    /**
     * Takes no parameters, so every call makes the same repository request.
     */
    suspend fun getFamilySharingInvite(): Resource<FamilyShareInviteViewEntity> {
        return superAppAuthRepository.getinviteFamilySharing().mapToDataModel { it.toViewEntity() }
    }

}
