/*
 * Turns a Facebook login outcome into sign-up activity calls: on success the access token is
 * wrapped in a request and sent to the activity as an event, while cancel or error only hides the
 * Facebook progress indicator.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.mobile.model.event.SignInOrUpWithFacebookEvent

class SignUpActivityFacebookCallback(private val activity: SignUpActivity
) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        val request = SignInOrUpWithFacebookRequest(loginResult.accessToken.token)
        activity.accept(SignInOrUpWithFacebookEvent(request))
    }

    override fun onCancel() {
        // No event is sent on cancel or error, so nothing reaches the activity's event handling.
        activity.showProgressFacebook(false)
    }

    override fun onError(error: FacebookException) {
        activity.showProgressFacebook(false)
    }
}
