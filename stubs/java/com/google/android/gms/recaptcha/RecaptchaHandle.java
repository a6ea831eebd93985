// Stand-in for the unserved com.google.android.gms:play-services-recaptcha library: the handle init gives.
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {

    RecaptchaHandle() {
    }
}
