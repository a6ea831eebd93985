/*
 * Loads packages for a promo code and emits reducers that each map the previous PackagesModel to a
 * new one. invoke emits a loading reducer first, then maps each repository Resource through
 * success and any stream error through failure. Every outcome emits a result reducer followed by a
 * reset to Idle. Work is subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.request.GetPackageRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.PackagesModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPackagesWithPromoCodeIntent(
    private val payload: GetPackageRequest,
    private val paymentRepository: PaymentRepository
) : ObservableIntent<PackagesModel>() {

    override fun invoke(): Observable<(PackagesModel) -> PackagesModel> {
        return paymentRepository
            .packagesWithPromoCode(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    fun success(resource: Resource<List<Package>>): Observable<(PackagesModel) -> PackagesModel> = when (resource) {
        is Resource.Success -> {
            Observable.just(
                { o: PackagesModel ->
                    o.copy(
                        state = Operation(1, false),
                        data = resource.data ?: emptyList()
                    )
                },
                { o: PackagesModel ->
                    o.copy(
                        state = Idle,
                        data = emptyList()
                    )
                }
            )
        }
        is Resource.Failure -> {
            Observable.just(
                { o: PackagesModel ->
                    o.copy(
                        state = Failure(IOException(resource.message))
                    )
                },
                { o: PackagesModel -> o.copy(state = Idle) }
            )
        }
    }

    fun failure(error: Throwable): Observable<(PackagesModel) -> PackagesModel> {
        return Observable.just(
            { o: PackagesModel -> o.copy(state = Failure(error)) },
            { o: PackagesModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Emitted first through startWith, before any repository result arrives.
     */
    private fun initial(): (PackagesModel) -> PackagesModel {
        return { o: PackagesModel -> o.copy(state = Operation(1, true), data = emptyList()) }
    }
}
