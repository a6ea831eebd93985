/*
 * Turns a subscription payment update into a stream of reducer functions over
 * SubscriptionPaymentMethodModel. It first emits an in-progress Operation, then maps each
 * repository result to state changes, and ends stream errors with Failure then Idle. The work
 * subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.SubscriptionPaymentMethodModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class UpdateSubscriptionIntent(
    private val payload: InAppPurchaseRequest,
    private val paymentRepository: PaymentRepository
) : ObservableIntent<SubscriptionPaymentMethodModel>() {

    /**
     * startWith puts the in-progress reducer ahead of any result, and concatMap keeps reducers in
     * the order the repository emits them.
     */
    override operator fun invoke(): Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel> {
        return paymentRepository
            .update(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    internal fun success(resource: Resource<UpdateOrCancelBilling>)
            : Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel> {
        // Success clears the operation flag, while Failure wraps the message in an IOException and
        // then resets to Idle.
        return when (resource) {
            is Resource.Success -> Observable.just({ o -> o.copy(state = Operation(22, false)) })
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    internal fun failure(error: Throwable)
            : Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel> {
        // onErrorResumeNext swaps the error for these two reducers, so subscribers see completion
        // instead of an error.
        return Observable.just({ o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })
    }

    private fun initial(): (SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel =
        { o -> o.copy(state = Operation(22, true)) }
}
