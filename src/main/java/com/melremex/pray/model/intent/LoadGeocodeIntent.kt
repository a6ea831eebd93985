/*
 * Turns one geocode lookup for a coordinate into a stream of reducers over PrayModel, applied in
 * order. A reducer that shows loading and clears old data comes first. Each Resource from the
 * repository then becomes a pair of reducers, and a thrown error becomes a failure pair. Each pair
 * sets a state and then returns to Idle. The lookup is subscribed on the io scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.GoogleAndHuaweiGeocodeRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadGeocodeIntent(
    private val googleAndHuaweiGeocodeRepository: GoogleAndHuaweiGeocodeRepository,
    private val lat: Double,
    private val lon: Double,
    private val isHuawei: Boolean
) : ObservableIntent<PrayModel>() {

    /**
     * concatMap keeps each pair in emission order, onErrorResumeNext swaps an upstream error for
     * the failure pair and ends the stream, and startWith puts the loading reducer ahead of
     * everything.
     */
    override fun invoke(): Observable<(PrayModel) -> PrayModel> {
        return googleAndHuaweiGeocodeRepository.getGeoCodeString(isHuawei, lat, lon)
            .concatMap { resource ->
                success(resource)
            }
            .onErrorResumeNext { error: Throwable ->
                failure(error)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    fun success(resource: Resource<String>): Observable<(PrayModel) -> PrayModel> =
        when (resource) {
            is Resource.Success -> {
                // Both reducers store the geocode text, with null data becoming an empty string,
                // so the text survives the switch to Idle.
                Observable.just({
                    it.copy(
                        state = Operation(
                            32
                        ),
                        data = PrayEntity.EMPTY,
                        geocodingString = resource.data ?: ""
                    )
                }, {
                    it.copy(
                        state = Idle,
                        data = PrayEntity.EMPTY,
                        geocodingString = resource.data ?: ""
                    )
                })
            }
            is Resource.Failure -> {
                // The message is wrapped in an IOException because Failure holds a Throwable; the
                // other fields stay unchanged.
                Observable.just(
                    {
                        it.copy(
                            state = Failure(
                                IOException(resource.message)
                            )
                        )
                    },
                    {
                        it.copy(
                            state = Idle
                        )
                    }
                )
            }
        }

    /**
     * Covers errors thrown by the stream, as opposed to a returned Resource.Failure.
     */
    fun failure(error: Throwable): Observable<(PrayModel) -> PrayModel> =
        Observable.just(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    // Shows loading and clears any previous entity and geocode text
    private fun initial(): (PrayModel) -> PrayModel = {
        it.copy(
            state = Operation(32),
            data = PrayEntity.EMPTY,
            geocodingString = ""
        )
    }
}
