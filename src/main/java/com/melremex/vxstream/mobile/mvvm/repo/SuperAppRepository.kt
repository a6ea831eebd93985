/*
 * Declares suspend lookups for dashboard widgets by group code, the latest play contents and an
 * image carousel by app type. Each lookup returns a list wrapped in a Resource, which carries
 * either the list or a failure.
 */
package com.melremex.vxstream.mobile.mvvm.repo

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.DashboardWidgetResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetImageCarouselResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetPlayLatestContentsResource

interface SuperAppRepository {
    suspend fun getWidgetList(groupCode: String): Resource<List<DashboardWidgetResource>>
    suspend fun getPlayLatestContents(): Resource<List<WidgetPlayLatestContentsResource>>
    suspend fun getImageCarousel(appType: String): Resource<List<WidgetImageCarouselResource>>
}
