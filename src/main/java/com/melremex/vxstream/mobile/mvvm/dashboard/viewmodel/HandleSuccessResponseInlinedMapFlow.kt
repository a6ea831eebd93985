/*
 * Presents a flow of widget-to-section maps as a flow of section collections, doing the mapping
 * only when someone collects.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class HandleSuccessResponseInlinedMapFlow(private val unsafeTransformInlined: Flow<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity>>): Flow<Collection<WidgetSectionViewEntity>> {
	override suspend fun collect(collector: FlowCollector<Collection<WidgetSectionViewEntity>>) {
		// Each collect call collects the upstream again through a fresh wrapping collector, so
		// every map emitted reaches the caller as its values.
		return unsafeTransformInlined.collect(HandleSuccessResponseInlinedMapCollector(collector))
	}
}
