/*
 * Turns sign-up screen events into intents. Plain registration and Google or Facebook sign-up go
 * through AuthRepository, and the country list goes through UtilRepository. Each intent captures
 * the event's payload together with the repository it needs. Apart from the two repositories, the
 * view model holds no fields of its own.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.model.SignUpModel
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithFacebookEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithGoogleEvent
import com.melremex.vxstream.mobile.model.event.SignUpEvent
import com.melremex.vxstream.mobile.model.intent.LoadCountriesSignUpIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.SignUpIntent
import com.melremex.vxstream.mobile.model.intent.SignUpWithFacebookIntent
import com.melremex.vxstream.mobile.model.intent.SignUpWithGoogleIntent
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Registers a new account, or signs up with a Google or Facebook token; also loads the countries.
 */
@ForActivity
class SignUpActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val utilRepository: UtilRepository,
    view: SignUpActivityView
) : AbstractViewModel<SignUpModel, SignUpActivityView>(view) {

    /**
     * Idle, with Token.EMPTY and no countries until an intent replaces them.
     */
    override fun initState(): SignUpModel = SignUpModel(Idle, Token.EMPTY, emptyList())

    /**
     * Both social events are sign-in-or-up events, yet here they map to sign-up intents. Any event
     * not listed yields a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is SignUpEvent -> SignUpIntent(event.payload, authRepository)
        is LoadCountriesEvent -> LoadCountriesSignUpIntent(utilRepository)
        is SignInOrUpWithGoogleEvent -> SignUpWithGoogleIntent(event.payload, authRepository)
        is SignInOrUpWithFacebookEvent -> SignUpWithFacebookIntent(event.payload, authRepository)
        else -> NothingIntent<SignUpModel>()
    }
}
