// Stand-in for the unserved com.google.android.gms:play-services-recaptcha library: a client that asks no server.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class RecaptchaClient {

    /**
     * Every token this stand-in gives starts with this prefix, then the action name, then a random
     * part: "stub-recaptcha:SIGNUP:&lt;uuid&gt;". The stub backend accepts only tokens of that form.
     */
    private static final String TOKEN_PREFIX = "stub-recaptcha:";

    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle());
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        return Tasks.forResult(new RecaptchaResultData(
                TOKEN_PREFIX + action.getAction().getName() + ":" + UUID.randomUUID()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return Tasks.forResult(true);
    }
}
