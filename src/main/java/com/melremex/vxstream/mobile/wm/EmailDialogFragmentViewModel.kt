/*
 * Maps the e-mail dialog's events to intents across two repositories and the shared active user.
 * UpdateEmailEvent passes its payload on with the auth repository. UpdateEmailViewedEvent needs
 * only the detail repository. RefreshUserForEmailUpdateEvent hands the active user holder and the
 * auth repository to a single intent, and it is the only intent that receives activeUser. All
 * other events map to a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.EmailDialogModel
import com.melremex.vxstream.mobile.model.event.RefreshUserForEmailUpdateEvent
import com.melremex.vxstream.mobile.model.event.UpdateEmailEvent
import com.melremex.vxstream.mobile.model.event.UpdateEmailViewedEvent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.RefreshUseForEmailUpdateIntent
import com.melremex.vxstream.mobile.model.intent.UpdateEmailIntent
import com.melremex.vxstream.mobile.model.intent.ViewUpdateEmailIntent
import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Adds an e-mail address to the account, marks the request as seen and refreshes the user.
 */
@ForFragment
class EmailDialogFragmentViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val detailRepository: DetailRepository,
    private val activeUser: Variable<User>,
    view: EmailDialogFragmentView
) : AbstractViewModel<EmailDialogModel, EmailDialogFragmentView>(view) {

    /**
     * Starts as an Idle model whose second field, a Boolean, is false.
     */
    override fun initState(): EmailDialogModel = EmailDialogModel(Idle, false)

    /**
     * A new intent object is built for each event, so no intent is shared between calls.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is UpdateEmailEvent -> UpdateEmailIntent(authRepository, event.payload)
        is UpdateEmailViewedEvent -> ViewUpdateEmailIntent(detailRepository)
        is RefreshUserForEmailUpdateEvent -> RefreshUseForEmailUpdateIntent(activeUser, authRepository)
        else -> NothingIntent<EmailDialogModel>()
    }
}
