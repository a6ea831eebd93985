/*
 * Reverse-geocodes a latitude/longitude pair through HuaweiGeocodeRepository and turns the outcome
 * into a stream of reducer functions over LocationInfoModel. invoke emits the loading reducer from
 * initial first. For each Resource it then emits a pair from success: an outcome reducer followed
 * by one that sets the state back to Idle. Stream errors are mapped by failure to the same
 * outcome-then-Idle pair, and the work is subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.GeocodingRequest
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.common.model.entity.Location
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.HuaweiGeocodeRepository
import com.melremex.vxstream.mobile.model.LocationInfoModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadHuaweiGeocodeIntent(
    private val huaweiGeocodeRepository: HuaweiGeocodeRepository,
    private val languageManager: LanguageManager,
    private val lat: Double,
    private val lon: Double
) : ObservableIntent<LocationInfoModel>() {
    override operator fun invoke(): Observable<(LocationInfoModel) -> LocationInfoModel> {
        // The request carries the current locale's language code and the coordinates; the third
        // argument is passed as null.
        return huaweiGeocodeRepository
            .getReverseGeocode(GeocodingRequest(languageManager.locale().language, Location(lat, lon), null))
            .concatMap { response ->
                success(response)
            }.onErrorResumeNext(Function {
                // startWith sits after this handler, so the loading reducer is emitted before any
                // result or error pair.
                failure(it)
            }).startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<GeocodingResponse>): Observable<(LocationInfoModel) -> LocationInfoModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({
                // A null payload becomes an empty GeocodingResponse, so data is never set to null
                // here.
                it.copy(
                    state = Operation(32),
                    data = resource.data ?: GeocodingResponse()
                )
            }, {
                // Data is cleared again with Idle, so consumers must read the result from the
                // state emitted just before.
                it.copy(
                    state = Idle,
                    data = GeocodingResponse()
                )
            })

            is Resource.Failure -> Observable.just({
                // The resource message is wrapped in an IOException, and data keeps its previous
                // value.
                it.copy(
                    state = Failure(IOException(resource.message))
                )
            }, {
                it.copy(
                    state = Idle
                )
            })
        }
    }

    private fun failure(error: Throwable): Observable<(LocationInfoModel) -> LocationInfoModel> {
        return Observable.just({
            it.copy(state = Failure(error))
        }, {
            it.copy(state = Idle)
        })
    }

    /**
     * Clears any earlier data while the request is in flight.
     */
    private fun initial(): (LocationInfoModel) -> LocationInfoModel = {
        it.copy(
            state = Operation(32),
            data = GeocodingResponse()
        )
    }

}
