/*
 * Screen contract for the prayer reminder: render draws a PrayModel, and back navigation arrives
 * as a Boolean stream.
 */
package com.melremex.pray.view.reminder

import com.melremex.pray.model.viewEntity.PrayModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface PrayReminderActivityView : View {
    fun render(model: PrayModel)

    fun bindNavigationBackEvent(): Observable<Boolean>
}
