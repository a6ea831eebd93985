// Stand-in for the unserved com.google.android.gms:play-services-recaptcha library: an action name such as "SIGNUP" or "PASSWORD_RESET".
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {

    private final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
