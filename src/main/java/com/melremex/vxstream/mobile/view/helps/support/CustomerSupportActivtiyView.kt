/*
 * Contract for the customer support screen: render draws a CustomerSupportModel, and Observable
 * streams report back navigation, message and email text, file upload and clear actions, and send
 * requests.
 */
package com.melremex.vxstream.mobile.view.helps.support

import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.mobile.model.event.PostSupportRequestEvent

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface CustomerSupportActivtiyView : View {

    fun render(model: CustomerSupportModel)
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun bindMessageChange(): Observable<CharSequence>
    fun bindFullEmail(): Observable<CharSequence>
    fun bindUploadaFileEvent(): Observable<Boolean>
    fun sendCustomerSupportEvent(): Observable<PostSupportRequestEvent>
    fun bindClearUploadFileEvent(): Observable<Boolean>

}
