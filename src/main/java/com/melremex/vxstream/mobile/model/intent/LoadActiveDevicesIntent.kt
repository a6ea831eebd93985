/*
 * Turns the repository's active-device stream into a sequence of reducer functions that a consumer
 * applies in order to the current ActiveDeviceModel. A loading reducer comes first, then each
 * repository Resource expands into a result-or-failure reducer followed by an Idle reducer. Work
 * is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ActiveDeviceModel
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.ActiveDeviceRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadActiveDevicesIntent(private val activeDeviceRepository: ActiveDeviceRepository) :
    ObservableIntent<ActiveDeviceModel>() {

    override fun invoke(): Observable<(ActiveDeviceModel) -> ActiveDeviceModel> {

        // concatMap keeps each resource's reducer pair in emission order, and onErrorResumeNext
        // swaps an upstream error for the failure pair, after which the stream completes.
        return activeDeviceRepository.getActiceDevices()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun initial(): (ActiveDeviceModel) -> ActiveDeviceModel {

        return { o -> o.copy(state = Operation(1), data = ActiveDevices.EMPTY)}

    }

    internal fun success(resource: Resource<ActiveDevices>): Observable<(ActiveDeviceModel) -> ActiveDeviceModel> {

        // On Success, a null payload falls back to ActiveDevices.EMPTY, and the Idle reducer also
        // sets data to EMPTY.
        return when (resource) {

            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(1), data = resource.data ?: ActiveDevices.EMPTY) },
                { o -> o.copy(state = Idle, data = ActiveDevices.EMPTY)}

            )

            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Unlike Resource.Failure, which wraps its message in an IOException, the thrown error is
     * stored unchanged.
     */
    internal fun failure(error: Throwable): Observable<(ActiveDeviceModel) -> ActiveDeviceModel> {

        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }


}
