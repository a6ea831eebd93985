/*
 * Turns a prayer-times repository request into a stream of PrayModel reducer functions. A loading
 * reducer comes first. Each repository Resource then becomes a result reducer followed by one that
 * resets state to Idle, and stream errors end the same way. Subscription work runs on the IO
 * scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class PrayTimesIntent(
    private val prayRepository: PrayRepository,
    private val lat: Double, private val lon: Double,
    private val method: String, private val zone: String
) : ObservableIntent<PrayModel>() {

    override fun invoke(): Observable<(PrayModel) -> PrayModel> {
        // concatMap keeps each resource's pair of reducers in order, and onErrorResumeNext turns
        // an upstream error into a Failure-then-Idle pair instead of an error signal.
        return prayRepository.getPrayTimes(lat,lon, method, zone)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data stores an empty PrayEntity, so data stays non-null; a Failure wraps
     * its message in an IOException.
     */
    private fun success(resource: Resource<PrayEntity>): Observable<(PrayModel) -> PrayModel> {
        return when (resource) {
            is Resource.Success ->
                Observable.just({ o: PrayModel ->
                    o.copy(
                        state = Operation(1,false),
                        data = resource.data ?: PrayEntity(),
                    )
                }, { o: PrayModel -> o.copy(state = Idle)
                })
            is Resource.Failure ->
                Observable.just(
                    { o: PrayModel -> o.copy(state = Failure(IOException(resource.message))) },
                    { o: PrayModel -> o.copy(state = Idle)
                    }
                )
        }
    }

    private fun failure(
        error: Throwable
    ): Observable<(PrayModel) -> PrayModel> {
        return Observable.just({ old: PrayModel ->
            old.copy(state = Failure(error))
        }, { old: PrayModel ->
            old.copy(state = Idle)
        })
    }

    /**
     * Emitted ahead of any repository result, so the busy Operation state shows while the request
     * is pending.
     */
    private fun initial(): (PrayModel) -> PrayModel {
        return { old: PrayModel ->
            old.copy(state = Operation(1,true))
        }
    }
}
