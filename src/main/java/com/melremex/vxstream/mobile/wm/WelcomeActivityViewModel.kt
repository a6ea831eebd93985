/*
 * Maps the welcome screen's events to intents. The page list is built from whether the device is a
 * tablet, and the push token and installation id are each sent through AuthRepository. Only the
 * two sending intents receive the repository; the list intent gets just the isTablet flag.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.WelcomeModel
import com.melremex.vxstream.mobile.model.event.LoadWelcomeListEvent
import com.melremex.vxstream.mobile.model.event.SendFirebasPushTokenEvent
import com.melremex.vxstream.mobile.model.event.SendFirebaseInstallationIdEvent
import com.melremex.vxstream.mobile.model.intent.LoadWelcomeListIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.SendFirebaseInstallationIdWelcomeIntent
import com.melremex.vxstream.mobile.model.intent.SendFirebasePushTokenWelcomeIntent
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Builds the welcome pages and sends the push token and installation id of the device.
 */
@ForActivity
class WelcomeActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    view: WelcomeActivityView
) : AbstractViewModel<WelcomeModel, WelcomeActivityView>(view) {

    /**
     * Idle with no welcome pages.
     */
    override fun initState(): WelcomeModel = WelcomeModel(Idle, emptyList())

    /**
     * Each of the two sending events carries its value in payload; unmatched events yield
     * NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadWelcomeListEvent -> LoadWelcomeListIntent(event.isTablet)
        is SendFirebasPushTokenEvent -> SendFirebasePushTokenWelcomeIntent(event.payload, authRepository)
        is SendFirebaseInstallationIdEvent -> SendFirebaseInstallationIdWelcomeIntent(event.payload, authRepository)
        else -> NothingIntent<WelcomeModel>()
    }
}
