/*
 * Restores purchases through the payment repository and turns the outcome into a stream of
 * reducers over SubscriptionPlansModel. The stream first sets the state to Operation(32, true). A
 * successful resource then sets Operation(32, false) and afterwards Idle. A Failure resource or a
 * thrown error yields only the Idle reducer. The work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RestorePurchaseIntent(
    private val paymentRepository: PaymentRepository,
    private val payload: List<RestorePurchase>
) : ObservableIntent<SubscriptionPlansModel>() {

    override fun invoke(): Observable<(SubscriptionPlansModel) -> SubscriptionPlansModel> =
        paymentRepository.restorePurchase(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<String>): Observable<(SubscriptionPlansModel) -> SubscriptionPlansModel> =
        when (resource) {
            is Resource.Success -> {
                // Two reducers in order: the flag is cleared with code 32 kept, then the state
                // returns to Idle.
                Observable.just(
                    { model: SubscriptionPlansModel ->
                        model.copy(state = Operation(32, false))
                    },
                    { model: SubscriptionPlansModel ->
                        model.copy(state = Idle)
                    }
                )
            }
            is Resource.Failure -> Observable.just({ model: SubscriptionPlansModel ->
                model.copy(state = Idle)
            })
        }

    private fun failure(error: Throwable) =
        Observable.just({ model: SubscriptionPlansModel ->
            model.copy(state = Idle)
        })

    private fun initial() = { model: SubscriptionPlansModel ->
        model.copy(state = Operation(32, true))
    }

}
