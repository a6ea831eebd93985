/*
 * Declares the reset-password screen contract: streams for both password fields and the reset
 * click, plus render for each ResetPasswordModel.
 */
package com.melremex.vxstream.mobile.view.sign.resetPassword

import com.melremex.vxstream.mobile.model.ResetPasswordModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ResetPasswordActivityView : View {

    fun bindPasswordChange(): Observable<CharSequence>

    fun bindRePasswordChange(): Observable<CharSequence>

    fun bindResetPasswordClick(): Observable<Boolean>

    fun render(model: ResetPasswordModel)
}
