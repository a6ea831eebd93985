/*
 * Declares a view contract with one load-event stream and a render method that takes an
 * AppSettingPickModel.
 */
package com.melremex.vxstream.mobile.view.setting.pick

import com.melremex.vxstream.mobile.model.AppSettingPickModel
import com.melremex.vxstream.mobile.model.event.LoadAppSettingPickEvent

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface AppSettingPickActivityView : View {
    fun bindLoadAppSettingPickEvent(): Observable<LoadAppSettingPickEvent>
    fun render(model: AppSettingPickModel)
}
