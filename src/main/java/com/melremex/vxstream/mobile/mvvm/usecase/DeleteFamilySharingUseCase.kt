/*
 * Forwards a family-sharing member deletion to the auth repository and returns its Resource result
 * unchanged, so callers must run it in a coroutine.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository
import javax.inject.Inject

class DeleteFamilySharingUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository
) {
    suspend fun deleteFamilySharingMember(memberId: Int): Resource<Boolean> {
        return superAppAuthRepository.deleteFamilySharingMember(memberId = memberId)
    }
}
