/*
 * Turns a repository request for pray methods into a stream of functions that each transform a
 * PrayMethodsModel. The stream starts with a reducer that marks an operation as running. Each
 * Resource the repository emits becomes a pair of reducers: one carrying the result or a Failure,
 * then one resetting the state to Idle. A thrown error becomes the same Failure-then-Idle pair and
 * ends the stream, and subscription runs on the io scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.viewEntity.PrayMethodsModel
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

class LoadPrayMethodsIntent(
    val lastSelectedPrayMethodCode: String? = null,
    private val prayRepository: PrayRepository
) : ObservableIntent<PrayMethodsModel>() {
    override operator fun invoke(): Observable<(PrayMethodsModel) -> PrayMethodsModel> {
        return prayRepository.prayMeyhods()
            .concatMap { resource -> success(resource = resource) }
            .onErrorResumeNext(Function { err: Throwable -> failure(error = err) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<PrayMethodEntity>>): Observable<(PrayMethodsModel) -> PrayMethodsModel> {
        return when (resource) {
            is Resource.Success -> {
                // The list reducer and the Idle reducer are emitted together, so the second
                // replaces the Operation state set by the first.
                Observable.just({ o: PrayMethodsModel ->
                    o.copy(
                        Operation(1, false),
                        // mark the previously chosen method as selected
                        resource.data?.map {
                            // Every entity whose code equals the saved code is flagged and the
                            // others pass unchanged; a null data list becomes an empty list.
                            if (it.code == lastSelectedPrayMethodCode) {
                                it.copy(isSelected = true)
                            } else it
                        } ?: listOf()
                    )
                },
                    { o: PrayMethodsModel ->
                        o.copy(state = Idle)
                    }
                )
            }
            is Resource.Failure -> {
                // The failure message is wrapped in an IOException so the state holds a Throwable,
                // as on the thrown-error path.
                Observable.just({ o: PrayMethodsModel ->
                    o.copy(state = Failure(IOException(resource.message)))
                },
                    { o: PrayMethodsModel ->
                        o.copy(state = Idle)
                    }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(PrayMethodsModel) -> PrayMethodsModel> {
        return Observable.just({ o: PrayMethodsModel ->
            o.copy(state = Failure(error))
        },
            { o: PrayMethodsModel ->
                o.copy(state = Idle)
            }
        )
    }

    private fun initial(): (PrayMethodsModel) -> PrayMethodsModel {
        return { o ->
            o.copy(state = Operation(1, true))
        }
    }

}
