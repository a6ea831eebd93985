package com.melremex.vxstream.mobile.common.google

import android.accounts.Account
import android.content.Context

/**
 * Exchanges a signed-in Google account for an OAuth access token and reports it to the registered
 * callbacks.
 */
interface GoogleAuthTokenManager {

    fun addCallback(callback: AccessTokenCallback)

    fun removeCallback(callback: AccessTokenCallback)

    fun requestAccessToken(context: Context, account: Account)

    /**
     * Drops any request still running.
     */
    fun clear()
}
