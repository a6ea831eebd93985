/*
 * View contract that renders an AccountModel and exposes avatar clicks as an RxJava Observable of
 * Booleans.
 */
package com.melremex.vxstream.mobile.view.setting.account

import com.melremex.vxstream.mobile.model.AccountModel

import io.reactivex.Observable

interface AccountActivityView : org.fs.architecture.mvi.common.View {
    fun render(model: AccountModel)

    fun bindAvatarClick(): Observable<Boolean>
}
