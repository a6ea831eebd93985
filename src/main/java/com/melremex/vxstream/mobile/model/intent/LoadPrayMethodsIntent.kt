/*
 * Turns the repository's pray method stream into PrayMethodsModel reducers. A loading reducer is
 * emitted first. Each repository Resource then yields a pair of reducers: one applies the result
 * or failure, and the next resets state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PrayMethodsModel
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PrayRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPrayMethodsIntent(val lastSelectedPrayMethodCode: String? = null, private val prayRepository: PrayRepository) : ObservableIntent<PrayMethodsModel>() {

    override fun invoke(): Observable<(model: PrayMethodsModel) -> PrayMethodsModel> {
        // startWith puts the loading reducer ahead of every repository emission, and concatMap
        // keeps the reducer pairs in source order. An upstream error becomes failure's pair rather
        // than a terminal error, and the work is subscribed on the IO scheduler.
        return prayRepository
                .prayMeyhods()
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())

    }

    /**
     * On success a null data list becomes an empty list. On failure the message is wrapped in an
     * IOException.
     */
    private fun success(resource: Resource<out List<PrayMethodEntity>>): Observable<(model: PrayMethodsModel) -> PrayMethodsModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ o: PrayMethodsModel ->
                o.copy(
                        state = Operation(1, false),
                        prayMeyhods =
                        resource.data?.map {
                            // Matching entries are copied with selected set to true, and the
                            // others keep their existing selected value. If
                            // lastSelectedPrayMethodCode is null, only entries whose code is also
                            // null get marked.
                            if (it.code == lastSelectedPrayMethodCode)
                                it.copy(selected = true)
                            else it
                        } ?: listOf()
                )
            }, { it -> it.copy(state = Idle) })
            is Resource.Failure -> Observable.just({ o: PrayMethodsModel ->
                o.copy(
                        state = Failure(IOException(resource.message)))
            }, { it -> it.copy(state = Idle) })
        }
    }

    /**
     * Keeps the thrown error as it is, unlike the Resource.Failure branch, which wraps a message.
     */
    private fun failure(error: Throwable): Observable<(model: PrayMethodsModel) -> PrayMethodsModel> {
        return Observable.just({ o: PrayMethodsModel -> o.copy(state = Failure(error)) }, { it -> it.copy(state = Idle) })
    }

    /**
     * Operation(1, true) stays in place until success replaces it with Operation(1, false).
     */
    private fun initial(): (model: PrayMethodsModel) -> PrayMethodsModel {
        return { it.copy(state = Operation(1, true)) }
    }
}
