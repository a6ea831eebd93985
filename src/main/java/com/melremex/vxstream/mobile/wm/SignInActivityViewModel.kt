/*
 * Maps the sign-in screen's four events to intents. The password, Google and Facebook sign-ins
 * each pass their event's payload with the auth repository. The country load gets only the util
 * repository. Both repositories are injected once and shared by all the intents built here.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.SignInModel
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.model.event.LoadCountriesEvent
import com.melremex.vxstream.mobile.model.event.SignInEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithFacebookEvent
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithGoogleEvent
import com.melremex.vxstream.mobile.model.intent.LoadCountriesSignInIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.SignInIntent
import com.melremex.vxstream.mobile.model.intent.SignInWithFacebookIntent
import com.melremex.vxstream.mobile.model.intent.SignInWithGoogleIntent
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Sign in with e-mail or phone and password, or with a Google or Facebook token; also loads the countries.
 */
@ForActivity
class SignInActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val utilRepository: UtilRepository,
    view: SignInActivityView
) : AbstractViewModel<SignInModel, SignInActivityView>(view) {

    /**
     * Each call returns a new model with Idle, Token.EMPTY and an empty country list.
     */
    override fun initState(): SignInModel = SignInModel(Idle, Token.EMPTY, emptyList())

    /**
     * The Google and Facebook events lead to sign-in intents and take nothing but the payload, so
     * the branch chosen depends only on the event type. The first matching branch wins, and
     * unmatched events give a NothingIntent of SignInModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is SignInEvent -> SignInIntent(event.payload, authRepository)
        is LoadCountriesEvent -> LoadCountriesSignInIntent(utilRepository)
        is SignInOrUpWithGoogleEvent -> SignInWithGoogleIntent(event.payload, authRepository)
        is SignInOrUpWithFacebookEvent -> SignInWithFacebookIntent(event.payload, authRepository)
        else -> NothingIntent<SignInModel>()
    }
}
