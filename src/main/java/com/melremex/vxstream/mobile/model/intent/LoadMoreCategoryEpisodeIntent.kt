/*
 * Fetches one page of series for a category at a given offset, using the active profile's id, and
 * turns the result into a stream of reducer functions over CategoryEpisodeModel. An initial
 * reducer comes first, then each repository emission becomes a pair of reducers ending in Idle,
 * and stream errors become a Failure-then-Idle pair. The work is subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.CategoryEpisodeModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMoreCategoryEpisodeIntent(
    private val categoryId: Long,
    private val offset: Int,
    private val activeProfile: Variable<Profile>,
    private val detailRepository: DetailRepository) :
    ObservableIntent<CategoryEpisodeModel>() {

    /**
     * activeProfile.value is read once, when invoke builds the stream, so a later profile change
     * does not alter this request.
     */
    override fun invoke(): Observable<CategoryEpisodeModel.() -> CategoryEpisodeModel> =
        detailRepository.videosByCategory(categoryId, activeProfile.value.profileId, offset)
            .concatMap {
                // concatMap keeps each reducer pair in repository emission order, without
                // interleaving.
                success(it)
            }
            .onErrorResumeNext { error: Throwable ->
                failure(error)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun initial(): CategoryEpisodeModel.() -> CategoryEpisodeModel = {
        copy(state = Operation(2), data = emptyList(), hasMore = false)
    }

    internal fun success(resource: Resource<List<Series>>):
            Observable<CategoryEpisodeModel.() -> CategoryEpisodeModel> {

        // Each branch emits the result state first and Idle second, so the model settles back to
        // Idle.
        return when(resource) {
            is Resource.Success -> Observable.just({
                copy(state = Operation(2),
                    data = resource.data ?:
                        emptyList(),
                    hasMore = resource.meta?.hasMore ?: false)
            },
                { copy(state = Idle, data = emptyList(), hasMore = false) })
            is Resource.Failure -> Observable.just(
                { copy(state = Failure(IOException(resource.message))) },
                { copy(state = Idle) }
            )
        }
    }

    internal fun failure(error: Throwable):
            Observable<CategoryEpisodeModel.() -> CategoryEpisodeModel> {
        // The existing data is kept here, and only the state is replaced.
        return Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )
    }

}
