/*
 * Uploads a support ticket with one attached file and turns the outcome into a stream of reducer
 * functions over CustomerSupportModel. invoke emits a loading reducer first, then maps each
 * repository Resource, or a thrown error, to a pair of reducers: the result state, then a reset to
 * Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.NotifyRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class PostSupportRequestIntent(
    private val notifyRepository: NotifyRepository,
    private val supportTicket: SupportTicketRequest,
    private val file: MultipartBody.Part
) : ObservableIntent<CustomerSupportModel>() {
    override operator fun invoke(): Observable<(CustomerSupportModel) -> CustomerSupportModel> {
        // concatMap keeps each pair in order, and onErrorResumeNext turns a stream error into the
        // failure pair instead of ending with an error.
        return notifyRepository.saveSupportTicket(supportTicket, file).concatMap(::success)
            .onErrorResumeNext(::failure).startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<out Any>): Observable<(CustomerSupportModel) -> CustomerSupportModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({
                it.copy(
                    state = Operation(57, false),
                    data = listOf(),
                    hasMore = resource.meta?.hasMore == true,
                    message = resource.message
                )
            }, { it.copy(state = Idle, data = listOf(), hasMore = false) })
            is Resource.Failure -> Observable.just({ it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })

    /**
     * Uses the same Operation code as success, but with true during the upload.
     */
    private fun initial(): (CustomerSupportModel) -> CustomerSupportModel = {
        it.copy(
            state = Operation(57, true),
            data = listOf(),
            hasMore = false
        )
    }
}
