/*
 * Loads subscription plans for a promo-code request and turns the result into a stream of reducer
 * functions for SubscriptionPlansModel. A reducer that marks operation 1 as loading and clears the
 * data always comes first. Each Resource from the repository then maps to a pair of reducers:
 * either the data with a finished operation, or a Failure state, each followed by a return to
 * Idle. Errors thrown by the repository stream become the same Failure-then-Idle pair, and the
 * work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * load subscription plans given an input [payload]
 *
 * @param payload payload for input requests to backend
 * @param purchaseRepository repository to handle IO operations
 */
class LoadSubscriptionPlansIntent(
    private val payload: SubscriptionPlanPromoCodeRequest,
    private val purchaseRepository: PurchaseRepository
) : ObservableIntent<SubscriptionPlansModel>() {
    override fun invoke(): Observable<(SubscriptionPlansModel) -> SubscriptionPlansModel> {
        // concatMap keeps each resource's pair of reducers in order, and onErrorResumeNext makes
        // the stream end normally after a failure instead of raising an error.
        return purchaseRepository.getSubscriptionPlans(payload)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<SubscriptionPlansEntity>): Observable<(SubscriptionPlansModel) -> SubscriptionPlansModel> {
        // For a Success with null data, the reducer stores SubscriptionPlansEntity.EMPTY. A
        // Failure resource's message is wrapped in an IOException so the model always holds a
        // Throwable.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: SubscriptionPlansModel ->
                    o.copy(
                        state = Operation(1, false),
                        data = resource.data ?: SubscriptionPlansEntity.EMPTY
                    )
                },
                { o -> o.copy(state = Idle, data = SubscriptionPlansEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) })
        }
    }

    /**
     * The original error is kept in the Failure state unchanged.
     */
    private fun failure(error: Throwable): Observable<(SubscriptionPlansModel) -> SubscriptionPlansModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })
    }

    /**
     * Clearing the data here means a stale plan list from an earlier load is never shown while
     * loading.
     */
    private fun initial(): (SubscriptionPlansModel) -> SubscriptionPlansModel {
        return { o ->
            o.copy(
                state = Operation(1, true),
                data = SubscriptionPlansEntity.EMPTY
            )
        }
    }
}
