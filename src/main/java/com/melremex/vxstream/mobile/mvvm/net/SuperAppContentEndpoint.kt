/*
 * Declares the Retrofit calls for dashboard content: the widget list for a group code, the image
 * carousel for an app type, and the latest play contents. Each suspend call returns Retrofit's
 * Response around the common envelope holding a list payload, so callers check the HTTP status and
 * the envelope before reading the list.
 */
package com.melremex.vxstream.mobile.mvvm.net

import com.melremex.vxstream.mobile.mvvm.model.DashboardWidgetResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetImageCarouselResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetPlayLatestContentsResource

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SuperAppContentEndpoint {

    @GET(DASBOARD_WIDGET_LIST)
    suspend fun getDashboardWidgets(@Query(value = "groupCode") groupCode: String)
            : Response<com.melremex.vxstream.common.net.model.Response<List<DashboardWidgetResource>>>

    @GET(DASBOARD_WIDGET_IMAGE_CAROUSEL)
    suspend fun getImageCarousel(@Query(value = "appType") appType: String)
            : Response<com.melremex.vxstream.common.net.model.Response<List<WidgetImageCarouselResource>>>

    @GET(DASBOARD_WIDGET_PLAY_LATEST_CONTENTS)
    suspend fun getPlayLatestContents()
            : Response<com.melremex.vxstream.common.net.model.Response<List<WidgetPlayLatestContentsResource>>>

    /**
     * Slash-prefixed paths resolve from the host root of the base URL.
     */
    companion object {
        private const val DASBOARD_WIDGET_LIST = "/widget/list"
        private const val DASBOARD_WIDGET_IMAGE_CAROUSEL = "/widget/image-carousel"
        private const val DASBOARD_WIDGET_PLAY_LATEST_CONTENTS = "/widget/play-latest-contents"
    }

}
