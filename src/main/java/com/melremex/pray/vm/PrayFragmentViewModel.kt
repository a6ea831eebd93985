/*
 * Converts prayer screen events into intents for its MVI view model. Single-day and multi-day
 * prayer time requests both go to the prayer repository with the event's coordinates, method and
 * zone. The multi-day request also receives the preference repository, the alarm scheduler and a
 * day count. Geocode events go to the geocode repository with the injected IS_HUAWEI flag.
 */
package com.melremex.pray.vm

import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.event.LoadMultiplePrayTimesEvent
import com.melremex.pray.model.event.LoadPrayTimesEvent
import com.melremex.pray.model.intent.LoadGeocodeIntent
import com.melremex.pray.model.intent.MultiplePrayTimesIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.intent.PrayTimesIntent
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.PrayFragmentView
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import javax.inject.Inject
import javax.inject.Named
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PrayFragmentViewModel @Inject constructor(
    view: PrayFragmentView,
    private val prayRepository: PrayRepository,
    private val preferenceRepository: PreferenceRepository,
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    private val scheduler: AlarmScheduler,
    @Named("IS_HUAWEI") private val isHuawei: Boolean,
) : AbstractViewModel<PrayModel, PrayFragmentView>(view) {
    /**
     * Starts Idle with freshly built PrayEntity and MultiplePrayEntity instances, so the model
     * holds non-null entities before the first result arrives.
     */
    override fun initState(): PrayModel = PrayModel(Idle, PrayEntity(), MultiplePrayEntity(), "")

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadPrayTimesEvent -> {
                // Latitude, longitude, method and zone come straight from the event.
                PrayTimesIntent(prayRepository, event.lat, event.lon, event.method, event.zone)
            }
            is LoadMultiplePrayTimesEvent -> {
                // Only this intent receives the scheduler and the preference repository, along
                // with event.days.
                MultiplePrayTimesIntent(preferenceRepository, scheduler, prayRepository, event.lat, event.lon, event.method, event.zone, event.days)
            }
            is LoadGeocodeEvent -> {
                // Same shape as the other view models' geocode mapping: the repository, the
                // coordinates and the isHuawei flag.
                LoadGeocodeIntent(googleAndHuaweiGeocodeRepository, event.lat, event.lon, isHuawei)
            }
            else -> {
                // Unhandled events produce a NothingIntent typed to PrayModel.
                NothingIntent<PrayModel>()
            }
        }
    }
}
