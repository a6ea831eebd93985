/*
 * Turns the purchase repository's user-plan stream into reducers over AccountModel. A loading
 * reducer goes out first, then each Resource from the repository becomes a pair of reducers. Any
 * stream error becomes a failure pair instead of ending the intent. Subscribing on the io
 * scheduler keeps the repository call off the caller's thread.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.AccountModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadUserPlansIntent(private val purchaseRepository: PurchaseRepository) : ObservableIntent<AccountModel>() {

    /**
     * concatMap keeps the reducer pairs in the order the repository emits resources.
     * onErrorResumeNext sits after concatMap, so errors from either stage end with a Failure
     * reducer followed by Idle.
     */
    override fun invoke(): Observable<(AccountModel) -> AccountModel> = purchaseRepository.getUserPlans()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())


    /**
     * If a Success carries null data, the plan list falls back to an empty list and
     * purchaseHistoryAction becomes null.
     */
    private fun success(resource: Resource<UserPlanListEntity>): Observable<(AccountModel) -> AccountModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ o: AccountModel ->
                o.copy(
                        Operation(41, false),
                        userPlanEntityList = resource.data?.subscriptions ?: emptyList(),
                        purchaseHistoryAction = resource.data?.purchaseHistoryAction
                )
            },
                    { o: AccountModel -> o.copy(Idle, userPlanEntityList = emptyList()) })
            is Resource.Failure -> Observable.just({ o: AccountModel -> o.copy(Failure(IOException(resource.message))) },
                    { o: AccountModel -> o.copy(Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(AccountModel) -> AccountModel> =
            Observable.just({ o: AccountModel -> o.copy(Failure(error)) },
                    { o: AccountModel -> o.copy(Idle) })

    private fun initial(): (AccountModel) -> AccountModel = { o: AccountModel ->
        o.copy(Operation(41, true), userPlanEntityList = emptyList())
    }
}
