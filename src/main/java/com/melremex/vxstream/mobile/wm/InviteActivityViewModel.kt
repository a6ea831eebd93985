/*
 * Builds an InviteFriendPageIntent with the injected auth repository for each
 * LoadInviteFriendPageEvent, and a NothingIntent for any other event.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.InviteModel
import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.event.LoadInviteFriendPageEvent
import com.melremex.vxstream.mobile.model.intent.InviteFriendPageIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the invitation page with its share links.
 */
@ForActivity
class InviteActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: InviteActivityView
) : AbstractViewModel<InviteModel, InviteActivityView>(view) {

    /**
     * Each call returns a new model with Idle and InviteEntiity.EMPTY.
     */
    override fun initState(): InviteModel = InviteModel(Idle, InviteEntiity.EMPTY)

    /**
     * The load event's data is not read; the intent gets only the repository, so every load event
     * produces the same kind of request.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadInviteFriendPageEvent -> InviteFriendPageIntent(authRepository)
        else -> NothingIntent<InviteModel>()
    }
}
