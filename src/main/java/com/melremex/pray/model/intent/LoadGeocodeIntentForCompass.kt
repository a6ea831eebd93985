/*
 * Reverse-geocodes a latitude/longitude pair and turns the outcome into a stream of reducer
 * functions for the compass model. invoke emits the initial loading reducer first. It then maps
 * each repository Resource through success and routes stream errors through failure. Every outcome
 * emits a reducer that sets a state, followed by one that returns the model to Idle, so the
 * reducers must be applied in emission order.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.viewEntity.PrayCompassModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

/**
 * Loads the reverse geocoded location data using latitude and longitude
 */
class LoadGeocodeIntentForCompass(
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    private val lat: Double, private val lon: Double, private val isHuawei: Boolean
) :
    ObservableIntent<PrayCompassModel>() {

    /**
     * startWith puts initial() ahead of any repository result, so geoString is cleared before data
     * arrives. concatMap keeps each resource's two reducers adjacent and in order.
     */
    override fun invoke(): Observable<(PrayCompassModel) -> PrayCompassModel> = googleAndHuaweiGeocodeRepository.getGeoCodeString(isHuawei, lat, lon)
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io()).concatMap { success(it) }
        .onErrorResumeNext { error: Throwable -> failure(error) }
        .startWith(initial())

    /**
     * A Success publishes the resolved string, or an empty one if data is null, first with the
     * operation state kept and then with Idle. A Failure wraps the resource message in an
     * IOException and leaves geoString unchanged.
     */
    fun success(resource: Resource<String>): Observable<(PrayCompassModel) -> PrayCompassModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                // Keep the operation state while publishing the resolved location
                { model: PrayCompassModel ->
                    model.copy(state = Operation(32), data = true, geoString = resource.data ?: "")
                },
                // Set state to idle
                { model: PrayCompassModel ->
                    model.copy(state = Idle, data = true, geoString = resource.data ?: "")
                }
            )
            is Resource.Failure -> Observable.just(
                // Set block to new failure
                { model: PrayCompassModel -> model.copy(state = Failure(IOException(resource.message))) },
                // Set back to idle
                { model: PrayCompassModel -> model.copy(state = Idle) }
            )
        }
    }

    /**
     * onErrorResumeNext calls this, so a thrown error ends the stream with these two reducers
     * instead of propagating. After initial(), data stays false and geoString stays empty.
     */
    fun failure(error: Throwable): Observable<(PrayCompassModel) -> PrayCompassModel> {
        return Observable.just(
            // Set block to new failure
            { model: PrayCompassModel -> model.copy(state = Failure(error)) },
            // Set back to idle
            { model: PrayCompassModel -> model.copy(state = Idle) }
        )
    }

    /**
     * data false marks that no location has been resolved yet.
     */
    private fun initial(): (PrayCompassModel) -> PrayCompassModel {
        return { model: PrayCompassModel -> model.copy(state = Operation(32), data = false, geoString = "") }
    }
}
