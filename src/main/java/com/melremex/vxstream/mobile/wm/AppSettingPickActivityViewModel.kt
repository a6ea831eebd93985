/*
 * Backs the settings pick screen without any repository: the initial model is Idle with an empty
 * list, and LoadAppSettingPickEvent passes its payload straight into LoadAppSettingPickIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.AppSettingPickModel
import com.melremex.vxstream.mobile.model.event.LoadAppSettingPickEvent
import com.melremex.vxstream.mobile.model.intent.LoadAppSettingPickIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class AppSettingPickActivityViewModel  @Inject constructor(
    view: AppSettingPickActivityView
) : AbstractViewModel<AppSettingPickModel, AppSettingPickActivityView>(view) {

    override fun initState(): AppSettingPickModel {
        return AppSettingPickModel(
            state = Idle,
            data = emptyList()
        )
    }

    /**
     * The payload comes from the event itself, so what the screen receives depends entirely on
     * what the sender put in it. Any other event yields a NothingIntent typed to
     * AppSettingPickModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadAppSettingPickEvent -> LoadAppSettingPickIntent(event.payload)
            else -> NothingIntent<AppSettingPickModel>()
        }
    }
}
