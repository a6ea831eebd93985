/*
 * Declares the view contract for the app settings screen: it renders an AppSettingModel and
 * exposes load-setting events as an Observable.
 */
package com.melremex.vxstream.mobile.view.setting.app

import com.melremex.vxstream.mobile.model.AppSettingModel
import com.melremex.vxstream.mobile.model.event.LoadAppSettingEvent

import io.reactivex.Observable

interface AppSettingActivityView : org.fs.architecture.mvi.common.View {

    fun render(model: AppSettingModel)
    fun bindLoadAppSettingEvent() : Observable<LoadAppSettingEvent>
}
