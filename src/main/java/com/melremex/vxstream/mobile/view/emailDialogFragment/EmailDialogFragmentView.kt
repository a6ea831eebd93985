/*
 * Declares the email dialog's view contract: streams for field edits and both button clicks, plus
 * render for incoming models.
 */
package com.melremex.vxstream.mobile.view.emailDialogFragment

import com.melremex.vxstream.mobile.model.EmailDialogModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface EmailDialogFragmentView : View
{
    fun bindEmailorPhoneChange(): Observable<CharSequence>
    fun bindCancelButtonClick(): Observable<Boolean>
    fun bindSaveButtonClick(): Observable<Boolean>
    fun render(model: EmailDialogModel)
}
