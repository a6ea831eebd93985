/*
 * Adapts the view model's client apps use case into a parameterless suspend function.
 * FavouritesSectionCollector passes it to callWidgetType as the fetch step.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.common.model.viewEntity.ClientAppsViewEntity
import com.melremex.vxstream.common.net.model.Resource

class FavouritesFetcher(private val model: SuperAppHomeViewModel) : suspend () -> Resource<ClientAppsViewEntity> {
    override suspend operator fun invoke(): Resource<ClientAppsViewEntity> = model.getClientAppsUseCase.getFavourites()
}
