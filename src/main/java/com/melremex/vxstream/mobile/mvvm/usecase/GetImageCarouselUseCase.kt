/*
 * Fetches the image carousel for an app type from SuperAppRepository and converts the payload into
 * a list of WidgetImageCarouselItemViewEntity items.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import com.melremex.vxstream.mobile.mvvm.model.toWidgetImageCarouselViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselItemViewEntity
import com.melremex.vxstream.mobile.mvvm.repo.SuperAppRepository

import javax.inject.Inject

class GetImageCarouselUseCase @Inject constructor(val superAppRepository: SuperAppRepository) {

    /**
     * appType is forwarded to the repository as-is. The converted list is returned directly, with
     * no root wrapper entity.
     */
    suspend fun getImageCarousel(appType: String): Resource<List<WidgetImageCarouselItemViewEntity>> {
        return superAppRepository.getImageCarousel(appType).mapToDataModel {
            it.toWidgetImageCarouselViewEntity()
        }
    }
}
