/*
 * View contract for the location info screen: back-navigation clicks as a stream, and rendering of
 * a LocationInfoModel.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo

import com.melremex.vxstream.mobile.model.LocationInfoModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface LocationInfoActivityView : View {
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun render(model: LocationInfoModel)
}
