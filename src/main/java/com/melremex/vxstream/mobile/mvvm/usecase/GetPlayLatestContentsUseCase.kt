/*
 * Fetches the latest play contents from the super-app repository and converts the fetched payload
 * into a list of widget view entities, which the caller receives inside a Resource.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.model.toWidgetPlayLatestContentsViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppRepository
import javax.inject.Inject

class GetPlayLatestContentsUseCase @Inject constructor(
    val superAppRepository: SuperAppRepository
) {
    suspend fun getPlayLatestContents(): Resource<List<WidgetPlayLatestItemViewEntity>> {
        return superAppRepository.getPlayLatestContents().mapToDataModel {
            // The whole payload goes through toWidgetPlayLatestContentsViewEntity at once, and
            // that call produces the list.
            it.toWidgetPlayLatestContentsViewEntity()
        }
    }
}
