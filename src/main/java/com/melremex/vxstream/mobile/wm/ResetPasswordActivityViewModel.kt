/*
 * Turns a ResetPasswordEvent into a ResetPasswordIntent with the event's payload and the injected
 * auth repository. Any other event gives a NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.ResetPasswordModel
import com.melremex.vxstream.mobile.model.event.ResetPasswordEvent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.ResetPasswordIntent
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Sets the new password with the verification token.
 */
@ForActivity
class ResetPasswordActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: ResetPasswordActivityView
) : AbstractViewModel<ResetPasswordModel, ResetPasswordActivityView>(view) {

    /**
     * Each call returns a new model with Idle and an empty string.
     */
    override fun initState(): ResetPasswordModel = ResetPasswordModel(Idle, "")

    /**
     * The payload is passed on unchanged; this method does no checking of it. Unmatched events
     * give a NothingIntent of ResetPasswordModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is ResetPasswordEvent -> ResetPasswordIntent(event.payload, authRepository)
        else -> NothingIntent<ResetPasswordModel>()
    }
}
