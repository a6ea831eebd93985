/*
 * Maps events from the nearby mosques screen to intents for an MVI view model. A mosque request
 * goes to the prayer repository with the event's coordinates. A geocode request goes to the
 * geocode repository with the same kind of coordinates plus the injected IS_HUAWEI flag. Any other
 * event does nothing.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.event.LoadMosquesActionEvent
import com.melremex.pray.model.intent.LoadGeocodeIntentForMosques
import com.melremex.pray.model.intent.NearbyMosquesActionIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.NearbyMosquesModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.NearbyMosquesActivityView
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import javax.inject.Inject
import javax.inject.Named
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class NearbyMosquesActivityViewModel
@Inject
constructor(
    private val prayRepository: PrayRepository,
    view: NearbyMosquesActivityView,
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    @Named("IS_HUAWEI") private val isHuawei: Boolean
) :
    AbstractViewModel<NearbyMosquesModel, NearbyMosquesActivityView>(view) {
    // Starting state before any intent runs: Idle, an empty list, null and an empty string.
    override fun initState(): NearbyMosquesModel = NearbyMosquesModel(Idle, emptyList(), null, "")

    override fun toIntent(event: Event): Intent {
        // Any event other than the two below yields a NothingIntent typed to NearbyMosquesModel.
        return when (event) {
            is LoadMosquesActionEvent -> {
                // The event's latitude and longitude are passed through unchanged.
                NearbyMosquesActionIntent(prayRepository, event.lat, event.lon)
            }
            
            is LoadGeocodeEvent -> {
                // The injected isHuawei value is handed on to the intent along with the
                // coordinates.
                LoadGeocodeIntentForMosques(googleAndHuaweiGeocodeRepository, event.lat, event.lon, isHuawei)
            }
            else -> NothingIntent<NearbyMosquesModel>()
        }
    }
}
