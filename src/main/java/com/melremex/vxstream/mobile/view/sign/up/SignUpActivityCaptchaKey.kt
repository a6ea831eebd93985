/*
 * Supplies the reCAPTCHA site key for sign-up as a no-argument function.
 */
package com.melremex.vxstream.mobile.view.sign.up

object SignUpActivityCaptchaKey : () -> String {

    override fun invoke(): String = "YOUR_RECAPTCHA_SITE_KEY"
}
