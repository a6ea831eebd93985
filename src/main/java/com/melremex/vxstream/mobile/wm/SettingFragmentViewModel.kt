/*
 * Maps the settings fragment's events to intents. Building the menu passes the active user and
 * profile holders, the config manager and the event's tablet flag. Loading profiles uses only the
 * auth repository. The menu branch and the profile branch share none of the injected dependencies.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.model.SettingModel
import com.melremex.vxstream.mobile.model.event.LoadProfileListEvent
import com.melremex.vxstream.mobile.model.event.LoadSettingsEvent
import com.melremex.vxstream.mobile.model.intent.LoadProfileListSettingsIntent
import com.melremex.vxstream.mobile.model.intent.LoadSettingsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.SettingFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Builds the Play settings menu for the active user and loads the profiles.
 */
@ForFragment
class SettingFragmentViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val configManager: ConfigManager,
    view: SettingFragmentView
) : AbstractViewModel<SettingModel, SettingFragmentView>(view) {

    /**
     * Each call returns a new model with Idle, an empty menu list and ProfileListEntity.EMPTY.
     */
    override fun initState(): SettingModel = SettingModel(Idle, emptyList(), ProfileListEntity.EMPTY)

    /**
     * LoadProfileListEvent leads here to LoadProfileListSettingsIntent, so the same event type
     * gives a settings-specific intent in this view model. The isTablet flag comes from each event
     * rather than being stored here. Unmatched events give a NothingIntent of SettingModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSettingsEvent -> LoadSettingsIntent(activeUser, activeProfile, configManager, event.isTablet)
        is LoadProfileListEvent -> LoadProfileListSettingsIntent(authRepository)
        else -> NothingIntent<SettingModel>()
    }
}
