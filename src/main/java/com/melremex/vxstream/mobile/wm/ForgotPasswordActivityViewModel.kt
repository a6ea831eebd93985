/*
 * Maps the forgot-password screen's events to intents. A ForgotPasswordEvent's payload goes to a
 * ForgotPasswordIntent together with the auth repository, and a LoadCountriesEvent gets only the
 * util repository. Both repositories are injected once and shared by every intent built here,
 * while the view goes straight to the AbstractViewModel base.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.ForgotPasswordViewEntity
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.model.ForgotPasswordModel
import com.melremex.vxstream.mobile.model.event.ForgotPasswordEvent
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.intent.ForgotPasswordIntent
import com.melremex.vxstream.mobile.model.intent.LoadCountriesForgotPasswordIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Asks for a password reset code; also loads the countries for a phone number.
 */
@ForActivity
class ForgotPasswordActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val utilRepository: UtilRepository,
    view: ForgotPasswordActivityView
) : AbstractViewModel<ForgotPasswordModel, ForgotPasswordActivityView>(view) {

    /**
     * Each call builds a new model: Idle, the EMPTY view entity and an empty country list.
     */
    override fun initState(): ForgotPasswordModel = ForgotPasswordModel(Idle, ForgotPasswordViewEntity.EMPTY, emptyList())

    /**
     * Only the two event types above create work. Any other event falls to a NothingIntent typed
     * to ForgotPasswordModel, so the result always matches this view model's model type.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is ForgotPasswordEvent -> ForgotPasswordIntent(event.payload, authRepository)
        is LoadCountriesEvent -> LoadCountriesForgotPasswordIntent(utilRepository)
        else -> NothingIntent<ForgotPasswordModel>()
    }
}
