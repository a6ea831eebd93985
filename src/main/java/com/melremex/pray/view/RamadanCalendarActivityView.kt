/*
 * Contract for the calendar screen: render a model and expose toolbar back clicks as an Observable
 * stream.
 */
package com.melremex.pray.view

import com.melremex.pray.model.viewEntity.RamadanCalendarModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface RamadanCalendarActivityView : View {
    fun render(model: RamadanCalendarModel)
    fun bindNavigationBackEvent(): Observable<Boolean>
}
