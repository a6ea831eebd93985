/*
 * Joins a family share with a token through SuperAppAuthRepository and returns its Boolean result.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository
import javax.inject.Inject

class JoinFamilyShareUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository,
) {
    suspend fun joinFamilyShare(token: String): Resource<Boolean?> {
        // The identity mapping passes the repository's data through unchanged, including null.
        return superAppAuthRepository.joinFamilyShare(token).mapToDataModel { it }
    }
}
