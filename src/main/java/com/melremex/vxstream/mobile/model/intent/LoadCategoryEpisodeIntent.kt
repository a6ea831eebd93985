/*
 * Loads the series for one category for the active profile and turns the result into a stream of
 * reducer functions over CategoryEpisodeModel. invoke first emits a reducer that clears the data
 * and sets Operation(1), then maps each repository Resource through success. A stream error is
 * turned into failure's reducers instead. Every outcome is followed by a reducer that puts the
 * state back to Idle.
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

class LoadCategoryEpisodeIntent(
        private val categoryId: Long,
        private val activeProfile: Variable<Profile>,
        private val detailRepository: DetailRepository) : ObservableIntent<CategoryEpisodeModel>() {

    /**
     * activeProfile.value is read once, when the chain is built, so a later profile change does
     * not affect this request. Because onErrorResumeNext sits after concatMap, an error thrown by
     * the repository ends the stream with failure's two reducers.
     */
    override fun invoke(): Observable<(CategoryEpisodeModel) -> CategoryEpisodeModel> {
        return detailRepository
                .videosByCategory(categoryId, activeProfile.value.profileId, 0)
                .concatMap(this::success)
                .onErrorResumeNext(this::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A Success whose data and meta are both null yields an empty list with hasMore false. Its
     * second reducer then clears the data again.
     */
    internal fun success(resource: Resource<List<Series>>): Observable<(CategoryEpisodeModel) -> CategoryEpisodeModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { previous -> previous.copy(state = Operation(1), data = resource.data ?: emptyList(), hasMore = resource.meta?.hasMore ?: false) },
                    { previous -> previous.copy(state = Idle, data = emptyList(), hasMore = false) })
            is Resource.Failure -> Observable.just(
                    { previous -> previous.copy(state = Failure(IOException(resource.message))) },
                    { previous -> previous.copy(state = Idle) })
        }
    }

    /**
     * The failure reducers change only state, so the data and hasMore already in the model stay as
     * they were.
     */
    internal fun failure(error: Throwable): Observable<(CategoryEpisodeModel) -> CategoryEpisodeModel> {
        return Observable.just(
                { previous -> previous.copy(state = Failure(error)) },
                { previous -> previous.copy(state = Idle) })
    }

    private fun initial(): (CategoryEpisodeModel) -> CategoryEpisodeModel {
        return { previous -> previous.copy(state = Operation(1), data = emptyList(), hasMore = false) }
    }
}
