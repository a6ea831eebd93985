/*
 * Declares a view contract that emits a submit signal and each email-or-phone text change, and
 * renders ForgotPasswordModel.
 */
package com.melremex.vxstream.mobile.view.sign

import com.melremex.vxstream.mobile.model.ForgotPasswordModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ForgotPasswordActivityView : View {
    fun bindForgotPasswordEvent(): Observable<Boolean>
    fun bindEmailorPhoneChange(): Observable<CharSequence>
    fun render(model: ForgotPasswordModel)
}
