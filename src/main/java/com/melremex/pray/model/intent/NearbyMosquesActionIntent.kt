/*
 * Turns a mosque lookup at a fixed latitude and longitude into a stream of reducers over
 * NearbyMosquesModel. invoke first emits initial(), then maps each Resource from the repository
 * through success(), and replaces a stream error with failure(), so each outcome is followed by a
 * reducer that resets the state to Idle. Subscription happens on the io scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.viewEntity.NearbyMosquesModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class NearbyMosquesActionIntent(
        private val prayRepository: PrayRepository,
        private val lat: Double,
        private val lon: Double
) : ObservableIntent<NearbyMosquesModel>() {
    override fun invoke(): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> {
        return prayRepository.getPrayMosques(lat, lon)
                .concatMap {
                    success(it)
                }
                .onErrorResumeNext(Function {
                    failure(it)
                }).startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data becomes an empty list; a Failure's message is wrapped in an
     * IOException.
     */
    private fun success(
            resource: Resource<List<PrayMosques>>
    ): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> = when (resource) {
        is Resource.Success -> Observable.just(
                { o: NearbyMosquesModel ->
                    o.copy(
                            Operation(1, false),
                            resource.data ?: emptyList()
                    )
                },
                { o: NearbyMosquesModel -> o.copy(Idle) }
        )
        is Resource.Failure -> Observable.just(
                { o: NearbyMosquesModel -> o.copy(Failure(IOException(resource.message))) },
                { o: NearbyMosquesModel -> o.copy(Idle) }
        )
    }

    private fun failure(
            error: Throwable
    ): Observable<(NearbyMosquesModel) -> NearbyMosquesModel> = Observable.just(
            { o: NearbyMosquesModel -> o.copy(Failure(error)) },
            { o: NearbyMosquesModel -> o.copy(Idle) }
    )

    /**
     * Emitted before any repository result via startWith.
     */
    private fun initial(): (NearbyMosquesModel) -> NearbyMosquesModel = { o: NearbyMosquesModel ->
        o.copy(Operation(1, true))
    }
}
