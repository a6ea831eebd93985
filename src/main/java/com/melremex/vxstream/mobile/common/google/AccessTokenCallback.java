/*
 * Receives the result of an access-token request: either the token string or the error.
 */
package com.melremex.vxstream.mobile.common.google;

public interface AccessTokenCallback {

    void onSucess(String accessToken);

    void onError(Throwable throwable);
}
