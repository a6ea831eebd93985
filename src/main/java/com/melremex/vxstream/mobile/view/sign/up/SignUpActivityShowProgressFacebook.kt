/*
 * Forwards each boolean to the activity's showProgressFacebook, so callers need no activity
 * reference.
 */
package com.melremex.vxstream.mobile.view.sign.up

private class SignUpActivityShowProgressFacebook(private val receiver: SignUpActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.showProgressFacebook(p1)
    }
}
