/*
 * Loads the play-latest-contents widget by giving a fetcher and the section factory to the view
 * model's callWidgetType, which runs on the given producer scope with the shared widget map.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import kotlinx.coroutines.channels.ProducerScope

internal class PlayLatestContentsWidgetProducer(
    private val model: SuperAppHomeViewModel,
    private val scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    private val map: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    private val upper: DashboardWidgetViewEntity,
) {
    suspend operator fun invoke() {
        val fetcher = PlayLatestContentsFetcher(model)
        // callWidgetType is called on scope inside with(model), so it resolves with the view model
        // as receiver; the fetcher is built once per invocation.
        with(model) { scope.callWidgetType(
            map,
            upper,
            callFunction = fetcher::invoke,
            mapperFunction = PlayLatestContentsSectionFactory::invoke,
        ) }
    }
}
