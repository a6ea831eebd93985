/*
 * Submits a one-time-password verification request through the injected auth repository and
 * returns its Boolean resource unchanged, with no checks or mapping of its own.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppAuthRepository

import javax.inject.Inject

class PostVerificationTokenUseCase @Inject constructor(
    private val superAppAuthRepository: SuperAppAuthRepository
) {
    suspend fun postVerificationToken(token: PublicOtpVerificationRequest): Resource<Boolean> =
        superAppAuthRepository.validateOtp(token)
}
