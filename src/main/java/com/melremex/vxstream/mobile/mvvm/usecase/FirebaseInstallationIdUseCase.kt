/*
 * Sends the Firebase installation ID payload through the auth repository and waits synchronously
 * for the reply, despite the method name suggesting a read.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import javax.inject.Inject

class FirebaseInstallationIdUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    fun getFirebaseInstallationId(
        payload: SendFirebaseInstallationIdRequest
    ): Resource<Any> {
        // blockingFirst holds the calling thread until the first Resource arrives, so do not call
        // this from the main thread.
        return authRepository.sendFireBaseIntallationId(payload).blockingFirst()
    }

}
