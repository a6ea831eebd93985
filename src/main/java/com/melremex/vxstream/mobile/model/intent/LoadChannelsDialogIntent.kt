/*
 * Loads the channel list as a stream of reducers over ChannelListModel. invoke first emits the
 * initial() reducer, then passes each repository Resource through success, and turns a stream
 * error into failure's reducers, subscribing on the io scheduler. Each outcome emits two reducers
 * in order: a result state, then a reset to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ChannelListModel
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

class LoadChannelsDialogIntent(private val detailRepository: DetailRepository): ObservableIntent<ChannelListModel>() {

    override fun invoke(): Observable<(ChannelListModel) -> ChannelListModel> {
        // concatMap keeps each Resource's reducer pair in order, and startWith puts initial()
        // ahead of any repository emission.
        return detailRepository.getChannels()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Success pairs Operation(1) and the data (null becomes an empty list) with Idle and an empty
     * list; Failure wraps its message in an IOException.
     */
    fun success(resource: Resource<List<ChannelEntity>>): Observable<(ChannelListModel) -> ChannelListModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: ChannelListModel -> o.copy(Operation(1), resource.data ?: emptyList()) },
                { o: ChannelListModel -> o.copy(Idle, emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { o: ChannelListModel -> o.copy(Failure(IOException(resource.message))) },
                { o: ChannelListModel -> o.copy(Idle) }
            )
        }
    }

    /**
     * onErrorResumeNext ends the stream after this pair, so later repository emissions are not
     * seen.
     */
    fun failure(error: Throwable): Observable<(ChannelListModel) -> ChannelListModel> {
        return Observable.just(
            { o: ChannelListModel -> o.copy(Failure(error)) },
            { o: ChannelListModel -> o.copy(Idle) }
        )
    }

    private fun initial(): (ChannelListModel) -> ChannelListModel {
        return { o: ChannelListModel -> o.copy(Operation(1), emptyList()) }
    }
}
