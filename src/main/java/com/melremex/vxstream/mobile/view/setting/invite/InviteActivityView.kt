/*
 * View contract for the invite screen: back-navigation clicks as a stream, and rendering of each
 * InviteModel.
 */
package com.melremex.vxstream.mobile.view.setting.invite

import com.melremex.vxstream.common.model.InviteModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface InviteActivityView : View {
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun render(model: InviteModel)
}
