package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.SubscriptionChangePlanModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class UpdateChangeSubscriptionIntent(
    private val payload: InAppPurchaseRequest,
    private val paymentRepository: PaymentRepository
) : ObservableIntent<SubscriptionChangePlanModel>() {

    /**
     * The initial reducer is always emitted first, before any repository result. concatMap applies
     * results in the order they arrive, and any error from the update becomes a failure reducer
     * followed by an idle reset. The repository call is subscribed on the io scheduler.
     */
    override operator fun invoke(): Observable<(SubscriptionChangePlanModel) -> SubscriptionChangePlanModel> =
        paymentRepository.update(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Helper function for Handling Success State
     * Note: a successful update ends the operation, a failed one sets
     * the failure state and then resets state to idle.
     */
    private fun success(resource: Resource<UpdateOrCancelBilling>): Observable<(SubscriptionChangePlanModel) -> SubscriptionChangePlanModel> =
        when (resource) {
            is Resource.Success -> Observable.just<(SubscriptionChangePlanModel) -> SubscriptionChangePlanModel> {
                // This uses the same 22 as initial(), with the second argument switched from true
                // to false to end the operation.
                it.copy(state = Operation(22, false))
            }
            is Resource.Failure -> Observable.just(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) }
            )
        }

    /**
     * Helper function for handling failure state. Immediately emit failure
     * to set the failure state, then starts and immediately emits idle to
     * reset state to idle.
     */
    private fun failure(error: Throwable): Observable<(SubscriptionChangePlanModel) -> SubscriptionChangePlanModel> =
        Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })

    /**
     * Helper function for setting initial state
     */
    private fun initial(): (model: SubscriptionChangePlanModel) -> SubscriptionChangePlanModel =
        { it.copy(state = Operation(22, true)) }
}
