/*
 * Turns a LoadHuaweiGeocodeEvent into a LoadHuaweiGeocodeIntent, which gets the geocode
 * repository, the language manager and the event's coordinates. Any other event gives a
 * NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.mobile.model.LocationInfoModel
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.repo.HuaweiGeocodeRepository
import com.melremex.vxstream.mobile.model.event.LoadHuaweiGeocodeEvent
import com.melremex.vxstream.mobile.model.intent.LoadHuaweiGeocodeIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Looks up the address of the current location through the Huawei geocoder.
 */
@ForActivity
class LocationInfoActivityViewModel @Inject constructor(
    private val huaweiGeocodeRepository: HuaweiGeocodeRepository,
    private val languageManager: LanguageManager,
    view: LocationInfoActivityView
) : AbstractViewModel<LocationInfoModel, LocationInfoActivityView>(view) {

    /**
     * Each call returns a new model with Idle and a GeocodingResponse built from its no-argument
     * constructor.
     */
    override fun initState(): LocationInfoModel = LocationInfoModel(Idle, GeocodingResponse())

    /**
     * Latitude and longitude are passed in that order, lat then lon; swapping them would ask about
     * a different place. The language manager goes along unchanged.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadHuaweiGeocodeEvent -> LoadHuaweiGeocodeIntent(huaweiGeocodeRepository, languageManager, event.lat, event.lon)
        else -> NothingIntent<LocationInfoModel>()
    }
}
