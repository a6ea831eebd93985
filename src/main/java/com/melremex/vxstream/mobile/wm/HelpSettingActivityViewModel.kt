/*
 * Turns a LoadHelpSettingEvent into a LoadHelpSettingIntent, which takes no arguments, and any
 * other event into a NothingIntent. Only the view is injected.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.HelpSettingsModel
import com.melremex.vxstream.mobile.model.event.LoadHelpSettingEvent
import com.melremex.vxstream.mobile.model.intent.LoadHelpSettingIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.helps.HelpActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Lists the help centre entries.
 */
@ForActivity
class HelpSettingActivityViewModel @Inject constructor(
    view: HelpActivityView
) : AbstractViewModel<HelpSettingsModel, HelpActivityView>(view) {

    /**
     * Each call returns a new model holding Idle and an empty entry list.
     */
    override fun initState(): HelpSettingsModel = HelpSettingsModel(Idle, emptyList())

    /**
     * A new intent is built for every load event, so repeated loads each get their own intent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadHelpSettingEvent -> LoadHelpSettingIntent()
        else -> NothingIntent<HelpSettingsModel>()
    }
}
