package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.DashboardWidgetResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetImageCarouselResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetPlayLatestContentsResource

/**
 * The super app's content calls (dashboard widgets and their data), each result wrapped in
 * Resource.
 */
interface SuperAppContentProxy {

    suspend fun getSuperAppDashboardWidgetList(groupCode: String): Resource<List<DashboardWidgetResource>>

    suspend fun getPlayLatestContents(): Resource<List<WidgetPlayLatestContentsResource>>

    suspend fun getImageCarousel(appType: String): Resource<List<WidgetImageCarouselResource>>
}
