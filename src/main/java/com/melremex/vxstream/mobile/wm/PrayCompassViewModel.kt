/*
 * Supplies the compass activity's view model, which starts from an idle PrayCompassModel and turns
 * every event into a NothingIntent, so no event selects any other intent here.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PrayCompassModel
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.pray.PrayCompassActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PrayCompassViewModel @Inject constructor(view: PrayCompassActivityView) :
    AbstractViewModel<PrayCompassModel, PrayCompassActivityView>(view) {
    /**
     * The second argument starts as false; what it means is set by PrayCompassModel.
     */
    override fun initState(): PrayCompassModel = PrayCompassModel(Idle, false)
    override fun toIntent(event: Event): Intent = NothingIntent()
}
