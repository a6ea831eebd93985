/*
 * View contract that renders an UpdateAccountBottomSheetModel, takes an UpdateAccountCallback, and
 * exposes full-name, phone and email text edits and register clicks as RxJava Observables for a
 * consumer to subscribe to.
 */
package com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet

import com.melremex.vxstream.mobile.model.UpdateAccountBottomSheetModel

import io.reactivex.Observable

interface UpdateAccountBottomSheetFragmentView: org.fs.architecture.mvi.common.View {
    fun render(model: UpdateAccountBottomSheetModel)

    fun setCallback(callback: UpdateAccountCallback)

    fun bindFullNameChange() : Observable<CharSequence>
    fun bindRegisterClick() : Observable<Boolean>
    fun bindPhoneChange() : Observable<CharSequence>
    fun bindEmailChange() : Observable<CharSequence>
}
