/*
 * Builds a play-latest-contents dashboard section from fetched items and their widget, copying the
 * widget's id, title and type into the view entity.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestContentsViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

internal object PlayLatestContentsSectionFactory {
    /**
     * The widget id as a string serves both inside the view entity and as the section's own key,
     * so a widget with id 7 yields "7" in both places.
     */
    operator fun invoke(
        responseData: List<WidgetPlayLatestItemViewEntity>,
        upper: DashboardWidgetViewEntity,
    ): WidgetSectionViewEntity = WidgetSectionViewEntity.WidgetPlayLatestContentsSection(
        WidgetPlayLatestContentsViewEntity(
            upper.id.toString(),
            upper.title,
            responseData,
            true,
            upper.widgetType,
        ),
        upper.id.toString(),
    )
}
