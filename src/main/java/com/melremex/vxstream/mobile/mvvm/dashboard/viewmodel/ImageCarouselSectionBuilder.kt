/*
 * Turns the carousel items fetched for a widget into an image carousel section, or returns null
 * when the list is empty. It asks the view model for subscription status during mapping, so the
 * same input can give different results.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselItemViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

class ImageCarouselSectionBuilder(private val model: SuperAppHomeViewModel) :
    (List<WidgetImageCarouselItemViewEntity>, DashboardWidgetViewEntity) -> WidgetSectionViewEntity? {

    override operator fun invoke(
        responseData: List<WidgetImageCarouselItemViewEntity>,
        upper: DashboardWidgetViewEntity
    ): WidgetSectionViewEntity? {
        // An empty response gives null rather than an empty carousel. This also keeps first()
        // below from throwing.
        return if (responseData.isNotEmpty()) {
            // Making a mutable copy leaves responseData unchanged while the extra item is
            // appended.
            val carouselItems = responseData.toMutableList()
            // Without an active subscription, a copy of the first item with isAd set is
            // appended at the end. For example, 3 items become 4.
            if (!model.validation.checkHasActiveSubscription()) {
                responseData.first().copy(isAd = true)
                    .let { carouselItems.add(it) }
            }

            // The section and its inner entity both carry the widget id as a string. The carousel
            // type comes from the widget, not from the items.
            WidgetSectionViewEntity.WidgetImageCarouselSection(
                WidgetImageCarouselViewEntity(
                    id = upper.id.toString(),
                    items = carouselItems,
                    type = upper.widgetType
                ), id = upper.id.toString()
            )
        } else
            null

    }
}
