/*
 * MVI view for the compass screen: renders a PrayCompassModel and exposes back-navigation events
 * as an Observable.
 */
package com.melremex.vxstream.mobile.view.pray

import com.melremex.vxstream.common.model.PrayCompassModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface PrayCompassActivityView: View {
    fun render(model: PrayCompassModel)

    fun bindNavigationBackEvent(): Observable<Boolean>
}
