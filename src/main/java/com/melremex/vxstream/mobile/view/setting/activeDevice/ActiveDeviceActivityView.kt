/*
 * The view contract the active-device screen implements: a stream of back-navigation clicks, and
 * render for each model.
 */
package com.melremex.vxstream.mobile.view.setting.activeDevice

import com.melremex.vxstream.common.model.ActiveDeviceModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface ActiveDeviceActivityView : View {

    fun bindNavigationBackEvent(): Observable<Boolean>

    fun render(model: ActiveDeviceModel)
}
