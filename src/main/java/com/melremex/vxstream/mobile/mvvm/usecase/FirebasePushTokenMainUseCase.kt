/*
 * Sends the Firebase push token through the auth repository and hands callers the outcome as an
 * RxJava Flowable.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class FirebasePushTokenMainUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    fun sendFirebasePushToken(payload: SendFirebasePushTokenRequest): Flowable<Resource<Any>> {
        // The conversion to a Flowable uses the LATEST strategy, so a slow subscriber drops older
        // Resources and gets only the newest one.
        return authRepository.sendFireBasePushToken(payload).toFlowable(BackpressureStrategy.LATEST)
    }
}
