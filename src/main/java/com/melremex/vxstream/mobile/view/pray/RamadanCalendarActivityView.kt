/*
 * Contract the calendar activity fulfils: toolbar back clicks as a stream, and rendering of each
 * model.
 */
package com.melremex.vxstream.mobile.view.pray

import com.melremex.vxstream.common.model.RamadanCalendarModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface RamadanCalendarActivityView : View {

    fun bindNavigationBackEvent(): Observable<Boolean>

    fun render(model: RamadanCalendarModel)
}
