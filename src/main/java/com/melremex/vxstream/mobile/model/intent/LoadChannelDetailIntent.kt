/*
 * Turns the repository's channel list into a stream of reducer functions for LiveDetailModel. The
 * stream starts with a reducer that marks the model busy and clears its data. Each emitted
 * Resource then goes through success, and a stream error goes through failure. Every outcome emits
 * two reducers: one that applies the result or error, then one that sets the state to Idle.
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

class LoadChannelDetailIntent(
    private val detailRepository: DetailRepository
) : ObservableIntent<LiveDetailModel>() {

    override operator fun invoke(): Observable<(LiveDetailModel) -> LiveDetailModel> {
        // concatMap keeps the reducer pairs in emission order, and onErrorResumeNext ends the
        // stream with failure's pair instead of an error.
        return detailRepository.getChannels()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data yields an empty list, and a Failure's message is wrapped in an
     * IOException.
     */
    fun success(resource: Resource<List<ChannelEntity>>): Observable<(LiveDetailModel) -> LiveDetailModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { o: LiveDetailModel -> o.copy(state = Operation(1), data = resource.data ?: emptyList()) },
                { o: LiveDetailModel -> o.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { o: LiveDetailModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: LiveDetailModel -> o.copy(state = Idle) }
            )
        }

    fun failure(error: Throwable): Observable<(LiveDetailModel) -> LiveDetailModel> =
        Observable.just(
            { o: LiveDetailModel -> o.copy(state = Failure(error)) },
            { o: LiveDetailModel -> o.copy(state = Idle) }
        )

    /**
     * startWith emits this before any repository result arrives.
     */
    private fun initial(): (LiveDetailModel) -> LiveDetailModel = { o: LiveDetailModel ->
        o.copy(state = Operation(1), data = emptyList())
    }
}
