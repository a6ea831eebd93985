/*
 * Declares the sign-in screen contract: streams of email-or-phone and password edits and of six
 * click kinds, a render method that draws each SignInModel, and a password check.
 */
package com.melremex.vxstream.mobile.view.sign.`in`

import com.melremex.vxstream.common.model.SignInModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface SignInActivityView : View {

    fun bindEmailorPhoneChange(): Observable<CharSequence>

    fun bindPasswordChange(): Observable<CharSequence>

    fun bindRegisterClick(): Observable<Boolean>

    fun bindForgetPasswordClick(): Observable<Boolean>

    fun bindSignInClick(): Observable<Boolean>

    fun bindSignInWithFacebookClick(): Observable<Boolean>

    fun bindSignInWithGoogleClick(): Observable<Boolean>

    fun bindNavigationClick(): Observable<Boolean>

    fun render(model: SignInModel)

    /**
     * Returns whether the given password passes; the contract fixes no rule, so each implementing
     * view decides what counts as valid.
     */
    fun validatePassword(password: CharSequence): Boolean
}
