/*
 * Fetches the latest play contents by delegating to the use case held by the home view model,
 * returning its Resource result unchanged.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity

internal class PlayLatestContentsFetcher(
    private val model: SuperAppHomeViewModel,
) {
    suspend operator fun invoke(): Resource<List<WidgetPlayLatestItemViewEntity>> {
        return model.getPlayLatestContentsUseCase.getPlayLatestContents()
    }
}
