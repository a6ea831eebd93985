/*
 * Turns the repository's plan-change lookup for one gateway subscription into a stream of reducers
 * over SubscriptionChangePlanModel. A loading reducer comes first. Each Resource then becomes a
 * result reducer followed by one that resets to Idle. Errors thrown by the stream become a
 * Failure-then-Idle pair. Subscription happens on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.SubscriptionChangePlanModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadSubscriptionChangePlansIntent(
    private val gatewaySubsId: String,
    private val purchaseRepository: PurchaseRepository
) : ObservableIntent<SubscriptionChangePlanModel>() {

    /**
     * concatMap keeps each reducer pair in source order. startWith puts the loading reducer ahead
     * of any result. onErrorResumeNext ends the stream with the failure pair instead of passing
     * the error on.
     */
    override operator fun invoke(): Observable<SubscriptionChangePlanModel.() -> SubscriptionChangePlanModel> =
        purchaseRepository.getSubscriptionChangePlans(gatewaySubsId)
            .concatMap {
                success(it)
            }
            .onErrorResumeNext(Function { error -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    fun success(resource: Resource<PlanChangeEntity>): Observable<SubscriptionChangePlanModel.() -> SubscriptionChangePlanModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        // Null success data falls back to EMPTY. The next reducer clears data back
                        // to EMPTY with Idle.
                        copy(
                            state = Operation(1, initialState = false),
                            data = resource.data ?: PlanChangeEntity.EMPTY
                        )
                    },
                    { copy(state = Idle, data = PlanChangeEntity.EMPTY) }
                )
            }
            is Resource.Failure -> {
                // The failure message is wrapped in an IOException so it reaches Failure like a
                // thrown error.
                Observable.just(
                    { copy(state = Failure(IOException(resource.message))) },
                    { copy(state = Idle) }
                )
            }
        }

    fun failure(error: Throwable): Observable<SubscriptionChangePlanModel.() -> SubscriptionChangePlanModel> =
        Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )

    /**
     * initialState = true marks this loading step, unlike the false used on success.
     */
    private fun initial(): SubscriptionChangePlanModel.() -> SubscriptionChangePlanModel =
        { copy(state = Operation(1, initialState = true), data = PlanChangeEntity.EMPTY) }

}
