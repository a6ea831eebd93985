/*
 * Declares the view contract: a stream of back-navigation clicks and a render entry point for
 * DeveloperSettingsModel states.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings

import com.melremex.vxstream.common.model.DeveloperSettingsModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface DeveloperSettingsActivityView : View {
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun render(model: DeveloperSettingsModel)
}
