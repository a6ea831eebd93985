/*
 * Adapts a collector of section collections so it can receive widget-to-section maps, handing each
 * map's values on to the wrapped collector.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class HandleSuccessResponseInlinedMapCollector<T>(private val unsafeFlow: FlowCollector<Collection<WidgetSectionViewEntity>>): FlowCollector<T> {
    // Forwards only the sections of each widget map, keeping their insertion order.
    override suspend fun emit(value: T) {
        // The value is cast before its values are read, so T must be a LinkedHashMap at run time.
        return unsafeFlow.emit((value as LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity>).values)
    }
}
