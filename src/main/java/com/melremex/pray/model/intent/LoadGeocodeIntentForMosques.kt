/*
 * Turns a reverse geocode lookup for one coordinate pair into a stream of reducer functions over
 * NearbyMosquesModel. A reducer that clears data and geoString and sets Operation(32) comes first.
 * Each repository result then adds an outcome reducer followed by an Idle reducer. Errors from the
 * repository stream become the same Failure-then-Idle pair. Subscription happens on the IO
 * scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.viewEntity.NearbyMosquesModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadGeocodeIntentForMosques(
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    private val lat: Double,
    private val lon: Double,
    private val isHuawei: Boolean
) : ObservableIntent<NearbyMosquesModel>() {

    override operator fun invoke(): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> {
        // concatMap keeps each result's reducer pair in repository order, and onErrorResumeNext
        // ends the stream with Failure then Idle instead of passing the error on.
        return googleAndHuaweiGeocodeRepository.getGeoCodeString(isHuawei, lat, lon)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<String>): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> {
        // A null success payload becomes an empty geoString, and a Failure resource wraps its
        // message in an IOException.
        return when (resource) {
            is Resource.Success -> Observable.just<((NearbyMosquesModel) -> NearbyMosquesModel)>(
                { it.copy(state = Operation(32), data = emptyList(), geoString = resource.data ?: "") },
                { it.copy(state = Idle, data = emptyList(), geoString = resource.data ?: "") }
            )

            is Resource.Failure -> Observable.just<((NearbyMosquesModel) -> NearbyMosquesModel)>(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) }
            )

        }
    }

    /**
     * Only state changes here, so data and geoString keep whatever values they already had.
     */
    private fun failure(error: Throwable): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> {
        return Observable.just<((NearbyMosquesModel) -> NearbyMosquesModel)>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )
    }

    /**
     * Emitted through startWith before any repository result, so the loading state appears even
     * when the lookup fails at once.
     */
    private fun initial(): (NearbyMosquesModel) -> NearbyMosquesModel {
        return {
            it.copy(
                state = Operation(32),
                data = emptyList(),
                geoString = ""
            )
        }
    }
}
