/*
 * Contract for the verification-code view: render an AccountDeleteConfirmModel and expose
 * OK-button taps as a stream of AccountDeleteConfirmEvent carrying the entered code.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import com.melremex.vxstream.common.model.viewEntity.AccountDeleteConfirmModel
import com.melremex.vxstream.mobile.model.event.AccountDeleteConfirmEvent
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface AccountDeleteConfirmView : View {
    fun render(model: AccountDeleteConfirmModel)
    fun bindOkButtonEvent(): Observable<AccountDeleteConfirmEvent>
}
