/*
 * Loads a single in-app message by id from NotifyRepository and maps the result into a Resource of
 * InAppMessageViewEntity with mapToDataModel.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.common.repo.NotifyRepository

import javax.inject.Inject

class GetInAppMessageDetailUseCase @Inject constructor(
    val notifyRepository: NotifyRepository
) {

    /**
     * Each nullable entity field falls back positionally: id to 0, strings to empty, isRead to
     * false; the final two arguments are fixed at null and false.
     */
    suspend fun getInAppMessageDetail(id : Int): Resource<InAppMessageViewEntity> = notifyRepository.getInAppMessageDetail(id).mapToDataModel { entity ->
        InAppMessageViewEntity(entity.id ?: 0,
            entity.createdDate ?: "",
            entity.title ?: "",
            entity.description ?: "",
            entity.buttonText ?: "",
            entity.bigImage?: "",
            entity.status ?: "",
            entity.smallImage?: "",
            entity.routeUrl ?: "",
            entity.isRead ?: false,
            entity.expirationDate ?: "",
            null,
            false
        )
    }
}
