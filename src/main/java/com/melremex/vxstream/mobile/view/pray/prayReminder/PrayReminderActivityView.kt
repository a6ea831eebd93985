/*
 * Declares the view contract for the prayer reminder screen: it renders a PrayModel and exposes
 * back-navigation events.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder

import com.melremex.vxstream.common.model.PrayModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface PrayReminderActivityView : View {
    fun render(model: PrayModel)
    fun bindNavigationBackEvent(): Observable<Boolean>
}
