/*
 * Contract the delete-services fragment meets: it exposes OK-button taps as a stream and draws
 * each AccountDeleteModel it is handed.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.widget.TextView

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface AccountDeleteView : View {
    fun bindOkButtonEvent(): Observable<TextView>
    fun render(model: AccountDeleteModel)

}
