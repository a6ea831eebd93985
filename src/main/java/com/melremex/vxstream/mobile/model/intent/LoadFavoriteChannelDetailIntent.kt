/*
 * Turns the repository's favorite-channel stream into a sequence of reducer functions over
 * LiveDetailModel. An initial reducer is emitted first. Each repository emission is then mapped by
 * success into reducers, and a stream error is mapped by failure into reducers. Each outcome ends
 * with a reducer that returns the state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadFavoriteChannelDetailIntent constructor(private val detailRepository: DetailRepository) :
    ObservableIntent<LiveDetailModel>() {

    /**
     * Because startWith is used, the initial reducer precedes all results. concatMap keeps the
     * per-resource reducer pairs in emission order. Subscription happens on the io scheduler.
     */
    override fun invoke(): Observable<(LiveDetailModel) -> LiveDetailModel> {
        return detailRepository.getFavoriteChannels()
            .concatMap { success(it) }
            .onErrorResumeNext { t: Throwable -> failure(t) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    }

    /**
     * Clears any previous data before results arrive.
     */
    private fun initial(): (LiveDetailModel) -> LiveDetailModel = { o: LiveDetailModel ->
        o.copy(state = Operation(1), data = emptyList())
    }

    internal fun success(resource: Resource<List<ChannelEntity>>): Observable<(LiveDetailModel) -> LiveDetailModel> {
        // Both cases emit two reducers in order: an outcome state, then Idle. A null Success
        // payload becomes an empty list.
        return when (resource) {
            is Resource.Success -> Observable.just({ o: LiveDetailModel ->
                o.copy(state = Operation(1), data = resource.data ?: emptyList())
            }, { o: LiveDetailModel -> o.copy(state = Idle, data = emptyList()) })

            is Resource.Failure -> Observable.just(
                { o: LiveDetailModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: LiveDetailModel -> o.copy(state = Idle) })
        }
    }

    /**
     * After onErrorResumeNext switches to this stream, no further repository emissions are
     * processed.
     */
    internal fun failure(error: Throwable): Observable<(LiveDetailModel) -> LiveDetailModel> {
        return Observable.just({ o: LiveDetailModel -> o.copy(state = Failure(error)) },
            { o: LiveDetailModel -> o.copy(state = Idle) })
    }
}
