/*
 * Fetches an OAuth token off the main thread and hands the token, or the error, to every
 * registered callback on the main thread; clear cancels pending fetches.
 */
package com.melremex.vxstream.mobile.common.google

import android.accounts.Account
import android.content.Context

import com.google.android.gms.auth.GoogleAuthUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.fs.architecture.mvi.util.plusAssign

/**
 * GoogleAuthUtil.getToken blocks, so the token is fetched on the io scheduler and delivered on the
 * main thread.
 */
class GoogleAuthTokenManagerImp @Inject constructor() : GoogleAuthTokenManager {

    companion object {
        private const val SCOPE = "oauth2:profile email"
    }

    /**
     * A callback is kept once, however often it is added.
     */
    private val callbacks = ArrayList<AccessTokenCallback>()
    private val disposeBag = CompositeDisposable()

    override fun addCallback(callback: AccessTokenCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: AccessTokenCallback) {
        callbacks.remove(callback)
    }

    override fun requestAccessToken(context: Context, account: Account) {
        // Only the application context reaches the background call, so no activity is held
        // meanwhile.
        val appContext = context.applicationContext
        // Each call adds its own subscription; callbacks are copied before delivery, so one
        // removing itself mid-loop does no harm.
        disposeBag += Single.fromCallable { GoogleAuthUtil.getToken(appContext, account, SCOPE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                callbacks.toList().forEach { it.onSucess(token) }
            }, { error ->
                callbacks.toList().forEach { it.onError(error) }
            })
    }

    override fun clear() {
        // clear, unlike dispose, leaves the bag usable for later requests.
        disposeBag.clear()
    }
}
