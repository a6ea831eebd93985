/*
 * Adapts the view model's image carousel use case into a parameterless suspend function. The view
 * model's widgetType is read on every invocation, so a later change to it affects the next fetch.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselItemViewEntity

class ImageCarouselFetcher(private val model: SuperAppHomeViewModel) :
    suspend () -> Resource<List<WidgetImageCarouselItemViewEntity>> {
    override suspend operator fun invoke(): Resource<List<WidgetImageCarouselItemViewEntity>> =
        model.getImageCarouselUseCase.getImageCarousel(model.widgetType)
}
