/*
 * Turns a LoadProfileListEvent into a LoadProfileListIntent with the injected auth repository, and
 * any other event into a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.ProfileListModel
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.event.LoadProfileListEvent
import com.melremex.vxstream.mobile.model.intent.LoadProfileListIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.profile.ProfileListActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the profiles of the account.
 */
@ForActivity
class ProfileListActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: ProfileListActivityView
) : AbstractViewModel<ProfileListModel, ProfileListActivityView>(view) {

    /**
     * Each call returns a new model with Idle and ProfileListEntity.EMPTY.
     */
    override fun initState(): ProfileListModel = ProfileListModel(Idle, ProfileListEntity.EMPTY)

    /**
     * The event carries nothing that is read here, so each load event gets an intent built only
     * from the repository.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadProfileListEvent -> LoadProfileListIntent(authRepository)
        else -> NothingIntent<ProfileListModel>()
    }
}
