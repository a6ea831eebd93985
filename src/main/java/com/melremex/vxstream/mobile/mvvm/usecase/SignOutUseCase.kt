/*
 * Exposes sign-out as a Flowable by converting the repository's sign-out stream; LATEST
 * backpressure keeps only the newest pending result for a slow subscriber.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class SignOutUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    fun signOut(): Flowable<Resource<Boolean>> =
        authRepository.signOut().toFlowable(BackpressureStrategy.LATEST)
}
