/*
 * Asks NotifyRepository for the unread message count and reshapes the response through
 * mapToDataModel with toInAppMessageRootViewEntity, the same mapping the list use case applies, so
 * both return InAppMessageRootViewEntity.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.toInAppMessageRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.InAppMessageRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.NotifyRepository

import javax.inject.Inject

class GetInAppMessageUnreadUseCase @Inject constructor(
    val notifyRepository: NotifyRepository
) {
    suspend fun getUnreadMessageCount(): Resource<InAppMessageRootViewEntity> = notifyRepository.getUnreadMessageCount().mapToDataModel { it.toInAppMessageRootViewEntity() }
}
