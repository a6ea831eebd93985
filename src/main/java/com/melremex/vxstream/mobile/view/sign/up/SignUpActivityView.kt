/*
 * Declares the sign-up screen contract: streams for back navigation, the four text fields and the
 * three register buttons, plus render, which draws each SignUpModel.
 */
package com.melremex.vxstream.mobile.view.sign.up

import com.melremex.vxstream.mobile.model.SignUpModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface SignUpActivityView : View {

    /**
     * Emits a Boolean per back-navigation event rather than a text value, unlike the four field
     * streams below it.
     */
    fun bindNavigateBackChange(): Observable<Boolean>

    fun bindFullNameChange(): Observable<CharSequence>

    fun bindUsernameChange(): Observable<CharSequence>

    fun bindPasswordChange(): Observable<CharSequence>

    fun bindRePasswordChange(): Observable<CharSequence>

    fun bindRegisterClick(): Observable<Boolean>

    fun bindRegisterWithGoogleClick(): Observable<Boolean>

    fun bindRegisterWithFacebookClick(): Observable<Boolean>

    fun render(model: SignUpModel)
}
