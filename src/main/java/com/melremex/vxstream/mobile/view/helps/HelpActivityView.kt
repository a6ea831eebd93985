/*
 * Defines the help screen's view contract: it exposes a stream of help-setting load events and
 * renders a HelpSettingsModel.
 */
package com.melremex.vxstream.mobile.view.helps

import com.melremex.vxstream.mobile.model.HelpSettingsModel
import com.melremex.vxstream.mobile.model.event.LoadHelpSettingEvent

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface HelpActivityView : View {
    fun bindLoadHelpsSettingEvent(): Observable<LoadHelpSettingEvent>
    fun render(model: HelpSettingsModel)
}
