/*
 * Turns the repository's category results into a stream of MainModel reducers: a loading state
 * first, then for each result either the filtered categories or a failure, each followed by an
 * Idle reset. Stream errors become a Failure state instead of reaching the subscriber as errors.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.extensions.showOnUI
import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.UtilRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadCategoriesIntent(
        private val utilRepository: UtilRepository
) : ObservableIntent<MainModel>() {

    /**
     * concatMap keeps each result's reducer pair in order, and startWith puts the loading reducer
     * ahead of the repository work.
     */
    override fun invoke(): Observable<(MainModel) -> MainModel> {
        return utilRepository.categories().concatMap { success(it) }
                .onErrorResumeNext(Function { failure(it)
                })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Clears the category list while the load runs.
     */
    private fun initial() = { o: MainModel -> o.copy(state = Operation(1, true), data = -1, categories = emptyList())}

    // Each result emits its state first, then resets the model back to Idle.
    fun success(resource: Resource<List<Category>>): Observable<(MainModel) -> MainModel> {
        // A null success list becomes empty before the showOnUI filter, and a failure message is
        // wrapped in an IOException.
        return when (resource) {
            is Resource.Success -> Observable.just({ o: MainModel ->
                o.copy(state = Operation(1, false), data = -1, categories = resource.data.orEmpty().filter { it.showOnUI() })
            }, {o -> o.copy(state = Idle, categories = emptyList())}
            )
            is Resource.Failure -> Observable.just({ o: MainModel -> o.copy(state = Failure(IOException(resource.message)))}, {o -> o.copy(state = Idle)})
        }
    }

    /**
     * onErrorResumeNext ends the stream with these two reducers.
     */
    fun failure(error: Throwable): Observable<(MainModel) -> MainModel> {
        return Observable.just({ o: MainModel -> o.copy(state = Failure(error)
        )},
         { o: MainModel -> o.copy(state = Idle) }
        )
    }
}
