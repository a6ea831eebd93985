/*
 * Calls NotifyRepository.getReadMessage for a message id and hands the Boolean result to
 * mapToDataModel with an identity lambda, so the value itself is not transformed.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.NotifyRepository

import javax.inject.Inject

class GetInAppMessageReadUseCase @Inject constructor(
    val notifyRepository: NotifyRepository
) {
    suspend fun getReadMessage(messageId: Int): Resource<Boolean> = notifyRepository.getReadMessage(messageId).mapToDataModel { it }
}
