/*
 * Turns a LoadAvatarListEvent into a LoadAvatarListIntent with the event's profile type and the
 * injected auth repository. Any other event gives a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.SelectAvatarModel
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.event.LoadAvatarListEvent
import com.melremex.vxstream.mobile.model.intent.LoadAvatarListIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the avatars offered for a profile type.
 */
@ForActivity
class SelectAvatarActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: SelectAvatarActivityView
) : AbstractViewModel<SelectAvatarModel, SelectAvatarActivityView>(view) {

    /**
     * Each call returns a new model with Idle and an empty avatar list.
     */
    override fun initState(): SelectAvatarModel = SelectAvatarModel(Idle, emptyList())

    /**
     * The profile type is passed unchanged, so which avatars come back depends only on the event.
     * Unmatched events give a NothingIntent of SelectAvatarModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadAvatarListEvent -> LoadAvatarListIntent(event.profileType, authRepository)
        else -> NothingIntent<SelectAvatarModel>()
    }
}
