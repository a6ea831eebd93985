/*
 * Turns events from the compass screen into intents. Only a geocode event does work, building a
 * compass-specific geocode intent from the event's coordinates, the injected geocode repository
 * and the IS_HUAWEI flag.
 */
package com.melremex.pray.vm

import android.content.Context
import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.intent.LoadGeocodeIntentForCompass
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.PrayCompassModel
import com.melremex.pray.view.PrayCompassActivityView
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import javax.inject.Inject
import javax.inject.Named
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PrayCompassViewModel @Inject constructor(
    view: PrayCompassActivityView,
    val context: Context,
    val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    val languageManager: LanguageManager,
    @Named("IS_HUAWEI") val isHuawei: Boolean,
) : AbstractViewModel<PrayCompassModel, PrayCompassActivityView>(view) {
    /**
     * Initial model: Idle, false and an empty string.
     */
    override fun initState(): PrayCompassModel = PrayCompassModel(Idle, false, "")

    override fun toIntent(event: Event): Intent {
        // Every event except LoadGeocodeEvent maps to a NothingIntent for PrayCompassModel.
        return when (event) {
            is LoadGeocodeEvent -> {
                // Uses the event's latitude and longitude, unchanged.
                LoadGeocodeIntentForCompass(googleAndHuaweiGeocodeRepository, event.lat, event.lon, isHuawei)
            }
            else -> NothingIntent<PrayCompassModel>()
        }
    }
}
