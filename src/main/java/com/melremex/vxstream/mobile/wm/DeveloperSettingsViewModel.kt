/*
 * Turns developer-settings events into intents for an activity-scoped view model over the
 * preference repository. toIntent acts only on LoadDeveloperSettingsEvent, giving it a
 * LoadDeveloperSettingsIntent that carries the repository. Every other event maps to a
 * NothingIntent typed for the same model.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.DeveloperSettingsModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.event.LoadDeveloperSettingsEvent
import com.melremex.vxstream.mobile.model.intent.LoadDeveloperSettingsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Lists the developer settings kept in the preferences.
 */
@ForActivity
class DeveloperSettingsViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    view: DeveloperSettingsActivityView
) : AbstractViewModel<DeveloperSettingsModel, DeveloperSettingsActivityView>(view) {

    /**
     * Returns a new Idle model with an empty settings list on each call.
     */
    override fun initState(): DeveloperSettingsModel = DeveloperSettingsModel(Idle, emptyList())

    /**
     * The else branch is needed because Event is an open type, so the when must still give an
     * intent for unknown events.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadDeveloperSettingsEvent -> LoadDeveloperSettingsIntent(preferenceRepository)
        else -> NothingIntent<DeveloperSettingsModel>()
    }
}
