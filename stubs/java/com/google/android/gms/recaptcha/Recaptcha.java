// Stand-in for the unserved com.google.android.gms:play-services-recaptcha library: the entry point, handing out a local client.
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
