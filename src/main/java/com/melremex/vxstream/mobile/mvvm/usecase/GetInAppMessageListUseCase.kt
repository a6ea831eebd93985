/*
 * Requests one page of in-app messages from NotifyRepository and converts the payload with
 * toInAppMessageRootViewEntity inside mapToDataModel, so callers get a Resource of
 * InAppMessageRootViewEntity.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.toInAppMessageRootViewEntity
import com.melremex.vxstream.common.model.viewEntity.InAppMessageRootViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.NotifyRepository

import javax.inject.Inject

class GetInAppMessageListUseCase @Inject constructor(
    val notifyRepository: NotifyRepository
) {
    /**
     * Both page and onlyCount pass unchanged to getInAppMessages.
     */
    suspend fun getInAppMessageList(page: Int, onlyCount: Boolean): Resource<InAppMessageRootViewEntity> = notifyRepository.getInAppMessages(page, onlyCount).mapToDataModel { it.toInAppMessageRootViewEntity() }
}
