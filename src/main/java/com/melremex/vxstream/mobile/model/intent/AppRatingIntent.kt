/*
 * Turns one app-rating submission into a stream of reducers over RatingModel. invoke() first emits
 * a reducer that resets the state to Idle with empty data. Each Resource from the repository then
 * becomes a pair of reducers: one shows the outcome, the next returns to Idle. A thrown error
 * becomes the same Failure-then-Idle pair, so subscribers see the stream complete rather than
 * fail. The Operation code depends only on the flow state given at construction.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.SendAppRatingRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.RatingModel
import com.melremex.vxstream.mobile.view.rating.RatingFlowState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Sends the rating. A positive answer from the asking step reports operation 34, a comment
 * reports operation 35 with the server's message.
 */
class AppRatingIntent(
    private val payload: SendAppRatingRequest,
    private val ratingFlowState: RatingFlowState,
    private val authRepository: AuthRepository
) : ObservableIntent<RatingModel>() {

    /**
     * This is recomputed on each read. STATE_COMMENT yields 35 and any other flow state yields 34.
     */
    private val type: Int
        get() = if (ratingFlowState == RatingFlowState.STATE_COMMENT) 35 else 34

    /**
     * startWith places the reset reducer ahead of any network result. subscribeOn runs the
     * repository call on the io scheduler.
     */
    override fun invoke(): Observable<(RatingModel) -> RatingModel> =
        authRepository.sendAppRating(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * On Success, data carries the server message for one state, with null treated as empty, and
     * the Idle step clears it again. This happens for both 34 and 35. On Failure the message is
     * wrapped in an IOException.
     */
    private fun success(resource: Resource<Any>): Observable<(RatingModel) -> RatingModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(type), data = resource.message ?: "") },
                { o -> o.copy(state = Idle, data = "") })
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) })
        }

    /**
     * This error path leaves data untouched and changes only the state.
     */
    private fun failure(error: Throwable): Observable<(RatingModel) -> RatingModel> =
        Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })

    /**
     * Clearing data here keeps a message from an earlier submission from showing while this one
     * runs.
     */
    private fun initial(): (RatingModel) -> RatingModel = { o -> o.copy(state = Idle, data = "") }
}
