/*
 * Maps the verification screen's events to intents backed by AuthRepository. They cover checking a
 * code after sign up, checking a code in the other verification flow, and asking for the code
 * again. Each intent receives the event payload plus the shared repository, which is the only
 * field the view model keeps.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.VerificationModel
import com.melremex.vxstream.mobile.model.event.SendAgainEvent
import com.melremex.vxstream.mobile.model.event.VerificationEvent
import com.melremex.vxstream.mobile.model.event.VerificationSignUpEvent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.SendAgainIntent
import com.melremex.vxstream.mobile.model.intent.VerificationIntent
import com.melremex.vxstream.mobile.model.intent.VerificationSignUpIntent
import com.melremex.vxstream.mobile.view.verify.VerificationActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Checks the one-time code after sign up or for a forgotten password, and asks for a new code.
 */
@ForActivity
class VerificationActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: VerificationActivityView
) : AbstractViewModel<VerificationModel, VerificationActivityView>(view) {

    /**
     * Idle with Token.EMPTY as data.
     */
    override fun initState(): VerificationModel = VerificationModel(Idle, Token.EMPTY)

    /**
     * VerificationSignUpEvent is tested before VerificationEvent. If one type extended the other,
     * the more specific branch would have to stay first.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is VerificationSignUpEvent -> VerificationSignUpIntent(event.payload, authRepository)
        is VerificationEvent -> VerificationIntent(event.payload, authRepository)
        is SendAgainEvent -> SendAgainIntent(event.payload, authRepository)
        else -> NothingIntent<VerificationModel>()
    }
}
